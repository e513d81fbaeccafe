/*
 * Callbacks a host implements to hear about a checkout retry, a confirmed app removal and a
 * cancelled checkout.
 */
package com.symelor.homedelivery.checkout.view

interface CheckoutCallbacks {

    fun onCheckoutRetry()

    fun onRemoveAppConfirmed()

    fun onCheckoutCancelled()
}
