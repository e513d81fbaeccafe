/*
 * Declares the host callback that receives the applied filters as a network model.
 */
package ui.elasticsearch.filter

import com.symelor.data.network.search.ElasticSearchFilterNetworkModel

interface FilterListener {
    fun onFiltersApplied(filters: ElasticSearchFilterNetworkModel)
}
