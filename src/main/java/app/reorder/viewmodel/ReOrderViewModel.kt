/*
 * Exposes a past order and an address result as LiveData, each converted lazily from a
 * DeliveryRepository stream on first access. Screen actions are forwarded straight to that
 * repository. fetchOrder starts a load only while no order is held, unless forced, and onCleared
 * disposes the shared subscriptions.
 */
package app.reorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.deeplink.ComponentRegistry
import app.address.data2.DeliveryRepository
import app.reorder.model.ReOrderUiModel
import io.reactivex.disposables.CompositeDisposable

class ReOrderViewModel(
    private val repo: DeliveryRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    val orderLiveData: LiveData<Result<ReOrderUiModel>> by lazy {
        repo.observeDeliveryDetails().toLiveData(compositeDisposable)
    }

    val resultLiveData: LiveData<Result<Unit>> by lazy {
        repo.observeAddresses().toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        // Clears the registry's re-order component whenever this ViewModel is destroyed.
        ComponentRegistry.clearReOrderComponent()
    }

    fun refreshOrder() {
        repo.clearCache()
    }

    internal fun retryOrder() {
        repo.refresh()
    }

    internal fun fetchOrder(
        orderId: String,
        isForce: Boolean = false,
        showLoader: Boolean = false
    ) {
        // Reading orderLiveData here creates it on first use. A null value means no order has
        // arrived yet, so the load proceeds, and isForce skips the check.
        if (orderLiveData.value == null || isForce) {
            repo.saveDeliveryLocation(orderId, showLoader)
        }
    }

    fun selectAddress(addressId: String) {
        repo.selectAddress(addressId)
    }

    val storeName: String
        get() = repo.getSelectedAddressId()
}
