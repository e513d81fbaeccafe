/*
 * Builds CancelOrderViewModel from the given repository and disposables.
 */
package app.cancelorder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.homedelivery.DeliveryRepository
import io.reactivex.disposables.CompositeDisposable

class CancelOrderViewModelFactory(
    private val repository: DeliveryRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a CancelOrderViewModel whatever modelClass asks for; the unchecked cast fails
        // only where the result is used as another type.
        return CancelOrderViewModel(repository, compositeDisposable) as T
    }
}
