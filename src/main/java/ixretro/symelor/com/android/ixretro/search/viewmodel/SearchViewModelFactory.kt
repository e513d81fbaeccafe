package ixretro.symelor.com.android.ixretro.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ixretro.symelor.com.android.ixretro.splash.data.HomeView

/**
 * [SearchViewModelFactory] creates and returns instance of [SearchViewModel] by injecting repository and disposables passed to it
 *
 * @param compositeDisposable disposables of the view model
 */

class SearchViewModelFactory(private val repo: HomeView, private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) :
        ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(repo, compositeDisposable) as T
}
