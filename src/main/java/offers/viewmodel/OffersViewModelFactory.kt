/*
 * Returns a new OffersViewModel over the same CartSession and CompositeDisposable for any
 * requested class; the unchecked cast fails only where the caller uses a mismatched type.
 */
package offers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data2.CartSession
import io.reactivex.disposables.CompositeDisposable

class OffersViewModelFactory(
    private val repo: CartSession,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OffersViewModel(repo, compositeDisposable) as T
}
