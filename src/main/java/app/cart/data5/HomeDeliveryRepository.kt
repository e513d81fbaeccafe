/*
 * Defines home delivery cart access: subscribable streams for the cart summary, cart items and
 * product results, plus commands to add, update, clear or reset the cart, choose a delivery
 * option, remove a coupon and place an order, most of them keyed by store id.
 */
package app.cart.data5

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.search.model.SearchUiModel
import io.reactivex.subjects.Subject

/**
 * Streams are exposed as Subject; commands return nothing, so results arrive only through those
 * streams.
 */
interface HomeDeliveryRepository{
    fun observeCartSummary(): Subject<CartUpdateModel>
    fun observeCartItems(): Subject<Result<MutableList<Any>>>
    fun clearCartItems()
    fun addToCart(storeId: String, productId: String, action: Int)
    fun updateCartItem(storeId: String, productId: String, action: Int)
    fun resetCart()
    fun setDeliveryOption(isRefresh: Boolean, searchTerm: String, storeId: String)
    fun removeCoupon(storeId: String)
    fun observeCartProducts(): Subject<Result<MutableList<SearchUiModel>>>
    fun placeOrder(storeId: String, productId: String, productCount: Int, action: Int)
}
