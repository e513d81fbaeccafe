/*
 * Converts a variant's network model into a UI model holding its product id and unit string, with
 * nulls mapped to empty strings.
 */
package com.symelor.data.storeselection.ui

data class StoreSelectionVariantUiModel(private val productId: String, private val unitString: String) {
    constructor(remoteModel: com.symelor.data.store.selection.StoreSelectionVariantNetworkModel) : this(
        productId = remoteModel.productId.orEmpty(),
        unitString = remoteModel.unitString.orEmpty()
    )
}
