/*
 * Builds a display model from a compact offer network item by copying its fields, adding a
 * visibility flag from the caller and setting mrp to -1 when it gives no discount.
 */
package com.symelor.data.bogooffer.ui

import com.symelor.data.bogooffer.network.BogoOfferCompactNetworkModel

data class BogoOfferCompactUiModel(
    val storeName: String,
    val storeId: String,
    var quantity: Int,
    val secondaryImage: String,
    val productId: String,
    val productName: String,
    val sellingPrice: Double,
    val mrp: Double,
    val displayTag: String,
    val primaryImage: String,
    val isShopNameVisible: Boolean,
    var inProgress: Boolean = false
) {
    constructor(remoteModel: BogoOfferCompactNetworkModel, isShopNameVisible: Boolean) : this(
        remoteModel.storeName,
        remoteModel.storeId,
        remoteModel.qty,
        remoteModel.secondaryImage,
        remoteModel.id,
        remoteModel.name,
        remoteModel.sellingPrice,
        // mrp is -1 when it is not above the selling price
        if (remoteModel.mrp <= remoteModel.sellingPrice) -1.0 else remoteModel.mrp,
        remoteModel.displayTag,
        remoteModel.primaryImage,
        isShopNameVisible
    )
}
