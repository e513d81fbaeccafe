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
    fun observeCartItems(): Subject<Result<List<Any>>>
    fun clearCartItems()
    fun addToCart(storeId: String, productId: String, position: Int)
    fun updateCartItem(storeId: String, productId: String, quantityOnAdd: Int)
    fun resetCart()
    fun setDeliveryOption(selfDelivery: Boolean, storeId: String, userId: String)
    fun removeCoupon(couponDetails: String)
    fun observeCartProducts(): Subject<Result<List<SearchUiModel>>>
    fun placeOrder(userId: String, cartId: String, estimatedCost: Int, estimatedTax: Int)
}
