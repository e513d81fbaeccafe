/*
 * Creates CategoryViewModel from the given repository and CompositeDisposable.
 */
package app.category.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.ui.PreviouslyOrderedRepository
import io.reactivex.disposables.CompositeDisposable

class RepoViewModelFactory(
    private val repo: PreviouslyOrderedRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory is only valid when CategoryViewModel is
        // requested.
        return CategoryViewModel(repo, compositeDisposable) as T
    }
}
