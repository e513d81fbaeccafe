/*
 * Creates ItemListViewModel and hands every instance the same repository and CompositeDisposable
 * that the factory holds.
 */
package app.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.CheckoutRepository
import io.reactivex.disposables.CompositeDisposable

class RepositoryViewModelFactory(private val repo: CheckoutRepository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ItemListViewModel(repo, compositeDisposable) as T
    }
}
