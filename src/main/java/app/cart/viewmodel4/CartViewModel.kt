/*
 * Exposes cart state from CartRepository as LiveData and forwards screen actions to repository
 * calls. Each LiveData is created on first read from a repository stream and converted with the
 * shared CompositeDisposable. onCleared tears down in a fixed order: first the repository's own
 * work, then that disposable, then the registry's recently ordered products component.
 */
package app.cart.viewmodel4

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.data7.CartRepository
import app.deeplink.ComponentRegistry
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.disposables.CompositeDisposable

class CartViewModel(
    private val repo: CartRepository,
    private val compositeDisposable: CompositeDisposable,
) : ViewModel() {

    /**
     * Because of by lazy, observeCartItems runs once, on first access, and every later read
     * returns the same LiveData.
     */
    val items: LiveData<Result<List<DeliveryProductUiModel>>> by lazy {
        repo.observeCartItems().toLiveData(compositeDisposable)
    }

    val itemCount: LiveData<Int> by lazy {
        repo.observeCartItemCount().toLiveData(
            compositeDisposable
        )
    }

    val latestId: LiveData<Long> by lazy { repo.observeCartCount().toLiveData(compositeDisposable) }

    val total: LiveData<Int> by lazy { repo.observeUnreadCount().toLiveData(compositeDisposable) }

    override fun onCleared() {
        super.onCleared()
        repo.disposeAll()
        compositeDisposable.dispose()
        ComponentRegistry.clearRecentlyOrderedProductsComponent()
    }

    fun refresh() {
        repo.refreshCart()
    }

    fun retry() {
        repo.clearCart()
    }

    /**
     * With no argument, enabled is false, so calling it bare switches auto sync off.
     */
    fun setSyncEnabled(enabled: Boolean = false) = repo.setAutoSync(enabled)

    fun clearSelection() {
        repo.syncCart()
    }

    fun fetchNotificationCount() = repo.syncCart()

    fun signOut() {
        repo.loadCart()
    }

    fun addItemToCart(storedId: String, productId: String, quantity: Int) {
        repo.updateCartItem(storedId, productId, quantity)
    }
}
