/*
 * Hosts a single StoreCategoryFragment for the category id carried in the launch intent's extras,
 * and passes filter traffic between it and the filter bottom sheet. The fragment asks for the
 * sheet through showFilterSheet. The sheet reports the chosen filters and sorting back through
 * onFilterApplied, which hands them to the fragment.
 */
package com.symelor.stores.storeCategory.view

import android.os.Bundle
import app.navigation.stores.StoreCategory
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.search.filter.FilterSelectionListener
import app.store.search.filter.StoreSearchFilterBottomSheet
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.stores.storeSearch.view.FilterSheetListener

class StoreCategoryActivity : SingleFragmentActivity(), FilterSelectionListener, FilterSheetListener {

    override val screenName: String = "StoreCategoryActivity"
    /**
     * Lazy, so the extras are read on first use in createFragment, after the intent is available,
     * and parsed only once.
     */
    private val args by lazy { StoreCategory(intent.extras) }
    override fun createFragment(bundle: Bundle?): BaseFragment =
            StoreCategoryFragment.newInstance(args.categoryId)


    /**
     * The unchecked cast throws if the hosted fragment is null or is not a StoreCategoryFragment.
     */
    override fun onFilterApplied(
            filterAndSorting: StoreSearchRequestBody,
            sortingList: List<String>,
            filterList: List<String>
    ) {
        (fragment as StoreCategoryFragment).onFilterAndSortingApplied(
                filterAndSorting,
                sortingList,
                filterList
        )
    }

    override fun showFilterSheet(filterData: List<StoreFilterParentUiModel>, sortingData: SortingParentUiModel) {
        // Dismisses any sheet already attached, so a repeated request replaces the open sheet
        // instead of stacking a second one over it.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is StoreSearchFilterBottomSheet) {
                fragment.dismiss()
            }
        }

        StoreSearchFilterBottomSheet.newInstance(
                filterData,
                sortingData
        ).show(supportFragmentManager, "StoreSearchFilterBottomSheet")
    }


}
