/*
 * Converts a store-selection product from its network model into a UI model with non-null fields,
 * turning its variants and stores into their own UI models.
 */
package com.symelor.data.storeselection.ui

data class StoreSelectionProductUiModel(
    val productId: String,
    private val unitString: String,
    val imageUrl: String,
    val name: String,
    val variants: List<StoreSelectionVariantUiModel>,
    val stores: MutableList<Any>
) {
    /**
     * Null strings and lists become empty; stores is typed MutableList<Any> but this constructor
     * fills it only with StoreSelectionStoreUiModel items.
     */
    constructor(remoteModel: com.symelor.data.store.selection.StoreSelectionProductNetworkModel) : this(
        productId = remoteModel.id.orEmpty(),
        unitString = remoteModel.unitString.orEmpty(),
        imageUrl = remoteModel.imageUrl.orEmpty(),
        name = remoteModel.name.orEmpty(),
        variants = remoteModel.variants.orEmpty().map { StoreSelectionVariantUiModel(it) },
        stores = remoteModel.stores.orEmpty().map { StoreSelectionStoreUiModel(it) }.toMutableList()
    )
}
