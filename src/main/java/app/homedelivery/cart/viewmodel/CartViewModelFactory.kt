/*
 * Returns a CartViewModel for whatever modelClass is requested, so every instance it creates
 * shares this factory's repository and CompositeDisposable.
 */
package app.homedelivery.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.presenter.HomeDeliveryRepository
import io.reactivex.disposables.CompositeDisposable

class CartViewModelFactory(
    private val repo: HomeDeliveryRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass : Class<T>) : T  = CartViewModel( repo, compositeDisposable) as T

}
