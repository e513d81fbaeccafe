/*
 * Cart operations used by screens. Commands that sync, load, update, clear or refresh the cart
 * return nothing. Results arrive through subjects for items, counts and unread notifications,
 * which callers subscribe to.
 */
package app.cart.data7

import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface CartRepository {

    fun syncCart()
    fun loadCart()
    fun updateCartItem(storeId: String, productId: String, cartQty: Int)

    fun observeCartItems(): Subject<Result<List<DeliveryProductUiModel>>>
    fun observeCartCount(): Subject<Long>
    fun observeCartItemCount(): Subject<Int>
    fun observeUnreadCount(): PublishSubject<Int>

    fun clearCart()
    fun disposeAll()
    fun refreshCart()
    fun setAutoSync(autoSync: Boolean)


}
