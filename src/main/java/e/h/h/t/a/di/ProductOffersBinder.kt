/*
 * Declares a single bind operation that takes an OfferHomeFragment.
 */
package e.h.h.t.a.di

import com.symelor.homedelivery.offers.productoffers.view.OfferHomeFragment

interface ProductOffersBinder {
    fun bind(fragment: OfferHomeFragment)
}
