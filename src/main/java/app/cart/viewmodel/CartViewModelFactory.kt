/*
 * Returns a CartViewModel for any requested modelClass, passing on the injected repository and
 * CompositeDisposable; because the cast is unchecked, modelClass is never inspected.
 */
package app.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data3.CartRepository
import io.reactivex.disposables.CompositeDisposable

class CartViewModelFactory constructor(
    private val repo: CartRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CartViewModel(repo, compositeDisposable) as T
    }

}
