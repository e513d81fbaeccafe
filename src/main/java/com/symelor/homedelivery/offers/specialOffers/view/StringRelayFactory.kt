/*
 * Returns the result of b5b.H() on each invocation.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.b5b

class StringRelayFactory : () -> b5b<String> {
    override fun invoke(): b5b<String> {
        return b5b.H()
    }
}
