/*
 * Creates OrderCompleteViewModel instances for ViewModelProvider.
 */
package app.ordercomplete.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.data.HomeDeliveryRepository
import io.reactivex.disposables.CompositeDisposable

class OrderCompleteViewModelFactory(private val repo: HomeDeliveryRepository,
                                    private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    /**
     * Every request yields a new OrderCompleteViewModel with this factory's repo and
     * CompositeDisposable, whatever modelClass names; the cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OrderCompleteViewModel(repo, compositeDisposable) as T
    }
}
