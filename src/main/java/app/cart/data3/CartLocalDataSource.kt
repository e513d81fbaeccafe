/*
 * Declares the local cart reads: a live cart count and a checkout-ready flag.
 */
package app.cart.data3

import io.reactivex.Observable

interface CartLocalDataSource {
    val observeCartCount: Observable<Long>
    val isCheckoutReady: Boolean
}
