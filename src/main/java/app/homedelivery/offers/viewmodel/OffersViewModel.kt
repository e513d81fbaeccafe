/*
 * ViewModel for the offers screen that exposes DeliveryRepository streams as LiveData and forwards
 * user actions to repository calls. Each LiveData is built lazily on first access, and its
 * subscription goes into the injected CompositeDisposable. onCleared releases the repository and
 * then disposes that composite.
 */
package app.homedelivery.offers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.deeplink.ComponentRegistry
import app.cart2.DeliveryRepository
import com.symelor.data.offer.ui.OfferModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.disposables.CompositeDisposable

class OffersViewModel(
    private val repo: DeliveryRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {
    /**
     * Because this is lazy, the repository stream is subscribed only on first read, and the check
     * in loadOffers counts as such a read.
     */
    val offers: LiveData<Result<List<OfferModel>>> by lazy {
        repo.observeAddresses().toLiveData(compositeDisposable)
    }
    val cartCount: LiveData<Long> by lazy {
        repo.observeCartCount().toLiveData(compositeDisposable)
    }
    val cartItemCount: LiveData<Int> by lazy {
        repo.observeItemCount().toLiveData(compositeDisposable)
    }
    val unreadNotificationCount: LiveData<Int> by lazy {
        repo.observeUnreadNotificationCount().toLiveData(compositeDisposable)
    }

    fun refreshCart() {
        repo.refreshOffers()
    }

    fun addToCart(item: SpecialBogoOfferUiModel, position: Int) {
        repo.selectLocation(item, position)
    }

    override fun onCleared() {
        super.onCleared()
        
        // Clears the registered special-offer component first, then the repository is released
        // while the LiveData subscriptions are still active.
        ComponentRegistry.clearSpecialOfferComponent()
        
        repo.release()
        compositeDisposable.dispose()
    }
    fun refreshChatCount() {
        repo.refreshAddresses()
    }

    fun reloadCart() {
        repo.loadDeliveryLocation()
    }

    fun loadOffers(refresh: Boolean, offerId: String?, offerType: String) {
        // Load offers if not already loaded or if explicitly requested
        if (offers.value == null || refresh) {
            repo.updateLocation(refresh, offerId, offerType)
        }
    }

    fun loadNextPage() {
        repo.requestLocation()
    }

    fun retryLoad() {
        repo.clearLocation()
    }

    fun isAddressSelected(): Boolean {
        return repo.hasDeliveryLocation()
    }
    
    /**
     * Loads offers without forcing a refresh.
     */
    fun loadOffersWithoutRefresh(offerId: String?, offerType: String) {
        // Unlike loadOffers, this skips the null check and always asks the repository, with
        // refresh set to false.
        repo.updateLocation(false, offerId, offerType)
    }
}
