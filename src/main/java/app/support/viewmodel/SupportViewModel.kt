/*
 * Exposes CancelOrderRepository streams as LiveData and forwards refresh and submit requests to
 * the repository. Results come back through those streams, not as return values.
 */
package app.support.viewmodel

import androidx.lifecycle.ViewModel
import app.cancelorder.data.CancelOrderRepository
import app.deeplink.ComponentRegistry
import app.extensions.getEmptyString
import app.extensions.toLiveData
import com.symelor.data.delivery.order.CancelOrderRequest
import io.reactivex.disposables.CompositeDisposable

class SupportViewModel(
        private val repo: CancelOrderRepository,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    var selectedCity = getEmptyString()
    var selectedArea = getEmptyString()


    /**
     * Lazy, so the subscription to repo.orders starts on first access and is tracked by
     * compositeDisposable.
     */
    val banners by lazy {
        repo.orders.toLiveData(compositeDisposable)
    }

    val shopDetails by lazy {
        repo.cancelResult.toLiveData(compositeDisposable)
    }

    /**
     * Clears the cancel-order component in ComponentRegistry along with this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        ComponentRegistry.clearCancelOrderComponent()
    }

    fun refresh() {
        repo.getCancelReasons()
    }

    /**
     * Passes the order id and request straight to the repository; the outcome is observed through
     * shopDetails.
     */
    fun submitRequest(orderId: String, request: CancelOrderRequest) {
        repo.cancelOrder(orderId, request)
    }


}
