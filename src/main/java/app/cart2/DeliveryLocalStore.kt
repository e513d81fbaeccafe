/*
 * Declares streams of the unread-notification count, cart count and selected address id.
 */
package app.cart2

interface DeliveryLocalStore {
    fun observeUnreadNotificationCount(): io.reactivex.Observable<Int>
    fun observeCartCount(): io.reactivex.Observable<Long>
    fun observeSelectedAddressId(): io.reactivex.Observable<String>
}
