package app.cart.repository2

import app.network.Result
import com.symelor.data.store.model.StoreSelectionProduct
import io.reactivex.subjects.Subject

/**
 * Bound to StoreSelectionPresenter in DeliveryLocationModule, built with this module's
 * CompositeDisposable.
 */
interface DeliveryLocationRepository {
    fun removeDeliveryLocation(accessToken: String)
    fun saveDeliveryLocation(accessToken: String, memberUid: String, storeId: Int, storeShortName: String, storeUid: String)
    fun observeDeliveryLocation() : Subject<Result<StoreSelectionProduct>>
    fun observeStoreSelection() : Subject<Result<StoreSelectionProduct>>
}
