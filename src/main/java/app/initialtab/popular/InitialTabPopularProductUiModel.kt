/*
 * Turns a product network model into a flat row for the popular-products carousel, taking every
 * store-specific field from the first entry of storesSellingProduct. The secondary constructor
 * throws if that list or its first store is null, and first() throws on an empty list. One
 * inProgress flag is passed in for the whole carousel, but it is kept only on the row whose first
 * store id and product id match the given storeId and productId.
 */
package app.initialtab.popular

import com.symelor.data.product.ProductNetworkModel

data class InitialTabPopularProductUiModel(
    val primaryProductName: String,
    val primaryProductImage: String,
    val storeId: String,
    val primaryProductId: String,
    var inProgress: Boolean,
    val primaryProductSP: Double,
    val primaryProductMRP: Double,
    val unitString: String,
    var quantity: Int,
    val storeName: String,
    val hasVariants: Boolean,
    val tag: Double
) {
    /**
     * Each store field is read through first() again, so all of them come from the same first
     * store entry; tag carries that entry's discountAmount.
     */
    constructor(
        remoteModel: ProductNetworkModel,
        inProgress: Boolean,
        storeId: String?,
        productId: String?
    ) : this(
        remoteModel.displayName.orEmpty(),
        remoteModel.imageUrl.orEmpty(),
        remoteModel.storesSellingProduct!!.first().store!!.id.orEmpty(),
        remoteModel.id.orEmpty(),
        if (storeId == remoteModel.storesSellingProduct.first()
                .store!!.id && productId == remoteModel.id
        ) inProgress else false,
        remoteModel.storesSellingProduct.first().sellingPrice,
        // -1.0 when the MRP is not above the selling price
        if (remoteModel.storesSellingProduct.first()
                .mrp <= remoteModel.storesSellingProduct.first().sellingPrice
        ) {
            -1.0
        } else {
            // For example, mrp 120 with sellingPrice 99 keeps 120, while mrp 99 with sellingPrice
            // 99 gives -1.0.
            remoteModel.storesSellingProduct.first().mrp
        },
        remoteModel.storesSellingProduct.first().unitString.orEmpty(),
        remoteModel.storesSellingProduct.first().quantity,
        remoteModel.storesSellingProduct.first().store!!.displayName.orEmpty(),
        !remoteModel.storesSellingProduct.first().allVariants.isNullOrEmpty(),
        remoteModel.storesSellingProduct.first().discountAmount
    )


    /**
     * Lists all twelve constructor properties in their declared order.
     */
    override fun toString(): String {
        return "InitialTabPopularProductUiModel(primaryProductName=$primaryProductName, primaryProductImage=$primaryProductImage, storeId=$storeId, primaryProductId=$primaryProductId, inProgress=$inProgress, primaryProductSP=$primaryProductSP, primaryProductMRP=$primaryProductMRP, unitString=$unitString, quantity=$quantity, storeName=$storeName, hasVariants=$hasVariants, tag=$tag)"
    }
}
