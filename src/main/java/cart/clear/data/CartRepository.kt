/*
 * Starts a cart clear and exposes the stream that reports its progress.
 */
package cart.clear.data

import app.network.Result
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import io.reactivex.subjects.Subject

interface CartRepository {
    fun clearCart(shopID: String, productId: String)
    fun getCartStream(): Subject<Result<CartItemsDataWrapper>>
}
