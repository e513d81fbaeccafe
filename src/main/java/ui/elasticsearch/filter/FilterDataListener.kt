/*
 * Declares a callback that hands over a complete filter UI model when it changes.
 */
package ui.elasticsearch.filter

import com.symelor.data.search.filter.ElasticSearchFilterUiModel

interface FilterDataListener {
    fun onFilterDataChanged(filterData: ElasticSearchFilterUiModel)
}
