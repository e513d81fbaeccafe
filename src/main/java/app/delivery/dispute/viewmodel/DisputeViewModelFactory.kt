/*
 * Creates DisputeViewModel instances with the repository and disposable it was given.
 */
package app.delivery.dispute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.delivery.dispute.data.DisputeRepository
import io.reactivex.disposables.CompositeDisposable

internal class DisputeViewModelFactory(
    private val repo: DisputeRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so asking for any other ViewModel type fails with a
     * ClassCastException where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DisputeViewModel(repo, compositeDisposable) as T
    }
}
