/*
 * Exposes the repository's offers stream as LiveData and forwards load, retry and address checks
 * to the repository. offers is created lazily, so the subscription starts on first access.
 */
package app.coupons.offers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.offers.links.OfferComponents
import app.offers.data.OffersRepository
import app.extensions.toLiveData
import app.network.Result
import io.reactivex.disposables.CompositeDisposable

class OffersViewModel(
    private val repo: OffersRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    val offers: LiveData<Result<List<Any>>> by lazy {
        repo.uiState.toLiveData(compositeDisposable)
    }

    /**
     * Releases the repository, disposes every subscription in the shared container, then clears
     * the feature's component.
     */
    override fun onCleared() {
        super.onCleared()
        repo.unregister()
        compositeDisposable.dispose()
        OfferComponents.clearShopCouponOfferComponent()
    }

    fun refreshOffers(forceRefresh: Boolean) {
        // Skips loading once a value exists, unless forceRefresh is true.
        if (offers.value != null && !forceRefresh) return
        repo.loadOffers()
    }

    /**
     * Returns whatever repo.isLoggedIn() reports.
     */
    fun hasDeliveryAddress(): Boolean = repo.isLoggedIn()

    fun onRetry() {
        repo.register()
    }
}
