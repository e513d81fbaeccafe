package ixretro.symelor.com.android.ixretro.search.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import ixretro.symelor.com.android.ixretro.splash.di.SplashComponentHolder
import ixretro.symelor.com.android.ixretro.splash.data.HomeView

/**
 * [SearchViewModel] acts as link between the UI and [HomeView]. It holds the search results LiveData
 * and updates it on refreshIfEmpty.
 *
 * @param repo repository
 * @param compositeDisposable disposes onViewModel cleared
 */

class SearchViewModel(private val repo: HomeView, private val compositeDisposable: h.a.y.b) : ViewModel() {

    val searchResults by lazy { toLiveData(repo.navigationSubject, compositeDisposable) }

    val hintText: String by lazy { repo.lottieHome }
    val emptyMessage: String by lazy { repo.lottieOffer }
    val errorMessage: String by lazy { repo.lottieOrder }
    val loadingMessage: String by lazy { repo.lottieSearch }
    val retryLabel: String by lazy { repo.lottieShopfront }
    val cancelLabel: String by lazy { repo.lottieShop }

    /**
     * onCleared is invoked when the viewModel is cleared.
     * Removes the component from the holder and disposes the observers.
     */
    override fun onCleared() {
        super.onCleared()
        SplashComponentHolder.clearComponent()
        //disposes the observers
        compositeDisposable.d()
    }

    fun refreshIfEmpty() {
        if (searchResults.value == null) repo.startNavigation()
    }

    fun search(queryString: String) {
        repo.trackSearchQuery(queryString)
    }

}
