/*
 * Factory that ignores the requested class and always builds an OffersViewModel from the same
 * repository and CompositeDisposable.
 */
package app.homedelivery.offers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart2.DeliveryRepository
import io.reactivex.disposables.CompositeDisposable

class OffersViewModelFactory(
    private val repo: DeliveryRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every view model made here shares this one composite, and the onCleared of any of them
        // disposes it.
        return OffersViewModel(repo, compositeDisposable) as T
    }
}
