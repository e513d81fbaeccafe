/*
 * Creates a new default SearchState on each call, with nothing shared between calls.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.SearchState

object SearchStateFactory : (() -> SearchState) {
    override fun invoke(): SearchState = SearchState()
}
