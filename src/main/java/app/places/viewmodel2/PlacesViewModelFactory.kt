/*
 * Builds a PlacesViewModel from the held repository and disposable whatever class is requested,
 * casting it to the requested type.
 */
package app.places.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.places.data.PlacesRepository
import io.reactivex.disposables.CompositeDisposable

class PlacesViewModelFactory(private val repo: PlacesRepository, private val compositeDisposable: CompositeDisposable): ViewModelProvider.Factory {
  override fun <T: ViewModel> create(modelClass: Class<T>): T {
    return PlacesViewModel(repo, compositeDisposable) as T
  }

}
