/*
 * Creates StoreSearchViewModel for ViewModelProvider whatever class is requested, handing every
 * instance the same repository and CompositeDisposable that this factory holds.
 */
package store.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import app.shopping.repository.StoreRepository

class StoreSearchViewModelFactory(private val repo: StoreRepository, private val compositeDisposable: CompositeDisposable)
  : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoreSearchViewModel(repo, compositeDisposable) as T
    }
}
