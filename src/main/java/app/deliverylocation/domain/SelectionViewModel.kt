/*
 * Holds store-selection state for one screen, turning two repository streams into LiveData and
 * forwarding save and remove requests with the stored user, address and token fields. Both streams
 * subscribe into the injected CompositeDisposable, which onCleared disposes, so callers set
 * userId, addressId and deviceToken before calling submit or refresh.
 */
package app.deliverylocation.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.repository2.DeliveryLocationRepository
import app.deeplink.ComponentRegistry
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.storeselection.ui.StoreSelectionProductUiModel as StoreSelectionProduct
import com.symelor.data.storeselection.ui.StoreSelectionVariantUiModel as StoreSelectionVariant
import io.reactivex.disposables.CompositeDisposable

class SelectionViewModel(private val repo: DeliveryLocationRepository, private val compositeDisposable: CompositeDisposable) :
    ViewModel() {

    /**
     * Lazy, so the stream is converted and added to the disposable only on first access.
     */
    val primaryLiveData: LiveData<Result<StoreSelectionProduct>> by lazy {
        repo.observeDeliveryLocation().toLiveData(compositeDisposable)
    }

    val secondaryLiveData: LiveData<Result<StoreSelectionProduct>> by lazy {
        repo.observeStoreSelection().toLiveData(compositeDisposable)
    }

    var userId = getEmptyString()
    var addressId = getEmptyString()
    var deviceToken = getEmptyString()

    val items: MutableList<StoreSelectionVariant> = ArrayList()

    override fun onCleared() {
        super.onCleared()
        // The factory hands every model the same CompositeDisposable, so disposing it here also
        // ends subscriptions other models added to it.
        compositeDisposable.dispose()
        ComponentRegistry.clearProductStoreSelectionComponent()
    }

    fun refresh() {
        repo.removeDeliveryLocation(userId)
    }

    /**
     * Combines the caller's store id and quantity with the three stored fields.
     */
    fun submit(storedId: String, quantity: Int) {
        repo.saveDeliveryLocation(storedId,userId,quantity,addressId,deviceToken)
    }
}
