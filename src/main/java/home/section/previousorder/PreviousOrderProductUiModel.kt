package home.section.previousorder

import com.symelor.data.product.ProductNetworkModel

data class PreviousOrderProductUiModel(
    val productId: String,
    val libraryProductId: String,
    val storeId: String,
    val storeName: String,
    val productImage: String,
    val productName: String,
    val unitString: String,
    val displayTag: String,
    val productSP: Double,
    val mrp: Double,
    val appPrice: Double,
    var quantity: Int,
    val tag: Double,
    var inProgress: Boolean,
    val shopNameGone: Boolean
) {
    /**
     * Only the first selling store is read, and `first()` throws if there is none. `mrp` becomes
     * -1.0 unless it is above the selling price. `appPrice` becomes -1.0 unless it is below it.
     * `tag` is the difference, e.g. mrp 50, price 45 gives tag 5.0, otherwise -1.0.
     */
    constructor(remote: ProductNetworkModel, shopNameGone: Boolean, inProgress: Boolean = false) : this(
        remote.retailerProductId,
        remote.id,
        remote.sellingStores.first().store.id,
        remote.sellingStores.first().store.name,
        remote.imageUrl,
        remote.displayName,
        remote.sellingStores.first().unitString,
        remote.sellingStores.first().displayTag,
        remote.sellingStores.first().sellingPrice,
        if (remote.sellingStores.first()
                .mrp <= remote.sellingStores.first().sellingPrice
        ) (-1.0) else remote.sellingStores.first()
                .mrp,
        if (remote.sellingStores.first()
                .appPrice >= remote.sellingStores.first().sellingPrice
        ) (-1.0) else remote.sellingStores.first()
                .appPrice,
        remote.sellingStores.first().quantity,
        if (remote.sellingStores.first()
                .mrp <= remote.sellingStores.first().sellingPrice
        ) (-1.0) else (remote.sellingStores.first()
                .mrp - remote.sellingStores.first().sellingPrice),
        inProgress, shopNameGone
    )
}
