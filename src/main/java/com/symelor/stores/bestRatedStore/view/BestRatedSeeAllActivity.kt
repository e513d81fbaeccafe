/*
 * Hosts a single BestRatedSeeAllFragment and links it to the store filter bottom sheet. The
 * fragment asks this activity to show the sheet, and the selection made in the sheet comes back
 * through onFilterApplied, which forwards it to that fragment.
 */
package com.symelor.stores.bestRatedStore.view

import android.os.Bundle
import com.symelor.data.store.model3.StoreSearchRequestBody
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.ui.base.SingleFragmentActivity
import app.store.search.filter.FilterSelectionListener
import app.store.search.filter.StoreSearchFilterBottomSheet
import com.symelor.stores.storeSearch.view.FilterSheetListener

class BestRatedSeeAllActivity : SingleFragmentActivity(),
    FilterSelectionListener,
    FilterSheetListener {

    override val screenName = "BestRatedSeeAllActivity"
    override fun createFragment(bundle: Bundle?): BestRatedSeeAllFragment {
        return BestRatedSeeAllFragment.create()
    }

    /**
     * The hosted fragment is cast, so this relies on createFragment having built a
     * BestRatedSeeAllFragment; any other fragment would throw ClassCastException.
     */
    override fun onFilterApplied(
        filterAndSorting: StoreSearchRequestBody,
        sortingList: List<String>,
        filterList: List<String>
    ) {
        (fragment as BestRatedSeeAllFragment).applyFilterAndSorting(
            filterAndSorting,
            sortingList,
            filterList
        )
    }

    override fun showFilterSheet(
        filterData: List<StoreFilterParentUiModel>,
        sortingData: SortingParentUiModel
    ) {

        // Any sheet already showing is dismissed first, so repeated taps do not stack several
        // sheets.
        supportFragmentManager.fragments.forEach {
            if (it is StoreSearchFilterBottomSheet) it.dismiss()
        }
        StoreSearchFilterBottomSheet.newInstance(
            filterData,
            sortingData
        ).show(supportFragmentManager, "StoreSearchFilterBottomSheet")
    }

}
