package cart.home.viewmodel

import cart.clear.data.CartRepository
import io.reactivex.disposables.CompositeDisposable

/**
 *CartHomeViewModel Factory class for dependency injection
 * */
class CartHomeViewModelFactory(
    private val repository: CartRepository,
    private val compositeDisposable: CompositeDisposable
)
