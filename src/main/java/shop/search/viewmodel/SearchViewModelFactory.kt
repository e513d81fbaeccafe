/*
 * Lets ViewModelProvider build SearchViewModel with an injected repository and disposable
 * composite.
 */
package shop.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data8.CartRepository

class SearchViewModelFactory(private val repo: CartRepository, private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory returns a SearchViewModel whichever class is
        // requested.
        return SearchViewModel(repo, compositeDisposable) as T
    }
}
