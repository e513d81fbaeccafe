/*
 * Network-side cart contract: fetch a product's delivery estimate and add a product to the cart,
 * each as a single-result Rx stream.
 */
package app.flashsale.cart.sheet

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import io.reactivex.Single

interface RemoteDataSource {
    fun fetchDeliveryEstimate(productId: String): Single<ProductNetworkModel>
    fun addItemToCart(
        storedId: String,
        productId: String,
        quantity: Int,
        requestType: Int
    ): Single<CartItemsDataWrapper>
}
