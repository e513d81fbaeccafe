package app.cart.remote

import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.network.Result
import h.a.g0.b
import h.a.g0.d_2

/**
 * Streams for offers, cart count, item count and unread notifications, plus commands;
 * disposeResources releases what the implementation holds.
 */
interface OffersRepository {
    fun observeOffers(): d_2<Result<List<TopSavingProductUiModel>>>
    fun observeCartCountValue(): d_2<Long>
    fun observeCartItemCount(): d_2<Int>
    fun getUnreadNotificationSubject(): b<Int>
    fun isAddressSelected(): Boolean
    fun refreshOffers()
    fun loadOffers(refresh: Boolean, type: String?)
    fun reloadCart()
    fun updateQuantity(
        itemId: String,
        item: TopSavingProductUiModel,
        quantity: Int
    )
    fun loadNextPage()
    fun retryLoad()
    fun clearSelectedAddress()
    fun disposeResources()
}
