package app.cart.repository2

import app.network.Result
import com.symelor.data.store.model.StoreSelectionProduct
import h.a.g0.d_2

/**
 * Bound to StoreSelectionPresenter in DeliveryLocationModule, built with this module's
 * CompositeDisposable.
 */
interface DeliveryLocationRepository {
    fun removeDeliveryLocation(accessToken: String)
    fun saveDeliveryLocation(accessToken: String, memberUid: String, storeId: Int, storeShortName: String, storeUid: String)
    fun observeDeliveryLocation() : d_2<Result<StoreSelectionProduct>>
    fun observeStoreSelection() : d_2<Result<StoreSelectionProduct>>
}
