/*
 * Builds the search suggestions CartViewModel for a ViewModelProvider, passing it this repository
 * and the disposable container it disposes when cleared.
 */
package app.cart.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search.repository.SearchLocalSource
import io.reactivex.disposables.CompositeDisposable

class CartViewModelFactory(private val repo: SearchLocalSource, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {

    /**
     * Every requested class gets a CartViewModel, so the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CartViewModel(repo, compositeDisposable) as T
}
