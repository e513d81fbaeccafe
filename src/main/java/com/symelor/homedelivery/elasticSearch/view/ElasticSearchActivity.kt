/*
 * Hosts a single ElasticSearchFragment built from navigation arguments read from the intent
 * extras, and sends callbacks from the filter dialog and category picker back to that fragment. A
 * filter-data change opens an ElasticSearchFilterFragment dialog. Applied filters and a picked
 * category id are passed straight to the hosted fragment.
 */
package com.symelor.homedelivery.elasticSearch.view

import android.os.Bundle
import app.category.sheet.CategorySelectListener
import app.deeplink.order.ElasticSearch
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import ui.elasticsearch.filter.ElasticSearchFilterFragment
import ui.elasticsearch.filter.FilterDataListener
import ui.elasticsearch.filter.FilterListener
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel

class ElasticSearchActivity : SingleFragmentActivity(), FilterListener, FilterDataListener, CategorySelectListener {
    private val tag = "ElasticSearchActivity"

    override fun createFragment(args: Bundle?): BaseFragment {
        val navArgs = getSearchArgs()
        return ElasticSearchFragment.newInstance(
            navArgs.searchText,
            navArgs.isGlobalSearchUIVisible,
            navArgs.categoryId,
            navArgs.categoryName
        )
    }

    override val logTag: String get() {
        return tag
    }

    /**
     * Parsed once, on first access rather than at construction, so createFragment and any later
     * reads share the same parsed arguments.
     */
    private val argsLazy: ElasticSearch by lazy {
        ElasticSearch(intent.extras)
    }
    private fun getSearchArgs(): ElasticSearch = argsLazy

    override fun onFilterDataChanged(data: ElasticSearchFilterUiModel) {
        val dialogFragment = ElasticSearchFilterFragment.newInstance(data)
        dialogFragment.show(supportFragmentManager, "ElasticSearchFilterFragment")
    }

    override fun onCategorySelected(storeCategory: DeliveryStoreCategoryUiModel) {
        // The cast throws ClassCastException if the hosted fragment is not an
        // ElasticSearchFragment, and so does the cast in onFiltersApplied.
        val fragment: ElasticSearchFragment = getFragment() as ElasticSearchFragment
        fragment.updateCategoryWithDefault(categoryId = storeCategory.id)
    }

    override fun onFiltersApplied(filter: ElasticSearchFilterNetworkModel) {
        (getFragment() as ElasticSearchFragment).applyFilter(filter)
    }
}
