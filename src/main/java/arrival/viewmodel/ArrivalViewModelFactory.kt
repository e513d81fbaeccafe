/*
 * Builds an ArrivalViewModel from the given LocationSource and CompositeDisposable for any
 * requested class; the unchecked cast assumes callers request only ArrivalViewModel.
 */
package arrival.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.repository2.LocationSource
import io.reactivex.disposables.CompositeDisposable

class ArrivalViewModelFactory(private val repository: LocationSource,
                              private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ArrivalViewModel(repository, compositeDisposable) as T
    }

}
