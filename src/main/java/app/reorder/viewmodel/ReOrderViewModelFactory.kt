/*
 * Returns a ReOrderViewModel built from the held repository and CompositeDisposable for every
 * request, ignoring modelClass. The cast to T is therefore unchecked, hence the suppression.
 */
package app.reorder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.address.data2.DeliveryRepository
import io.reactivex.disposables.CompositeDisposable

class ReOrderViewModelFactory(
    private val repo: DeliveryRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReOrderViewModel(
            repo,
            compositeDisposable
        ) as T
    }
}
