/*
 * Contract for remote product and cart calls, each of which returns a one-shot RxJava Single: a
 * filtered, paginated product fetch and a cart item update.
 */
package app.cart4

import app.api.envelope.PaginationEnvelope
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel

interface ProductWebDataSource {

    fun fetchProductsByFilter(params: Map<String, String>): io.reactivex.Single<PaginationEnvelope<ProductNetworkModel>>

    fun updateCartItem(
        storeId: String,
        productId: String,
        quantity: Int,
        actionCode: Int
    ): io.reactivex.Single<CartItemsDataWrapper>
}
