/*
 * Bridges the repository's streams to LiveData for the cart screen and forwards user actions to
 * the repository. Both LiveData fields are created lazily on first access and bound to the shared
 * CompositeDisposable. onCleared unregisters from the repository, clears the registry's component,
 * then disposes that composite.
 */
package app.homedelivery.cart.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.cart.presenter.HomeDeliveryRepository
import app.repeatorder.RepeatOrderTitleStoreUiModel
import app.repeatorder.RepeatOrderUiModel
import app.deeplink.ComponentRegistry
import io.reactivex.disposables.CompositeDisposable

class CartViewModel(private val repo: HomeDeliveryRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    val cartItems by lazy { repo.observeOrders().toLiveData(compositeDisposable) }
    val cartSummary by lazy { repo.observeCartSummary().toLiveData(compositeDisposable) }


    var state = RepeatOrderTitleStoreUiModel()

    override fun onCleared() {
        super.onCleared()
        repo.unregisterCartUpdateReceiver()
        ComponentRegistry.clearRepeatOrderComponent()
        compositeDisposable.dispose()
    }

    fun selectStore(storeId: String) {
        repo.addStoreProductsToCart(storeId)
    }

    fun updateItem(item: RepeatOrderUiModel, position: Boolean) {
        repo.updateOrder(item, position)
    }

    fun loadCartIfNeeded() {
        // A null value means no summary has arrived yet, so once one exists the request is
        // skipped.
        if (cartSummary.value == null) {
            repo.observeCartSummaryUpdates()
        }
    }

    fun fetchProducts(storeId: String, forceReload: Boolean = false) {
        // forceReload bypasses the cached-value check, and state is passed as it stands at call
        // time.
        if (cartItems.value == null || forceReload)
            repo.loadOrderedProducts(storeId, state)
    }

    fun clearCart() {
        repo.registerCartUpdateReceiver()
    }

    fun applyPromoCode(promoCode: String) {
        repo.loadMoreOrderedProducts(promoCode)
    }
}
