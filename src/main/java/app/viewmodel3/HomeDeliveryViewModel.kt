package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.offers2.CartRepository
import app.deeplink.ComponentRegistry
import app.extensions.toLiveData
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.network.Result

class HomeDeliveryViewModel(private val repo: CartRepository, private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) : ViewModel() {
    /**
     * The repository stream is wrapped once on first call, and later calls return that same
     * LiveData.
     */
    fun getOffers(): LiveData<Result<List<TopSavingProductUiModel>>> {
        return offersLiveData
    }

    private val offersLiveData by lazy {
        repo.observeCartItems().toLiveData(compositeDisposable = compositeDisposable)
    }

    fun refreshOffers() {
        repo.retry()
    }

    fun refreshAddresses() {
        repo.clearCart()
    }

    fun loadDeliveryLocation() {
        repo.clearErrors()
    }

    // Only asks again when nothing is loaded yet, unless the location picker is forced.
    fun updateLocation(
        goToLocationPick : Boolean, entryPoint: String?
    ) {
        // This reads the value of the shared LiveData that getOffers() returns to observers.
        if(offersLiveData.value == null || goToLocationPick) {
            repo.showMessage(goToLocationPick, entryPoint)
        }
    }

    fun requestLocation() {
        repo.showLoading()
    }

    fun clearLocation() {
        repo.hideLoading()
    }

    fun hasDeliveryLocation() : Boolean = repo.isAddressSelected()

    /**
     * Lazy, so each count stream is wrapped once on first access and later reads share that
     * LiveData.
     */
    val cartCount by lazy {
        repo.observeCartCountStream().toLiveData(compositeDisposable = compositeDisposable)
    }

    val itemCount by lazy {
        repo.observeUnreadNotificationCountStream().toLiveData(compositeDisposable = compositeDisposable)
    }

    val unreadNotificationCount by lazy {
        repo.unreadCountRelay().toLiveData(compositeDisposable = compositeDisposable)
    }

    /**
     * Same repository call as updateLocation with the picker not forced, but the address id goes
     * where the entry point would.
     */
    fun selectAddress(addressId: String?) {
        repo.showMessage(false, addressId)
    }

    override fun onCleared() {
        super.onCleared()
        ComponentRegistry.clearOfferHomeComponent()
        repo.refresh()
        compositeDisposable.dispose()
    }
}
