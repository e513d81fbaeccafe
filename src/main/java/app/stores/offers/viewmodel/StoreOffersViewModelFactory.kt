/*
 * Each create call returns a new StoreOffersViewModel, whatever modelClass asks for. Every model
 * it makes receives the same repository and the same CompositeDisposable instance.
 */
package app.stores.offers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.stores.bestrated.data.BestRatedRepository
import io.reactivex.disposables.CompositeDisposable

class StoreOffersViewModelFactory(private val repository: BestRatedRepository,
							private val disposables: CompositeDisposable) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StoreOffersViewModel(repository, disposables) as T
}
