/*
 * Contract for the remote calls used in delivery flows: loading order details by id, updating an
 * address, adding a product to a cart and getting a cart id, each returned as a Single.
 */
package app.address.data2

import app.network.model.DataResponseEnvelope
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.order.remote.OrderDetailsRemote
import io.reactivex.Single

interface HomeDeliveryRemoteSource {
    fun fetchOrderDetails(orderId: String): Single<DataResponseEnvelope<OrderDetailsRemote>>
    fun updateAddress(address: FullAddressRemote): Single<Unit>
    fun addProductToCart(
        storeId: String,
        productId: String,
        quantity: Int,
        cartId: String
    ): Single<CartItemsDataWrapper>
    fun fetchCartId(): Single<String>
}
