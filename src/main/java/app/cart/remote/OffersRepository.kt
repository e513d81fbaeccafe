/*
 * Declares the offers repository contract. Rx subjects push offer results, the cart count, the
 * cart item count and the unread notification count. The remaining methods are commands that load,
 * page, retry, change quantities, clear the selected address and release resources, so callers
 * drive it and listen for results on the subjects.
 */
package app.cart.remote

import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.network.Result
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface OffersRepository {
    fun observeOffers(): Subject<Result<List<TopSavingProductUiModel>>>
    val cartCountSubject: Subject<Long>
    fun observeCartItemCount(): Subject<Int>
    fun getUnreadNotificationSubject(): PublishSubject<Int>
    fun isAddressSelected(): Boolean
    fun observeCartCountUpdates()
    fun loadOffers(refresh: Boolean, type: String?)
    fun loadCart()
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
