/*
 * Asks ServiceLocator for the service component on every invocation and returns it.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.ServiceComponent
import unnamed.ServiceLocator

class SharedInstanceFactory : () -> ServiceComponent {
    override fun invoke(): ServiceComponent =
        ServiceLocator.provideComponent()
}
