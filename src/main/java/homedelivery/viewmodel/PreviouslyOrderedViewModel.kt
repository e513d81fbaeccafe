/*
 * ViewModel that turns the item stream of CartView into LiveData and forwards UI actions to
 * CartView. The state stream is created lazily, and onCleared disposes the injected composite and
 * clears a registry component.
 */
package homedelivery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart3.CartView
import app.deeplink.ComponentRegistry
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.disposables.CompositeDisposable

class PreviouslyOrderedViewModel
internal constructor(private val repo: CartView, private val compositeDisposable: CompositeDisposable)
    : ViewModel() {

    // Subscribes on first access, and the subscription is held in compositeDisposable.
    val state: LiveData<Result<List<Any>>> by lazy {
        repo.getCartItems().toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Also ends any other subscriptions in the same composite, and anything added to it
        // afterwards is disposed at once.
        compositeDisposable.dispose()
        ComponentRegistry.clearPopularProductComponent()
    }

    fun addToCart(uiModel: DeliveryProductUiModel, position: Int) {
        repo.addItem(uiModel,position)
    }

    fun loadStores(refresh: Boolean = false) {
        // On the first call the value is null, so loading is requested; a later call with refresh
        // false does nothing.
        if (state.value == null || refresh) {
            repo.setLoading(refresh)
        }
    }

    fun selectStore(index: Int) {
        repo.removeItem(index)
    }
}
