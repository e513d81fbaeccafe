/*
 * Hosts NewlyOpenedShopSeeAllFragment as the single fragment and relays filter events between it
 * and the filter bottom sheet. showFilterSheet dismisses any open StoreSearchFilterBottomSheet
 * before showing a fresh one. When the sheet reports a selection through onFilterApplied, the
 * request body and both string lists go unchanged to the hosted fragment.
 */
package com.symelor.stores.newlyOpenedShopSeeAll.view

import android.os.Bundle
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.ui.base.SingleFragmentActivity
import app.store.search.filter.FilterSelectionListener
import app.store.search.filter.StoreSearchFilterBottomSheet
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.stores.storeSearch.view.FilterSheetListener

class NewlyOpenedSeeAllActivity : SingleFragmentActivity(), FilterSelectionListener, FilterSheetListener {
    override val screenName = "NewlyOpenedSeeAllActivity"
    /**
     * The incoming args bundle is not passed on; the fragment is always created with no arguments.
     */
    override fun createFragment(args: Bundle?): NewlyOpenedShopSeeAllFragment {
        return NewlyOpenedShopSeeAllFragment.create()
    }
    /**
     * The cast throws ClassCastException if getFragment returns anything other than the fragment
     * made in createFragment.
     */
    override fun onFilterApplied(
        filterAndSorting: StoreSearchRequestBody,
        sortingList: List<String>,
        filterList: List<String>
    ) {
        (getFragment() as NewlyOpenedShopSeeAllFragment).applyFilterAndSorting(
            filterAndSorting = filterAndSorting,
            sortingList = sortingList,
            filterList = filterList
        )
    }

    override fun showFilterSheet(
        filterData: List<StoreFilterParentUiModel>,
        sortingData: SortingParentUiModel
    ) {
        // Dismissing first keeps at most one sheet open; two quick calls leave only the second
        // sheet showing.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is StoreSearchFilterBottomSheet) {
                fragment.dismiss()
            }
        }

        StoreSearchFilterBottomSheet.newInstance(
            filterData,
            sortingData
        ).show(
            supportFragmentManager,
            "StoreSearchFilterBottomSheet"
        )
    }
}
