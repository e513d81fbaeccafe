/*
 * Hands back the same fragment given at construction each time it is invoked.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
