/*
 * ViewModelProvider.Factory that builds a StoreViewModel from the repository and
 * CompositeDisposable it was given.
 */
package app.store.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.shop.store.StoreRepository
import io.reactivex.disposables.CompositeDisposable

class StoreViewModelFactory(
    private val repo: StoreRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so every request yields a StoreViewModel.
        return StoreViewModel(repo, compositeDisposable) as T
    }
}
