/*
 * Lets a store-search screen ask its host to open the filter and sorting sheet.
 */
package com.symelor.stores.storeSearch.view

import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel

interface FilterSheetListener {
    fun showFilterSheet(filterData: List<StoreFilterParentUiModel>, sortingData: SortingParentUiModel)
}
