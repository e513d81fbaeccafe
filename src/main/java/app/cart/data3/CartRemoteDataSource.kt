/*
 * Declares the network cart calls. Each one returns a one-shot RxJava Single for a given member
 * and address.
 */
package app.cart.data3

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import io.reactivex.Single

interface CartRemoteDataSource {

    fun fetchCart(memberUid: String, addressId: String): Single<ProductNetworkModel>

    /**
     * offset and limit select one page of the cart's items.
     */
    fun fetchCartItems(
        memberUid: String,
        addressId: String,
        offset: Int,
        limit: Int
    ): Single<CartItemsDataWrapper>

}
