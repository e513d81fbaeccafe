/*
 * Creates an OrdersViewModel from the repository and disposable this factory was built with.
 */
package app.orders.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import home.delivery.order.OrderRepository
import io.reactivex.disposables.CompositeDisposable

class OrdersViewModelFactory(
    private val repository: OrderRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not inspected; every request gets a new OrdersViewModel cast to T.
        return OrdersViewModel(repository, compositeDisposable) as T
    }
}
