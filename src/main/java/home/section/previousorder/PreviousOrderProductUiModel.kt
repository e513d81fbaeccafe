/*
 * Flattens a network product into a UI model using only its first selling store, with null strings
 * becoming empty strings. It normalises the prices against sellingPrice and keeps quantity and
 * inProgress mutable.
 */
package home.section.previousorder

import com.symelor.data.product.ProductNetworkModel

/**
 * productId is filled from retailerProductId, while libraryProductId is filled from id.
 */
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
     * mrp becomes -1.0 unless it is above sellingPrice, and appPrice becomes -1.0 unless it is
     * below it. tag is mrp minus sellingPrice, or -1.0. For example, sellingPrice 80, mrp 100 and
     * appPrice 75 give mrp 100, appPrice 75 and tag 20.
     */
    constructor(remote: ProductNetworkModel, shopNameGone: Boolean, inProgress: Boolean = false) : this(
        remote.retailerProductId.orEmpty(),
        remote.id.orEmpty(),
        remote.storesSellingProduct!!.first().store!!.id.orEmpty(),
        remote.storesSellingProduct!!.first().store!!.displayName.orEmpty(),
        remote.imageUrl.orEmpty(),
        remote.displayName.orEmpty(),
        remote.storesSellingProduct!!.first().unitString.orEmpty(),
        remote.storesSellingProduct!!.first().displayTag.orEmpty(),
        remote.storesSellingProduct!!.first().sellingPrice,
        if (remote.storesSellingProduct!!.first()
                .mrp <= remote.storesSellingProduct!!.first().sellingPrice
        ) (-1.0) else remote.storesSellingProduct!!.first()
                .mrp,
        if (remote.storesSellingProduct!!.first()
                .appPrice >= remote.storesSellingProduct!!.first().sellingPrice
        ) (-1.0) else remote.storesSellingProduct!!.first()
                .appPrice,
        remote.storesSellingProduct!!.first().quantity,
        if (remote.storesSellingProduct!!.first()
                .mrp <= remote.storesSellingProduct!!.first().sellingPrice
        ) (-1.0) else (remote.storesSellingProduct!!.first()
                .mrp - remote.storesSellingProduct!!.first().sellingPrice),
        inProgress, shopNameGone
    )
}
