package app.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.CheckoutRepository

class RepositoryViewModelFactory(private val repo: CheckoutRepository, private val compositeDisposable: h.a.y.b) : ViewModelProvider.Factory {
    /**
     * Returns an ItemListViewModel for any modelClass; the cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ItemListViewModel(repo, compositeDisposable) as T
    }
}
