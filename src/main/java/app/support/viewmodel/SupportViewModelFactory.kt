/*
 * Supplies SupportViewModel instances to ViewModelProvider, passing in the repository and
 * CompositeDisposable it was built with.
 */
package app.support.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cancelorder.data.CancelOrderRepository
import io.reactivex.disposables.CompositeDisposable

@Suppress("UNCHECKED_CAST")
class SupportViewModelFactory(
        private val repo: CancelOrderRepository,
        private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so requesting any other ViewModel type fails with a
     * ClassCastException where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SupportViewModel(repo, compositeDisposable) as T
    }

}
