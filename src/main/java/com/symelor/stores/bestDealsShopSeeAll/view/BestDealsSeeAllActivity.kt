/*
 * Hosts BestDealsSeeAllFragment as its only fragment and passes filter data between it and the
 * store filter bottom sheet. The fragment calls showFilterSheet with the current filter and
 * sorting data. When the sheet reports a choice through onFilterApplied, the activity hands it
 * back to the fragment's applyFilterAndSorting.
 */
package com.symelor.stores.bestDealsShopSeeAll.view

import android.os.Bundle
import app.store.search.filter.FilterSelectionListener
import app.store.search.filter.StoreSearchFilterBottomSheet
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.ui.base.SingleFragmentActivity
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.stores.storeSearch.view.FilterSheetListener

class BestDealsSeeAllActivity : SingleFragmentActivity(), FilterSelectionListener, FilterSheetListener {

    override val screenName: String = "BestDealsSeeAllActivity"

    override fun createFragment(intent: Bundle?): BestDealsSeeAllFragment {
        return BestDealsSeeAllFragment.newInstance()
    }

    override fun onFilterApplied(
        filterAndSorting: StoreSearchRequestBody,
        sortingList: List<String>,
        filterList: List<String>
    ) {

        (getFragment() as BestDealsSeeAllFragment)
            .applyFilterAndSorting(filterAndSorting, sortingList, filterList)
    }

    override fun showFilterSheet(
        filterData: List<StoreFilterParentUiModel>,
        sortingData: SortingParentUiModel
    ) {
        // Any sheet already showing is dismissed first, so repeated taps leave at most one filter
        // sheet instead of stacking a new one on top.
        supportFragmentManager.fragments.forEach {
            if (it is StoreSearchFilterBottomSheet) {
                it.dismiss()
            }
        }
        StoreSearchFilterBottomSheet.newInstance(
            filterData,
            sortingData
        ).show(supportFragmentManager, "StoreSearchFilterBottomSheet")
    }
}
