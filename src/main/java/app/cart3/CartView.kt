/*
 * View contract for a cart: shows loading, adds or removes items, and exposes a subject of
 * cart-item results.
 */
package app.cart3

import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.subjects.Subject

interface CartView {

    fun setLoading(loading: Boolean)

    fun addItem(item: DeliveryProductUiModel, qty: Int)

    fun removeItem(productId: Int)

    fun getCartItems(): Subject<Result<List<Any>>>

}
