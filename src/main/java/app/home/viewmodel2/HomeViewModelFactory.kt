/*
 * Builds a HomeViewModel for any request, and every view model it creates shares the same
 * repository and CompositeDisposable.
 */
package app.home.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.remote.OffersRepository
import io.reactivex.disposables.CompositeDisposable

class HomeViewModelFactory(private val repository: OffersRepository, private val compositeDisposable: CompositeDisposable) :
    ViewModelProvider.Factory {

    /**
     * modelClass is never consulted, and the result is cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(repository, compositeDisposable) as T
    }

}
