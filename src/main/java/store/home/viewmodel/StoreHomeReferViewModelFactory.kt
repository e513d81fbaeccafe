/*
 * Builds StoreHomeReferViewModel for ViewModelProvider from a store repository and a disposable.
 */
package store.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.stores.StoreRepository
import io.reactivex.disposables.CompositeDisposable

class StoreHomeReferViewModelFactory(private val repo: StoreRepository, private val compositeDisposable: CompositeDisposable)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
     // Unchecked cast: whatever modelClass is requested, this returns a StoreHomeReferViewModel.
     return StoreHomeReferViewModel(repo, compositeDisposable) as T
    }
}
