/*
 * ViewModelProvider factory that ignores the requested class and always builds a HomeViewModel
 * from the stored repository and disposable, with an unchecked cast to T.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.repository.CartRepository
import io.reactivex.disposables.CompositeDisposable

class HomeViewModelFactory(
    private val repo: CartRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        HomeViewModel(repo, compositeDisposable) as T
}
