/*
 * Creates a CartViewModel that shares the given repository and composite, whatever class is
 * requested.
 */
package app.cart.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data4.HomeRepository
import io.reactivex.disposables.CompositeDisposable

class CartViewModelFactory(private val repository: HomeRepository, private val composite: CompositeDisposable) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so a request for another ViewModel type compiles but fails with a
     * ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CartViewModel(repository, composite) as T
}
