/*
 * Creates OffersViewModel from the injected repository and disposable container, casting it to the
 * requested type.
 */
package app.coupons.offers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.offers.data.OffersRepository
import io.reactivex.disposables.CompositeDisposable

class OffersViewModelFactory(
    private val repo: OffersRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, and the factory always builds an OffersViewModel, hence the
        // suppressed unchecked cast.
        return OffersViewModel(repo, compositeDisposable) as T
    }
}
