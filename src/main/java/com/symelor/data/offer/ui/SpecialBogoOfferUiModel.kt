/*
 * Builds a bogo offer card model from a ProductOffer by reducing the primary product's first
 * selling store, the store and the ribbon tags to flat display fields. The secondary constructor
 * fills the primary one, and computeDiscount works out the saving stored in offPrice.
 */
package com.symelor.data.offer.ui

import app.extensions.getEmptyString
import com.symelor.data.offer2.ProductOffer

data class SpecialBogoOfferUiModel(
    override val offerName: String,
    val discountPrice: Double,
    var inProgress: Boolean,
    var isFresh: Boolean,
    override val offerDescription: String,
    override val id: Int,
    val primaryProductId: String,
    override val primaryProductImage: String,
    val primaryProductImage1: String?,
    val primaryProductName: String,
    val primaryProductMRP: Double,
    override val storeName: String,
    override val storeId: String,
    override val storeTypeName: String,
    val canAddProduct: Boolean,
    var quantity: Int,
    override val offerType: String,
    val offPrice: Double,
    val displayTag: String,
    var showTag: Boolean = false,
    var tagType: String = getEmptyString(),
    val isShopNameVisible: Boolean,
    override var isLast: Boolean = false,
    override var isFirst: Boolean = false,
) : OfferModel {

    /**
     * Reads only the first entry of storesSellingProduct. The !! throws when that list is null,
     * and first() throws when it is empty. The image falls back to primaryProduct.imageUrl when
     * productImage1 is null or blank. The MRP becomes -1.0 unless it is above the selling price.
     * showTag is true, and tagType is the first ribbon tag, only when ribbonTags is not null or
     * empty.
     */
    constructor(
        remoteModel: ProductOffer, inProgress: Boolean = false, isShopNameVisible: Boolean = true, canAddProduct: Boolean,
    ) : this(
        remoteModel.offerName,
        remoteModel.primaryProduct.storesSellingProduct!!.first().sellingPrice,
        inProgress,
        remoteModel.primaryProduct.storesSellingProduct.first().isFresh,
        remoteModel.offerDescription,
        remoteModel.id,
        remoteModel.primaryProduct.id.orEmpty(),
        remoteModel.productImage1.takeUnless { it.isNullOrBlank() } ?: remoteModel.primaryProduct.imageUrl.orEmpty(),
        remoteModel.productImage2,
        remoteModel.primaryProduct.displayName.orEmpty(),
        remoteModel.primaryProduct.storesSellingProduct.first().mrp
            .let { if (it <= remoteModel.primaryProduct.storesSellingProduct.first().sellingPrice) -1.0 else it },
        remoteModel.store.displayName.orEmpty(),
        remoteModel.store.id,
        remoteModel.store.storeType?.displayName ?: getEmptyString(),
        canAddProduct,
        quantity = remoteModel.primaryProduct.storesSellingProduct.first().quantity,
        remoteModel.offerType,
        computeDiscount(
            remoteModel.primaryProduct.storesSellingProduct.first().sellingPrice,
            remoteModel.primaryProduct.storesSellingProduct.first().mrp
        ),
        remoteModel.primaryProduct.storesSellingProduct.first().displayTag.orEmpty(),
        !remoteModel.primaryProduct.ribbonTags.isNullOrEmpty(),
        if (remoteModel.primaryProduct.ribbonTags.isNullOrEmpty()) getEmptyString() else remoteModel.primaryProduct.ribbonTags.first(),
        isShopNameVisible
    )

    companion object {
        /** Returns the MRP minus the price, or -1 when there is no saving or the saving is below 9. */
        fun computeDiscount(offPrice: Double, primaryProductMrp: Double): Double {
            // Example: an MRP of 100 and a price of 80 give 20, which is kept. A price of 95 gives
            // 5, which is below 9, so the result is -1.0.
            var discountPrice = primaryProductMrp - offPrice
            // A price equal to or above the MRP gives -1.0 here, before the threshold check.
            discountPrice = if (primaryProductMrp <= offPrice) -1.0 else discountPrice
            discountPrice = if (discountPrice < 9) -1.0 else discountPrice
            return discountPrice
        }
    }
}
