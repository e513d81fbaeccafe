package app.cart.offers2

import io.reactivex.Observable

/**
 * Reactive reads of locally stored cart, address and notification state.
 */
interface LocalDataSource {
    /**
     * Returns stream of no. of cart items added
     */
    fun observeCartCount(): Observable<Long>

    fun observeSelectedAddressId(): Observable<String>

    fun observeUnreadNotificationCount(): Observable<Int>
}
