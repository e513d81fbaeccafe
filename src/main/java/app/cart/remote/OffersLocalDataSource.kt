/*
 * Declares local streams for the cart count, the selected address id and the unread notification
 * count.
 */
package app.cart.remote

import io.reactivex.Observable

interface OffersLocalDataSource {
    fun observeCartCount(): Observable<Long>
    fun observeSelectedAddressId(): Observable<String>
    fun observeUnreadNotificationCount(): Observable<Int>
}
