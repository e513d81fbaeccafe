/*
 * Converts one store's offer for a product from its network model into a UI model, replacing null
 * strings with empty ones. quantity, progress and controlVisible are var, so UI state changes on
 * the same instance.
 */
package com.symelor.data.storeselection.ui

data class StoreSelectionStoreUiModel(
    val storeId: String,
    val storeName: String,
    val displayTag: String,
    val sellingPrice: Double,
    val mrp: Double,
    val distance: String,
    val rating: Float,
    var quantity: Int,
    var progress:Boolean = false,
    var controlVisible:Boolean = true,
    val deliveryTime: String
) {
    /**
     * progress and controlVisible keep their defaults false and true. For example, mrp 50.0 with
     * sellingPrice 50.0 gives -1.0, while mrp 60.0 stays 60.0.
     */
    constructor(remoteModel: com.symelor.data.store.selection.StoreSelectionStoreNetworkModel) : this(
        storeId = remoteModel.storeId.orEmpty(),
        storeName = remoteModel.name.orEmpty(),
        displayTag = remoteModel.displayTag.orEmpty(),
        sellingPrice = remoteModel.sellingPrice,
        // -1.0 when the MRP is not above the selling price
        mrp = if (remoteModel.mrp <= remoteModel.sellingPrice) -1.0 else remoteModel.mrp,
        distance = remoteModel.distance.orEmpty(),
        rating = remoteModel.rating,
        quantity = remoteModel.quantity,
        deliveryTime = remoteModel.deliveryTime.orEmpty()
    )
}
