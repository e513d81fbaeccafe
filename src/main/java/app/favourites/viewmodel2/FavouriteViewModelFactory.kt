/*
 * This factory hands out a FavouriteViewModel built from the injected repository and disposable.
 */
package app.favourites.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.favourites.data.FavouritesRepository
import io.reactivex.disposables.CompositeDisposable

class FavouriteViewModelFactory(
    private val repo: FavouritesRepository,
    private val compositeDisposable: CompositeDisposable,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the cast is unchecked because T is erased at run time.
        return FavouriteViewModel(repo, compositeDisposable) as T
    }
}
