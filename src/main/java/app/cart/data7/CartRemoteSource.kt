/*
 * Network contract for the cart: it fetches the cart's items inside a result envelope and checks a
 * product's stock for a store, quantity and type, each as a one-shot Single.
 */
package app.cart.data7

import app.network.model.ResultEnvelope
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import io.reactivex.Single

interface CartRemoteSource {

    fun fetchCartItems(): Single<ResultEnvelope<ProductNetworkModel>>

    fun fetchItemStock(
            storedId: String,
            productId: String,
            quantity: Int,
            type: Int
    ): Single<CartItemsDataWrapper>
}
