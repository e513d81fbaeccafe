package app.cart.data4

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import io.reactivex.Single

interface HomeRemoteSource {
    /**
     * alterType 514 adds the product to the cart; any other value sets its quantity.
     */
    fun updateCart(
        storeId: String,
        productId: String,
        quantity: Int,
        alterType: Int
    ): Single<CartItemsDataWrapper>

    fun fetchDetails(
        storeId: String,
        productId: String
    ): Single<ProductNetworkModel>
}
