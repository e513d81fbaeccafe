/*
 * Exposes the repository's address stream as LiveData and holds the user's current pick.
 */
package address.selection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import address.components.AddressComponentHolder
import checkout.address.data.AddressRepository
import app.extensions.getEmptyString as emptyString
import app.extensions.toLiveData
import app.network.Result
import io.reactivex.disposables.CompositeDisposable

class AddressSelectionViewModel constructor(
        private val repo: AddressRepository,
        private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Lazy, so the stream is subscribed only on first observation; the subscription is held in
     * compositeDisposable.
     */
    val addressesLiveData: LiveData<Result<List<Any>>> by lazy {
        repo.getAddressStream().toLiveData(compositeDisposable = compositeDisposable)
    }

    var isValid: Boolean = false
    var selectedAddress: String = emptyString()
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var locationName: String = emptyString()

    override fun onCleared() {
        super.onCleared()
        // Drops the cached component so the next selection screen gets a fresh graph, then ends
        // all subscriptions.
        AddressComponentHolder.resetAddressSelectionComponent()
        compositeDisposable.dispose()
    }

    fun dispose() {
        // Only asks the repository to refresh; subscriptions are released in onCleared.
        repo.refresh()
    }

}
