package app.cart.data5

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.search.model.SearchUiModel
import h.a.g0.d_2

/**
 * Streams are exposed as d_2; commands return nothing, so results arrive only through those
 * streams.
 */
interface HomeDeliveryRepository{
    fun observeCartSummary(): d_2<CartUpdateModel>
    fun observeCartItems(): d_2<Result<List<Any>>>
    fun clearCartItems()
    fun addToCart(storeId: String, productId: String, position: Int)
    fun updateCartItem(storeId: String, productId: String, quantityOnAdd: Int)
    fun resetCart()
    fun setDeliveryOption(selfDelivery: Boolean, storeId: String, userId: String)
    fun removeCoupon(couponDetails: String)
    fun observeCartProducts(): d_2<Result<List<SearchUiModel>>>
    fun placeOrder(userId: String, cartId: String, estimatedCost: Int, estimatedTax: Int)
}
