/*
 * Passes queries of at least three characters, spaces included: "ab" fails, "abc" passes.
 */
package com.symelor.stores.shopfrontSearch.view

object SearchQueryLengthCheck : ((String) -> Boolean) {
    override fun invoke(query: String): Boolean = query.length >= 3
}
