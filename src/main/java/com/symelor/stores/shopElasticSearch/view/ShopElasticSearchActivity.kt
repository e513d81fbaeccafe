/*
 * Hosts a single ShopSearchFragment that searches within one store, built from the store id, name
 * and search term in the launching intent. The toolbar is titled with the store name. When filter
 * data arrives, it shows an ElasticSearchFilterFragment through the support fragment manager. When
 * filters are applied, it hands them back to the hosted search fragment.
 */
package com.symelor.stores.shopElasticSearch.view

import android.os.Bundle
import app.navigation.stores.StoreSearch
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import ui.elasticsearch.filter.ElasticSearchFilterFragment
import ui.elasticsearch.filter.FilterDataListener
import ui.elasticsearch.filter.FilterListener
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel

class ShopElasticSearchActivity : SingleFragmentActivity(), FilterListener, FilterDataListener {

    override val screenName: String = "ShopElasticSearchActivity"
    /**
     * Lazy, so createFragment and onCreate share a single parse of the intent extras.
     */
    private val searchExtras: StoreSearch by lazy { StoreSearch(intent.extras) }

    override fun createFragment(extras: Bundle?): BaseFragment {
        return ShopSearchFragment.newInstance(searchExtras.storeId, searchExtras.storeName, searchExtras.searchTerm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(searchExtras.storeName)
    }

    override fun onFilterDataChanged(data: ElasticSearchFilterUiModel) {
        // Each call shows a new filter fragment under this tag.
        ElasticSearchFilterFragment.newInstance(data).show(supportFragmentManager, "ElasticSearchFilterFragment")
    }

    /**
     * The cast relies on createFragment returning a ShopSearchFragment. Any other hosted
     * fragment throws ClassCastException here.
     */
    override fun onFiltersApplied(filter: ElasticSearchFilterNetworkModel) {
        (fragment as ShopSearchFragment).applyFilter(filter)
    }
}
