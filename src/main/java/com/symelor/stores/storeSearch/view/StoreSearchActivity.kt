/*
 * Hosts StoreSearchFragment in a single-fragment container and acts as the bridge between it and
 * the filter bottom sheet. The fragment asks for the sheet through showFilterSheet. The sheet
 * reports choices back through onFilterApplied, which forwards them to the fragment. Search text,
 * category and UI flag come from the launch intent's extras.
 */
package com.symelor.stores.storeSearch.view

import android.os.Bundle
import app.navigation.stores.SearchOfStore
import app.store.search.filter.FilterSelectionListener
import app.store.search.filter.StoreSearchFilterBottomSheet
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import com.symelor.data.store.model3.StoreSearchRequestBody

/**search activity is attached with fragment container which holds fragment to load store data.
 * class associated with search activity renders fragment in UI and also manages base toolbar UI.*/

class StoreSearchActivity : SingleFragmentActivity() , FilterSelectionListener, FilterSheetListener{
    /**
     * Built lazily from the intent extras, on first use in createFragment.
     */
    private val intentData by lazy { SearchOfStore(intent.extras) }
    override val screenName: String = "StoreSearchActivity"

    override fun createFragment(savedInstanceState: Bundle?): BaseFragment {
        return StoreSearchFragment.newInstance(
            intentData.searchText, intentData.categoryId,intentData.isGlobalSearchUIVisible
        )
    }

    /**
     * The cast relies on createFragment always returning a StoreSearchFragment.
     */
    override fun onFilterApplied(
        filterAndSorting: StoreSearchRequestBody,
        sortingList: List<String>,
        filterList: List<String>
    ) {
       (fragment as StoreSearchFragment).applyFilterAndSorting(filterAndSorting,sortingList,filterList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("Search Results")
    }

    override fun showFilterSheet(
        filterData: List<StoreFilterParentUiModel>,
        sortingData: SortingParentUiModel
    ) {
        // Dismisses any sheet already shown so that repeated requests never stack two sheets.
        for (frag in supportFragmentManager.fragments) {
            if (frag is StoreSearchFilterBottomSheet) {
                frag.dismiss()
            }
        }
        val sheet = StoreSearchFilterBottomSheet.newInstance(
            filterData, sortingData)
        sheet.show(supportFragmentManager, "StoreSearchFilterBottomSheet")
    }
}
