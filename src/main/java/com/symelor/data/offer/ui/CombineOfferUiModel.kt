/*
 * Holds one combined offer in display form, built from its network model. Text fields default to
 * empty when the network value is null, and the numbers are copied as they are. Only qty and
 * progress are var, so a row's quantity and progress flag can change without building a new
 * instance.
 */
package com.symelor.data.offer.ui

import com.symelor.data.offer2.CombinedOfferNetworkModel

data class CombineOfferUiModel(
    val id: String,
    val offerType: String,
    val tag: String,
    val name: String,
    val storeId: String,
    val storeName: String,
    val primaryProductImage: String,
    val secondaryProductImage: String,
    var qty: Int,
    val mrp: Double,
    val sellingPrice: Double,
    var progress: Boolean = false
) {
    /**
     * Every nullable text field becomes an empty string, so the UI never gets a null. For example,
     * a missing storeName shows as blank.
     */
    constructor(remoteModel: CombinedOfferNetworkModel) : this(
        id = remoteModel.id.orEmpty(),
        offerType = remoteModel.offerType.orEmpty(),
        tag = remoteModel.tag.orEmpty(),
        name = remoteModel.name.orEmpty(),
        storeId = remoteModel.storeId.orEmpty(),
        storeName = remoteModel.storeName.orEmpty(),
        primaryProductImage = remoteModel.primaryImage.orEmpty(),
        secondaryProductImage = remoteModel.secondaryImage.orEmpty(),
        qty = remoteModel.qty,
        mrp = remoteModel.mrp,
        sellingPrice = remoteModel.sellingPrice
    )
}
