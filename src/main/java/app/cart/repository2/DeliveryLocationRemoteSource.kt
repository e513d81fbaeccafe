package app.cart.repository2

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.store.selection.StoreSelectionResponse
import h.a.s
import j.w

/**
 * Bound to CartRepository in DeliveryLocationModule, so these calls are served there.
 */
interface DeliveryLocationRemoteSource {
    fun fetchStoreSelection(token: String): s<StoreSelectionResponse>
    fun fetchStores(accessToken: String, memberUid: String, page: Int, pageSize: Int): s<CartItemsDataWrapper>
    fun updateDeliveryLocation(accessToken: String, memberUid: String, uid: String): s<w>
}
