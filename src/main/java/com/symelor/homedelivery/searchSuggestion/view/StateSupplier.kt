/*
 * Supplies a newly constructed default SearchSuggestionState on every call.
 */
package com.symelor.homedelivery.searchSuggestion.view

import unnamed.SearchSuggestionState

internal object StateSupplier : Function0<SearchSuggestionState> {
    override fun invoke(): SearchSuggestionState {
        return SearchSuggestionState()
    }
}
