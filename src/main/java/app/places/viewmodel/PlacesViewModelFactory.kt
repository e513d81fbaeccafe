/*
 * Creates PlacesViewModel from an AddressDataRepository and a CompositeDisposable. Each ViewModel
 * it creates gets the same disposable instance.
 */
package app.places.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.address.creation.AddressDataRepository
import io.reactivex.disposables.CompositeDisposable
class PlacesViewModelFactory(
    private val repo: AddressDataRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a PlacesViewModel whatever modelClass is requested, through an unchecked cast.
        return PlacesViewModel(repo, compositeDisposable) as T
    }
}
