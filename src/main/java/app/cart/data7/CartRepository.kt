package app.cart.data7

import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import h.a.g0.b
import h.a.g0.d_2

/**
 * Combines commands (sync, load, update, clear, refresh) with streams of cart items, counts and
 * the unread count.
 */
interface CartRepository {

    fun syncCart()
    fun loadCart()
    fun updateCartItem(storeId: String, productId: String, cartQty: Int)

    fun observeCartItems(): d_2<Result<List<DeliveryProductUiModel>>>
    fun observeCartCount(): d_2<Long>
    fun observeCartItemCount(): d_2<Int>
    fun observeUnreadCount(): b<Int>

    fun clearCart()
    fun disposeAll()
    fun refreshCart()
    fun setAutoSync(autoSync: Boolean)


}
