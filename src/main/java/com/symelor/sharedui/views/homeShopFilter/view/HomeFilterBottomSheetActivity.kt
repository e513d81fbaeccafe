/*
 * Builds the home filter bottom sheet fragment from the incoming bundle. Filter and sorting data
 * are read through HomeFilterBottomSheet, narrowed to the expected model types, and handed to the
 * fragment as a filter list plus one sorting model.
 */
package com.symelor.sharedui.views.homeShopFilter.view

import android.os.Bundle
import app.home.HomeFilterBottomSheet
import app.ui.base.BottomSheetActivity
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel

class HomeFilterBottomSheetActivity : BottomSheetActivity<HomeFilterBottomSheetFragment>() {

    override val screenName: String
        get() = "HomeFilterBottomSheetActivity"

    override fun createSheet(bundle: Bundle?): HomeFilterBottomSheetFragment {
        val filterBottomSheet = HomeFilterBottomSheet(bundle)
        // A value that is not a list becomes an empty list, and list elements of any other type
        // are dropped.
        val list = filterBottomSheet.filterData as? List<*>
        val filterData: List<StoreFilterParentUiModel> = list?.filterIsInstance<StoreFilterParentUiModel>() ?: listOf()

        val sortingList = filterBottomSheet.sortingData as? List<*>
        val sortingData: List<SortingParentUiModel> = sortingList?.filterIsInstance<SortingParentUiModel>() ?: listOf()

        return HomeFilterBottomSheetFragment.newInstance(
            filterData,
            sortingData.ifEmpty {
                val sortingParentUiModel = SortingParentUiModel(emptyList())
                mutableListOf(sortingParentUiModel)
            }.first()
        )
    }
}
