package app.initialtab.popular

import com.symelor.data.product.ProductNetworkModel
import j.x.h_2

/**
 * quantity and inProgress are vars, and a data class's equals and hashCode include them, so
 * changing either alters the hash of a model already stored in a hashed collection.
 */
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
     * inProgress is kept only for the product whose store id and product id both match the
     * arguments; every other model gets false.
     */
    constructor(
        remoteModel: ProductNetworkModel,
        inProgress: Boolean,
        storeId: String?,
        productId: String?
    ) : this(
        remoteModel.displayName,
        remoteModel.imageUrl,
        h_2.D(remoteModel.sellingStores).store.id,
        remoteModel.id,
        if (storeId == h_2.D(remoteModel.sellingStores)
                .store.id && productId == remoteModel.id
        ) inProgress else false,
        h_2.D(remoteModel.sellingStores).sellingPrice,
        // -1.0 when the MRP is not above the selling price
        if (h_2.D(remoteModel.sellingStores)
                .mrp <= h_2.D(remoteModel.sellingStores).sellingPrice
        ) {
            -1.0
        } else {
            h_2.D(remoteModel.sellingStores).mrp
        },
        h_2.D(remoteModel.sellingStores).unitString,
        h_2.D(remoteModel.sellingStores).quantity,
        h_2.D(remoteModel.sellingStores).store.name,
        h_2.D(remoteModel.sellingStores).variants.isNotEmpty(),
        h_2.D(remoteModel.sellingStores).tag
    )


    override fun toString(): String {
        return "InitialTabPopularProductUiModel(primaryProductName=$primaryProductName, primaryProductImage=$primaryProductImage, storeId=$storeId, primaryProductId=$primaryProductId, inProgress=$inProgress, primaryProductSP=$primaryProductSP, primaryProductMRP=$primaryProductMRP, unitString=$unitString, quantity=$quantity, storeName=$storeName, hasVariants=$hasVariants, tag=$tag)"
    }
}
