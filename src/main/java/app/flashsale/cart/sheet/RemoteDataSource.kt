package app.flashsale.cart.sheet

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import h.a.s

internal interface RemoteDataSource {
    fun fetchDeliveryEstimate(productId: String): s<ProductNetworkModel>
    /**
     * requestType chooses the endpoint; 101 selects the legacy path, which always adds one unit.
     */
    fun addItemToCart(
        storedId: String,
        productId: String,
        quantity: Int,
        requestType: Int
    ): s<CartItemsDataWrapper>
}
