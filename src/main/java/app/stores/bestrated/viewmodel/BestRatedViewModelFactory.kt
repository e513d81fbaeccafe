/*
 * ViewModelProvider factory that builds BestRatedViewModel from the injected repository and
 * CompositeDisposable.
 */
package app.stores.bestrated.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bestdeals.repository.BestDealsRepository
import io.reactivex.disposables.CompositeDisposable

@Suppress("UNCHECKED_CAST")
class BestRatedViewModelFactory(
    private val repo: BestDealsRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns BestRatedViewModel; the cast is unchecked, hence the
     * suppression.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BestRatedViewModel(repo, compositeDisposable) as T
    }

}
