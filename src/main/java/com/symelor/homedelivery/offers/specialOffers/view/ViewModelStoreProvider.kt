/*
 * Calls the owner producer on each invocation and returns that owner's viewModelStore, so the
 * owner is resolved only when asked for.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.o8g
import unnamed.p8g

class ViewModelStoreProvider(private val ownerProducer: () -> p8g) : () -> o8g {
    override fun invoke(): o8g {
        return ownerProducer().viewModelStore
    }
}
