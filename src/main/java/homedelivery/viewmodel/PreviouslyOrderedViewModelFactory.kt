/*
 * ViewModelProvider factory that always builds a PreviouslyOrderedViewModel, whatever class is
 * requested. Every view model it creates shares the same CartView and composite disposable.
 */
package homedelivery.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart3.CartView
import io.reactivex.disposables.CompositeDisposable

@Suppress("UNCHECKED_CAST")
class PreviouslyOrderedViewModelFactory(
    private val repo: CartView, private val compositeDisposable: CompositeDisposable)
    : ViewModelProvider.Factory
{
    // The unchecked cast means a request for another ViewModel type fails where the result is
    // used.
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PreviouslyOrderedViewModel(repo, compositeDisposable) as T
}
