/*
 * Exposes place search results from the repository as LiveData and starts searches with the
 * current query.
 */
package app.places.viewmodel2

import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString as emptyString
import app.extensions.toLiveData
import app.places.data.PlacesRepository
import io.reactivex.disposables.CompositeDisposable

class PlacesViewModel(private val repo: PlacesRepository, private val compositeDisposable: CompositeDisposable): ViewModel() {
  /**
   * Created on first access, so the repository stream is converted only once per view model.
   */
  val addresses by lazy {  repo.results().toLiveData(compositeDisposable) }
  var query = emptyString()

  fun search() {
    repo.search(query)
  }

  override fun onCleared() {
    compositeDisposable.clear()
    super.onCleared()
  }
}
