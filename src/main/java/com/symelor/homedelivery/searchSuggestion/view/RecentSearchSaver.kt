/*
 * Exposes saving a recent search as a four-argument function that builds a ShopDialogRequest and
 * dispatches it on the fragment's host context.
 */
package com.symelor.homedelivery.searchSuggestion.view

import unnamed.ShopDialogRequest
import unnamed.dispatch

internal class RecentSearchSaver(private val fragment: SearchSuggestionFragment) : Function4<String, String?, List<String>?, String, Unit> {
    fun saveRecentSearch(storeId: String, searchTerm: String?, list: List<String>?, clearString: String) {
        // A null search term sends nothing at all.
        if (searchTerm != null) {
            // The request carries the store id, the term, the clear string and the fixed tag
            // "RecentSearch", in that order.
            ShopDialogRequest(storeId, searchTerm, clearString, "RecentSearch").dispatch(this.fragment.hostContext)
        }
    }

    override fun invoke(p1: String, p2: String?, p3: List<String>?, p4: String) {
        this.saveRecentSearch(p1, p2, p3, p4)
    }
}
