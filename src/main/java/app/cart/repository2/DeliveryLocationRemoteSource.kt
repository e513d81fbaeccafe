package app.cart.repository2

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.store.selection.StoreSelectionResponse
import io.reactivex.Single
import kotlin.Unit

/**
 * Bound to CartRepository in DeliveryLocationModule, so these calls are served there.
 */
interface DeliveryLocationRemoteSource {
    fun fetchStoreSelection(token: String): Single<StoreSelectionResponse>
    fun fetchStores(accessToken: String, memberUid: String, page: Int, pageSize: Int): Single<CartItemsDataWrapper>
    fun updateDeliveryLocation(accessToken: String, memberUid: String, uid: String): Single<Unit>
}
