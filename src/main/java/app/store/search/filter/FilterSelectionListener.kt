/*
 * Declares the callback a host implements to receive the applied search request together with the
 * display names of the chosen sorting and filter options.
 */
package app.store.search.filter

import com.symelor.data.store.model3.StoreSearchRequestBody

interface FilterSelectionListener {
    fun onFilterApplied(requestBody: StoreSearchRequestBody, sortingNames: List<String>, filterNames: List<String>)
}
