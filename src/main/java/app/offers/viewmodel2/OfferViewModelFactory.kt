/*
 * Builds an OfferViewModel from the repository and disposable container it was given.
 */
package app.offers.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.offers.repository.OffersLocalSource
import io.reactivex.disposables.CompositeDisposable

class OfferViewModelFactory(private val repository: OffersLocalSource, private val compositeDisposable: CompositeDisposable)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast returns an OfferViewModel whatever modelClass is requested.
        return OfferViewModel(repository, compositeDisposable) as T
    }
}
