/*
 * Hides the keyboard and drops focus from the search view, then tells the fragment the search was
 * dismissed when a query is present.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.ShopfrontSearchBinding
import app.ui.util.hideKeyboard

class ClearSearchFocusAction(
    private val holder: ShopfrontSearchBinding,
    private val fragment: ShopfrontSearchFragment
) :
    (() -> Unit) {
    override fun invoke() {
        holder.cvSearch.hideKeyboard()
        holder.cvSearch.clearFocus()
        // An empty query skips the dismissal callback.
        if (fragment.searchViewModel().currentQuery().isNotEmpty()) {
            fragment.onSearchDismissed()
        }
    }
}
