/*
 * Builds StoreListViewModel instances for ViewModelProvider, each given the same repository and
 * CompositeDisposable held by the factory.
 */
package app.store.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.shop.home.StoreViewRepository
import io.reactivex.disposables.CompositeDisposable

class StoreListViewModelFactory (
    private val repo: StoreViewRepository,
    private val compositeDisposable: CompositeDisposable
    ): ViewModelProvider.Factory {
    /**
     * Any modelClass yields a StoreListViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoreListViewModel(repo, compositeDisposable) as T
    }

}
