/*
 * Declares the cart repository contract. The load, paging, cart-edit and receiver methods return
 * nothing, while order lists and cart summaries are exposed as subjects from observeOrders and
 * observeCartSummary.
 */
package app.cart.presenter

import app.network.Result
import app.repeatorder.RepeatOrderTitleStoreUiModel
import app.repeatorder.RepeatOrderUiModel
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.subjects.Subject

interface HomeDeliveryRepository {
    fun observeCartSummaryUpdates()
    fun registerCartUpdateReceiver()
    fun addStoreProductsToCart(storeId: String)
    fun updateOrder(item: RepeatOrderUiModel, isRemove: Boolean)
    fun unregisterCartUpdateReceiver()
    fun loadOrderedProducts(
        storeId: String,
        repeatOrderStore: RepeatOrderTitleStoreUiModel
    )
    fun loadMoreOrderedProducts(storeId: String)
    fun observeOrders(): Subject<Result<List<Any>>>
    fun observeCartSummary(): Subject<CartUpdateModel>
}
