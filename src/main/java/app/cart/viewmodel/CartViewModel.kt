/*
 * Exposes the cart repository to the UI. The two LiveData wrap the repository's subjects, and the
 * update methods forward straight to repository calls. When cleared, it disposes the shared
 * subscriptions, has the repository unregister its receiver and clears a registry component.
 */
package app.cart.viewmodel

import androidx.lifecycle.ViewModel
import app.cart.data3.CartRepository
import app.deeplink.ComponentRegistry
import app.extensions.getEmptyString
import app.extensions.toLiveData
import io.reactivex.disposables.CompositeDisposable

class CartViewModel constructor(
    private val repo: CartRepository,
    private val compositeDisposable: CompositeDisposable,
) : ViewModel() {
    var loading: Boolean = false
    var position: Int = 0
    var currentStoreId: String = getEmptyString()
    val offlineMode: Boolean = repo.isCheckoutReady()
    /**
     * Lazy, so the subject is subscribed only when the UI first reads it, and emissions before
     * that are lost.
     */
    val cartCountLiveData by lazy {
        repo.cartCountSubject.toLiveData(compositeDisposable)
    }
    val productLiveData by lazy {
        repo.productSubject.toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        repo.refresh()
        ComponentRegistry.clearSyviRiaComponent()
    }

    fun refreshCart() {
        repo.clearCache()
    }

    fun updateProduct(
        storeId: String,
        productId: String
    ) {
        repo.fetchCart(storeId, productId)
    }

    fun updateItemQuantity(
        storedId: String,
        productId: String,
        quantity: Int, position: Int
    ) {
        repo.fetchCartItems(storedId, productId, quantity, position)
    }
}
