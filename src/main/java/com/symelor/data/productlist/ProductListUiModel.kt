/*
 * Flat list-row model for a product, built either directly or from a network model that uses only
 * the first store selling it. quantity and progress are mutable, so a row can be updated in place.
 */
package com.symelor.data.productlist

import com.symelor.data.product.ProductNetworkModel

data class ProductListUiModel(
    val productName: String,
    val productImage: String,
    val productDetailId: String,
    val productId: String,
    val productSP: Double,
    val productMRP: Int,
    val unitString: String,
    val displayTag: String,
    var quantity: Int,
    val shopName: String,
    val shopId: String,
    var progress : Boolean = false,
    val showShareTag : Boolean = true
) {
    /**
     * Throws if storesSellingProduct or its first store is null, or if the list is empty. For
     * example, an MRP of 50 with a price of 45 gives 50, while an MRP of 45 with a price of 45
     * gives -1. The MRP is truncated toward zero by toInt. Rows built this way always have the
     * share tag switched off.
     */
    constructor(remoteModel : ProductNetworkModel) : this(
        remoteModel.displayName.orEmpty(),
        remoteModel.imageUrl.orEmpty(),
        remoteModel.id.orEmpty(),
        remoteModel.retailerProductId.orEmpty(),
        remoteModel.storesSellingProduct!![0].sellingPrice,
        // -1 when the MRP is not above the selling price
        if(remoteModel.storesSellingProduct!![0].mrp <= remoteModel.storesSellingProduct!![0].sellingPrice) -1 else remoteModel.storesSellingProduct!![0].mrp.toInt(),
        (remoteModel.storesSellingProduct!![0].unitString).orEmpty(),
        (remoteModel.storesSellingProduct!![0].displayTag).orEmpty(),
        remoteModel.storesSellingProduct!![0].quantity,
        (remoteModel.storesSellingProduct!![0].store!!.displayName).orEmpty(),
        (remoteModel.storesSellingProduct!![0].store!!.id).orEmpty(),
        false,
        false
    )
}
