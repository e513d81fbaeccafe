/*
 * Declares the cart contract: saving an item under a status code and fetching a product for a
 * store, both as RxJava Singles.
 */
package app.cart.data2

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import io.reactivex.Single

interface CartService {
    fun saveCartItem(storedId: String, productId: String, quantity: Int, statusCode: Int): Single<CartItemsDataWrapper>
    fun fetchProduct(productId: String, storeId: String): Single<ProductNetworkModel>
}
