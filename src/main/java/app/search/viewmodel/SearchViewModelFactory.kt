/*
 * Creates SearchViewModel for ViewModelProvider, ignoring modelClass. Requesting any other type
 * therefore fails with ClassCastException where the result is used.
 */
package app.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data5.HomeDeliveryRepository
import io.reactivex.disposables.CompositeDisposable

class SearchViewModelFactory(
    private val repo: HomeDeliveryRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchViewModel(repo, compositeDisposable) as T
    }
}
