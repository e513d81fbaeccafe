/*
 * Declares the three remote calls behind delivery location. Each returns an RxJava Single, which
 * emits one value or an error per subscription.
 */
package app.cart.repository2

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.store.selection.StoreSelectionProductNetworkModel
import io.reactivex.Single
import kotlin.Unit

interface DeliveryLocationRemoteSource {
    fun fetchStoreSelection(productId: String): Single<StoreSelectionProductNetworkModel>
    fun updateCartItem(storedId: String, productId: String, quantity: Int, statusCode: Int): Single<CartItemsDataWrapper>
    fun logProductAddition(searchText: String, productId: String, productIndex: String): Single<Unit>
}
