/*
 * Builds a FavouritesViewModel for ViewModelProvider, passing in the repository and disposables.
 */
package app.favourites.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import faq.data.FaqRepository
import io.reactivex.disposables.CompositeDisposable

class FavouritesViewModelFactory(
        private val repo: FaqRepository,
        private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so this factory returns a FavouritesViewModel whatever class is
        // requested.
        return FavouritesViewModel(repo, compositeDisposable) as T
    }

}
