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
     * stores starts with only StoreSelectionStoreUiModel items, but it is mutable and typed Any,
     * so entries of other types can be added later.
     */
    constructor(remoteModel: com.symelor.data.storeselection.remote.StoreSelectionProduct) : this(
        productId = remoteModel.id,
        unitString = remoteModel.unitString,
        imageUrl = remoteModel.imageUrl,
        name = remoteModel.name,
        variants = remoteModel.variants.map { StoreSelectionVariantUiModel(it) },
        stores = remoteModel.stores.map { StoreSelectionStoreUiModel(it) }.toMutableList()
    )
}
