/*
 * Exposes the store repository's stream as LiveData and refreshes it; clearing tears down the
 * repository, the stores home component and the disposables.
 */
package store.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.home.stores.StoreRepository
import app.routing2.StoresComponents
import io.reactivex.disposables.CompositeDisposable

class StoreHomeReferViewModel(private val repo: StoreRepository,
                              private val compositeDisposable: CompositeDisposable)
    : ViewModel() {

    /**
     * observeStores is called only on first access to items.
     */
    val items: LiveData<Result<List<Any>>>  by lazy {
        repo.observeStores().toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        repo.clear()
        StoresComponents.clearStoresHomeComponent()
        compositeDisposable.dispose()
    }

    fun refresh(forced: Boolean) {
        // Refreshes when nothing has arrived yet, when forced, or while the latest value is a
        // Progress state.
        if (items.value == null || forced || items.value is Result.Progress) {
            repo.refresh()
        }
    }

    fun reload() =
        repo.dispose()
}
