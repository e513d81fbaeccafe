package app.cart.offers2

import app.network.Result
import e.h.m.m.e.topsaving.TopSavingProductUiModel

/**
 * Cart operations and UI state streams. HomeDeliveryModule wires in OffersPresenter as the
 * implementation.
 */
internal interface CartRepository {
    fun observeCartItems(): h.a.g0.d_2<Result<List<TopSavingProductUiModel>>>

    fun clearCart()

    fun refresh()

    fun clearErrors()

    fun showLoading()

    fun hideLoading()

    fun showMessage(isError: Boolean, message: String)

    fun isAddressSelected(): Boolean

    fun observeCartCountStream(): h.a.g0.d_2<Long>

    fun unreadCountRelay(): h.a.g0.b<Int>

    fun observeUnreadNotificationCountStream(): h.a.g0.d_2<Int>
    fun retry()
}
