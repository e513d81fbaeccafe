/*
 * Declares the network calls: fetching one page of a store's previously ordered items by limit and
 * offset, and adding or updating one cart item.
 */
package app.cart.presenter

import app.api.envelope.PaginationEnvelope
import com.symelor.data.delivery.model.PreviouslyOrderedItemNetworkModel
import io.reactivex.Single

interface HomeDeliveryRemoteSource {
    fun fetchOrderPage(storeId: String, limit: Long, offset: Long): Single<PaginationEnvelope<PreviouslyOrderedItemNetworkModel>>
    fun addOrUpdateCartItem(
        storeId: String,
        productId: String,
        quantity: Int,
        isUpdate: Boolean
    ): Single<Unit>
}
