/*
 * Supplies a CartHomeViewModel built from the factory's repository and disposable.
 */
package cart.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cart.clear.data.CartRepository
import io.reactivex.disposables.CompositeDisposable

/**
 *CartHomeViewModel Factory class for dependency injection
 * */
class CartHomeViewModelFactory(
    private val repository: CartRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; every request returns a CartHomeViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CartHomeViewModel(
            repository,
            compositeDisposable
        ) as T
    }
}
