/*
 * Returns a new InitialTabViewModel for any requested modelClass. The cast to T is unchecked, so a
 * request for another class fails only where the result is used.
 */
package app.home.initialtab.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data6.HomeViewContract
import io.reactivex.disposables.CompositeDisposable

class StoreViewModelFactory(
    private val repo: HomeViewContract,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return InitialTabViewModel(repo, compositeDisposable) as T
    }
}
