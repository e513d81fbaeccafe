/*
 * Reacts to each search text change: toggles the clear icon, then either pushes a non-empty query
 * into the view model and query subject, or resets a query that was set before.
 */
package com.symelor.stores.shopfrontSearch.view

import android.view.View
import unnamed.ShopfrontSearchBinding
import unnamed.StoreDefaults

class SearchTextWatcher(
    private val holder: ShopfrontSearchBinding,
    private val fragment: ShopfrontSearchFragment
) :
    ((String) -> Unit) {
    override fun invoke(it: String) {
        // Blank but non-empty text such as "  " hides the clear icon yet still counts as a query
        // below.
        holder.ivClear.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
        when {
            it.isNotEmpty() -> {
                fragment.searchViewModel().setSearchActive(true)
                fragment.searchViewModel().updateQuery(it)
                fragment.querySubject().g(it)
            }
            fragment.searchViewModel().currentQuery().isNotEmpty() -> {
                fragment.searchViewModel().updateQuery(StoreDefaults.defaultQuery())
                fragment.onQueryCleared()
            }
        }
    }

}
