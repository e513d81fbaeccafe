/*
 * Gives the UI the cart state as LiveData and forwards item removal to the clear-cart
 * CartRepository.
 */
package cart.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import cart.clear.data.CartRepository
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import io.reactivex.disposables.CompositeDisposable

class CartHomeViewModel(
    private val repository: CartRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Delegates to clearCart, passing the store id and product id unchanged.
     */
    fun removeFromCart(storeId: String, productId: String) {
        repository.clearCart(storeId, productId)
    }

    fun getCartState(): LiveData<Result<CartItemsDataWrapper>> {
        return cartLiveData
    }

    /**
     * This is lazy, so getCartStream is converted only on the first getCartState call, and every
     * later call returns the same LiveData.
     */
    private val cartLiveData: LiveData<Result<CartItemsDataWrapper>> by lazy {
        repository.getCartStream()
            .toLiveData(compositeDisposable)
    }
}
