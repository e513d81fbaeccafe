/*
 * Contract for locally stored cart state: observable counts and a check for a user and an address.
 */
package app.cart4

import io.reactivex.Observable

interface CartLocalDataSource {

    fun observeCartCount(): Observable<Long>

    fun hasUserAndAddress(): Boolean

    fun observeUnreadNotificationCount(): Observable<Int>
}
