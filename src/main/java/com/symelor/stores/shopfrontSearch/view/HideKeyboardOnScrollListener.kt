/*
 * Scroll listener that, when the user starts dragging the list, hides the keyboard, clears search
 * focus and reports a dismissal if a query exists.
 */
package com.symelor.stores.shopfrontSearch.view

import androidx.recyclerview.widget.RecyclerView
import unnamed.ShopfrontSearchBinding
import app.ui.util.hideKeyboard

class HideKeyboardOnScrollListener(
    private val holder: ShopfrontSearchBinding,
    private val fragment: ShopfrontSearchFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the start of a drag reacts; settling and idle states from flings or programmatic
        // scrolls are ignored.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            holder.cvSearch.hideKeyboard()
            holder.cvSearch.clearFocus()
            if (fragment.searchViewModel().currentQuery().isNotEmpty()) {
                fragment.onSearchDismissed()
            }
        }
    }
}
