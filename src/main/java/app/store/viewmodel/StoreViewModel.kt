/*
 * ViewModel that exposes the repository's store results and cart summary as LiveData and forwards
 * refresh and selection calls. Both streams are built lazily on first access, and clearing the
 * ViewModel clears the shop story component and disposes the subscriptions.
 */
package app.store.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.routing2.StoresComponents
import app.shop.store.StoreRepository
import io.reactivex.disposables.CompositeDisposable

class StoreViewModel(
    private val repo: StoreRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * The repository stream is only subscribed when storeResults is first read, and the
     * subscription lives in compositeDisposable.
     */
    val storeResults by lazy {
        repo.observeStores().toLiveData(compositeDisposable)
    }

    var selectedId = getEmptyString()

    var searchQuery = getEmptyString()

    val cartSummary by lazy {
        repo.cartSummaryStream().toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        StoresComponents.clearShopStoryComponent()
        // The CompositeDisposable is injected, so disposing it also ends any other subscriptions
        // added to that same instance.
        compositeDisposable.dispose()
    }

    fun refreshStores() {
        repo.refreshCart()
    }

    fun getCurrentStore() = repo.getDeliveryAddress()

    /**
     * Sends selectedId as it stands, which is "" if nothing was ever selected.
     */
    fun saveSelection() {
        repo.selectStore(selectedId)
    }


}
