/*
 * Exposes the cart count and unread count as observable streams.
 */
package app.analytics.order

import io.reactivex.Observable

interface LocalCountSource {

    fun observeCartCount(): Observable<Long>

    fun observeUnreadCount(): Observable<Int>
}
