/*
 * Handles each change of the query text: it toggles the clear button and forwards non-blank text
 * to the fragment's search term subject.
 */
package com.symelor.homedelivery.searchSuggestion.view

import unnamed.SearchSuggestionBinding

internal class SearchTextChangedHandler(
    private val binding: SearchSuggestionBinding,
    private val fragment: SearchSuggestionFragment,
) : Function1<String, Unit> {
    fun onQueryChanged(it: String) {
        val ivClear = binding.ivClear
        // 8 and 0 are View.GONE and View.VISIBLE, so text that is empty or only whitespace hides
        // the clear icon.
        ivClear.setVisibility(if (it.isBlank()) 8 else 0)
        // For example, "  " is never emitted, and no text is emitted while the view model reports
        // that search is disabled.
        if (!it.isBlank() && this.fragment.fragmentViewModel.isSearchEnabled()) {
            this.fragment.searchTermSubject.onNext(it)
        }
    }

    override fun invoke(p1: String) {
        this.onQueryChanged(p1)
    }
}
