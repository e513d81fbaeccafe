package com.symelor.homedelivery.offers.specialOffers.view

/**
 * Takes any Throwable and drops it, with no log and no signal to the caller.
 */
class ErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are deliberately ignored.
    }
}
