package com.symelor.data.offer.ui

import app.extensions.getEmptyString
import com.symelor.data.offer2.ProductOffer

data class SpecialBogoOfferUiModel(
    val offerName: String,
    val discountPrice: Double,
    var inProgress: Boolean,
    var isFresh: Boolean,
    val offerDescription: String,
    val id: Int,
    val primaryProductId: String,
    val primaryProductImage: String,
    val primaryProductImage1: String?,
    val primaryProductName: String,
    val primaryProductMRP: Double,
    val storeName: String,
    val storeId: String,
    val storeTypeName: String,
    val canAddProduct: Boolean,
    var quantity: Int,
    val offerType: String,
    val offPrice: Double,
    val displayTag: String,
    var showTag: Boolean = false,
    var tagType: String = getEmptyString(),
    val isShopNameVisible: Boolean,
    var isLast: Boolean = false,
    var isFirst: Boolean = false,
) : OfferModel {

    /**
     * All price fields come from the first price detail, so an empty list throws
     * NoSuchElementException. MRP becomes -1.0 when it does not exceed the selling price, and a
     * blank first image falls back to the product image. isFirst and isLast stay false.
     */
    constructor(
        remoteModel: ProductOffer, inProgress: Boolean = false, isShopNameVisible: Boolean = true, canAddProduct: Boolean,
    ) : this(
        remoteModel.name,
        remoteModel.retailerProduct.priceDetails.first().sellingPrice,
        inProgress,
        remoteModel.retailerProduct.priceDetails.first().isFresh,
        remoteModel.description,
        remoteModel.id,
        remoteModel.retailerProduct.productId,
        remoteModel.productImage1.takeUnless { it.isNullOrBlank() } ?: remoteModel.retailerProduct.image,
        remoteModel.productImage2,
        remoteModel.retailerProduct.productName,
        remoteModel.retailerProduct.priceDetails.first().mrp
            .let { if (it <= remoteModel.retailerProduct.priceDetails.first().sellingPrice) -1.0 else it },
        remoteModel.store.name,
        remoteModel.store.id,
        remoteModel.store.storeType.name ?: getEmptyString(),
        canAddProduct,
        quantity = remoteModel.retailerProduct.priceDetails.first().quantity,
        remoteModel.offerType,
        computeDiscount(
            remoteModel.retailerProduct.priceDetails.first().sellingPrice,
            remoteModel.retailerProduct.priceDetails.first().mrp
        ),
        remoteModel.retailerProduct.priceDetails.first().displayTag,
        !remoteModel.retailerProduct.tags.isNullOrEmpty(),
        if (remoteModel.retailerProduct.tags.isNullOrEmpty()) getEmptyString() else remoteModel.retailerProduct.tags.first(),
        isShopNameVisible
    )

    companion object {
        /** Returns the MRP minus the price, or -1 when there is no saving or the saving is below 9. */
        fun computeDiscount(offPrice: Double, primaryProductMrp: Double): Double {
            // Example: MRP 120 and price 100 give 20; MRP 105 and price 100 give 5, which becomes
            // -1.
            var discountPrice = primaryProductMrp - offPrice
            discountPrice = if (primaryProductMrp <= offPrice) -1.0 else discountPrice
            // This also covers the case above, since any non-positive difference is below 9.
            discountPrice = if (discountPrice < 9) -1.0 else discountPrice
            return discountPrice
        }
    }
}
