/*
 * Maps either an ElasticSearch variant or a common product network model into one UI model for a
 * product variant, turning null strings into empty ones. quantity, progress and isSelected are
 * vars, so they can be changed after mapping.
 */
package com.symelor.data.search.filter

import app.extensions.getEmptyString
import com.symelor.data.network.search.ElasticSearchProductVariant
import com.symelor.data.product.ProductCommonNetworkModel

/**
 * In the ElasticSearch mapping, productId takes retailerProductId and libraryProductId takes
 * productId, so these names mean different things in the two source models.
 */
data class ElasticSearchProductVariantUiModel(
    val sellingPrice: Double,
    val mrp: Double,
    var quantity: Int,
    var progress: Boolean = false,
    var isSelected: Boolean = false,
    val displayTag: String,
    val productId: String,
    val libraryProductId: String,
    private val storeId: String,
    val unitString: String
) {

    // mrp is -1.0 when it is not above the selling price
    constructor(remoteModel: ElasticSearchProductVariant) : this(
        sellingPrice = remoteModel.sellingPrice,
        mrp = if (remoteModel.mrp <= remoteModel.sellingPrice) -1.0 else remoteModel.mrp,
        quantity = remoteModel.quantity,
        displayTag = remoteModel.displayTag.orEmpty(),
        productId = remoteModel.retailerProductId.orEmpty(),
        libraryProductId = remoteModel.productId.orEmpty(),
        storeId = getEmptyString(),
        unitString = remoteModel.unitString.orEmpty()
    )

    /**
     * quantity comes from cartQuantity, and storeId comes from the nested store, which gives an
     * empty string when store is null; for example, mrp 50 with selling price 50 becomes -1.0.
     */
    constructor(remoteData: ProductCommonNetworkModel) : this(
        sellingPrice = remoteData.sellingPrice,
        mrp = if (remoteData.mrp <= remoteData.sellingPrice) -1.0 else remoteData.mrp,
        quantity = remoteData.cartQuantity,
        displayTag = remoteData.offerLabel,
        productId = remoteData.id.orEmpty(),
        libraryProductId = remoteData.libraryProductId.orEmpty(),
        storeId = remoteData.store?.storeId.orEmpty(),
        unitString = remoteData.measurementText.orEmpty()
    )
}
