/*
 * Returns a RetailerViewModel built from the given repository and disposable for any requested
 * modelClass. The cast to T is unchecked, so callers must ask for RetailerViewModel.
 */
package retailer.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import store.review.data.StoreReviewsRepository

class RetailerViewModelFactory(private val repo: StoreReviewsRepository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RetailerViewModel(repo, compositeDisposable) as T
    }
}
