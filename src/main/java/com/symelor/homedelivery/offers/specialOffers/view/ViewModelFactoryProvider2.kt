/*
 * Builds a new ViewModelFactory on every call and caches no instance.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.ViewModelFactory

class ViewModelFactoryProvider2 : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {
        return ViewModelFactory()
    }
}
