/*
 * Builds CartViewModel instances that share one repo and one CompositeDisposable.
 */
package e.h.n.n.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.store.details.presenter.DetailsViewModel
import io.reactivex.disposables.CompositeDisposable

class CartViewModelFactory(
    private val repo: DetailsViewModel,
    private val compositeDisposable: CompositeDisposable,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and returns a CartViewModel cast unchecked to T, so it only serves
     * CartViewModel requests.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CartViewModel(repo, compositeDisposable) as T
    }

}
