/*
 * This exposes the repository's favourites stream as LiveData and asks the repository to refresh
 * only while no value has arrived yet. The subscription is held in the injected
 * CompositeDisposable, which is disposed together with the favourite home component when the
 * ViewModel is cleared.
 */
package app.favourites.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.account.deeplink.ComponentHolder
import app.extensions.toLiveData
import app.favourite.model.FavouriteItem
import app.favourites.data.FavouritesRepository
import app.network.Result
import io.reactivex.disposables.CompositeDisposable

class FavouriteViewModel(
    private val repo: FavouritesRepository,
    private val compositeDisposable: CompositeDisposable,
) : ViewModel() {
    
    val favourites: LiveData<Result<List<FavouriteItem>>> by lazy {
        repo.favourites.toLiveData(compositeDisposable)
    }
    
    fun loadIfEmpty() {
        // Reading favourites here creates the lazy LiveData on first access.
        if (favourites.value == null) {
            repo.refresh()
        }
    }
    
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentHolder.clearFavouriteHomeComponent()
    }
}
