package com.symelor.stores.shopfrontSearch.view

object SearchQueryLengthCheck : ((String) -> Boolean) {
    /**
     * Length counts UTF-16 chars: "abc" passes, while "ab" and empty fail.
     */
    override fun invoke(it: String): Boolean = it.length >= 3
}
