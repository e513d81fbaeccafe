/*
 * Contract for cart and unread notification counts stored locally, each exposed as an observable
 * stream.
 */
package app.cart.data7

import io.reactivex.Observable

interface CartLocalSource {
    fun observeCartCount(): Observable<Long>
    fun observeUnreadCount(): Observable<Int>
}
