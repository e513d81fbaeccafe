/*
 * Exposes the order repository's results as LiveData and forwards order selection to it; clearing
 * the ViewModel clears a component registry entry and disposes the subscriptions.
 */
package app.orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.deeplink.ComponentRegistry
import home.delivery.order.OrderRepository
import app.order.ui.OrderInProgressUiModel
import io.reactivex.disposables.CompositeDisposable

class OrdersViewModel(
    private val repository: OrderRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the subscription to repository.results starts on first access to orders and is held
     * in compositeDisposable.
     */
    val orders: LiveData<Result<List<OrderInProgressUiModel>>> by lazy {
        repository.results
            .toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        ComponentRegistry.clearDrateTecComponent()
        // After dispose, the disposable cancels anything added to it later.
        compositeDisposable.dispose()
    }

    fun selectOrder(selectedOrderId: String) {
        repository.selectOrder(selectedOrderId)
    }
}
