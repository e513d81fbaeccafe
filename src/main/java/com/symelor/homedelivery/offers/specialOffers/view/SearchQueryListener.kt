/*
 * Routes search input. Nonempty text turns off load-more and is pushed into the fragment's search
 * subject.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.StoreDefaults

class SearchQueryListener(private val fragment: SpecialOfferFragment) :
    (String, Int) -> Unit {
    override fun invoke(searchStr: String, interval: Int) {
        if (searchStr.isNotEmpty()) {
            fragment.getViewModelForFragment().setLoadMoreEnabled(false)
            fragment.getSearchSubjectForFragment().g(searchStr)
        } else {
            // Empty text resets offers to the initial value before refreshing, so the refresh
            // starts from defaults.
            fragment.getViewModelForFragment().setOffers(StoreDefaults.initialValue())
            fragment.refreshOffersForFragment()
        }
    }
}
