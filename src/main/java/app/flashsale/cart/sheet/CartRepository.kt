/*
 * Contract for the cart: updating an item's quantity, removing an item, observing cart item
 * results through a subject, and checking whether the cart is empty.
 */
package app.flashsale.cart.sheet

import app.network.Result
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.subjects.Subject

interface CartRepository {

    fun updateItemQuantity(item: DeliveryStoreUiModel, quantity: Int)

    fun removeItem(itemId: String)

    fun observeCartItems(): Subject<Result<List<Any>>>

    val isCartEmpty: Boolean
}
