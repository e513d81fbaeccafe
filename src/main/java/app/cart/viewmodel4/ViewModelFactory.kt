/*
 * Supplies CartViewModel to ViewModelProvider, passing every instance the one repository and
 * CompositeDisposable this factory holds.
 */
package app.cart.viewmodel4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data7.CartRepository
import io.reactivex.disposables.CompositeDisposable

class ViewModelFactory(
    private val repo: CartRepository,
    private val compositeDisposable: CompositeDisposable,
) :
    ViewModelProvider.Factory {
    /**
     * modelClass is never read, so any request yields a CartViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CartViewModel(
            repo,
            compositeDisposable
        ) as T
    }
}
