/*
 * Contract for the cart reset and product-add calls used by the repository.
 */
package cart.clear.data

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import io.reactivex.Single

interface CartRemoteSource {
    fun clearCart(shopId: String, productId: String): Single<CartItemsDataWrapper>
    fun clearStoredCart(shopId: String, productId: String): Single<CartItemsDataWrapper>
}
