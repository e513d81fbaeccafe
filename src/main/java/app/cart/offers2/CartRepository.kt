/*
 * Declares the cart contract. It exposes Rx subjects carrying cart items wrapped in Result, the
 * cart count and the unread notification count, plus commands to refresh, retry, clear the cart or
 * errors, toggle loading and show messages.
 */
package app.cart.offers2

import app.network.Result
import e.h.m.m.e.topsaving.TopSavingProductUiModel

interface CartRepository {
    fun observeCartItems(): io.reactivex.subjects.Subject<Result<List<TopSavingProductUiModel>>>

    fun clearCart()

    fun refresh()

    fun clearErrors()

    fun showLoading()

    fun hideLoading()

    fun showMessage(isError: Boolean, message: String?)

    fun isAddressSelected(): Boolean

    fun observeCartCountStream(): io.reactivex.subjects.Subject<Long>

    fun unreadCountRelay(): io.reactivex.subjects.PublishSubject<Int>

    fun observeUnreadNotificationCountStream(): io.reactivex.subjects.Subject<Int>
    fun retry()
}
