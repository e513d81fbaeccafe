package cart.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cart.clear.view.data.ClearCartRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * Always builds a CartHomeViewModel, whatever modelClass asks for, using this factory's repository
 * and disposable.
 */
class CartHomeViewModelFactory(
    private val repository: ClearCartRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CartHomeViewModel(
            repository,
            compositeDisposable
        ) as T
    }
}
