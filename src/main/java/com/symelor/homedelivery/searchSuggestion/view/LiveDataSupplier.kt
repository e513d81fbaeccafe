/*
 * Creates a fresh SearchTermRelay of String by calling SearchTermRelay.create() each time it is
 * invoked.
 */
package com.symelor.homedelivery.searchSuggestion.view

import unnamed.SearchTermRelay

internal object LiveDataSupplier : Function0<SearchTermRelay<String>> {
    override fun invoke(): SearchTermRelay<String> {
        return SearchTermRelay.create()
    }
}
