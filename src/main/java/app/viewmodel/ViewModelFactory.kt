/*
 * Creates MapViewModel for ViewModelProvider, passing every instance this factory's repository and
 * composite disposable.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.address.signup.ConfirmLocationRepository
import io.reactivex.disposables.CompositeDisposable

class ViewModelFactory(
    private val repo: ConfirmLocationRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; any class other than MapViewModel fails the unchecked cast at the
     * caller.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MapViewModel(repo, compositeDisposable) as T
    }
}
