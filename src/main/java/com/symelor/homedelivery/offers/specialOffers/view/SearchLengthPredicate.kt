/*
 * Accepts search text of three or more characters: "ab" fails and "abc" passes.
 */
package com.symelor.homedelivery.offers.specialOffers.view

class SearchLengthPredicate : (String) -> Boolean {
    override fun invoke(searchText: String): Boolean {
        return searchText.length >= 3
    }
}
