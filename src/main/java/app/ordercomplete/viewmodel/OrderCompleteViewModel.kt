/*
 * Backs the order-complete screen with three lazily built LiveData streams taken from
 * HomeDeliveryRepository, and forwards screen actions to repository calls. Building the model
 * clears the cart. Clearing the model refreshes repository data, drops the orders home component
 * and disposes the injected CompositeDisposable.
 */
package app.ordercomplete.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.deeplink.ComponentRegistry
import app.home.data.HomeDeliveryRepository
import app.order.ui.ChatGroupWithOrderModel
import io.reactivex.disposables.CompositeDisposable

class OrderCompleteViewModel(
    private val repo: HomeDeliveryRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel(){

    val storeId: String by lazy { repo.getStoreId() }
    var showError = false
    var loading = false

    /**
     * Lazy, so the repository stream is subscribed only on first access, which loadOrders also
     * triggers.
     */
    val items: LiveData<Result<List<Any>>> by lazy {
        repo.observeSummary().toLiveData(compositeDisposable)
    }

    val orderDetails: LiveData<Result<ChatGroupWithOrderModel>> by lazy {
        repo.observeOrders().toLiveData(compositeDisposable)
    }

    val paymentState: LiveData<Result<Boolean>> by lazy {
        repo.observeCartStatus().toLiveData(compositeDisposable)
    }

    init {
        repo.clearCart()
    }

    fun refreshDetails() {
        repo.startPolling()
    }


    fun refreshCart() {
        repo.reloadDeliveryInfo()
    }

    override fun onCleared() {
        super.onCleared()
        repo.refreshData()
        ComponentRegistry.clearOrdersHomeComponent()
        compositeDisposable.dispose()
    }

    fun fetchOffers() {
        repo.notifyChanges()
    }

    fun fetchPayments() {
        repo.stopPolling()
    }

    // Loads only when nothing is loaded yet, unless forced.
    fun loadOrders(sectionId: Long = 0, force: Boolean = false) {
        val value = items.value
        // items.value stays null until the first emission, so an unforced call such as
        // loadOrders() requests sectionId 0 each time until data arrives.
        if (value == null || force) {
            repo.updateOrderStatus(sectionId, force)
        }
    }

    fun selectStore(storeId: String) {
        repo.setDeliveryStore(storeId)
    }

    fun isCartReady() = repo.hasSelectedLocation()
}
