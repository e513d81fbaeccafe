package ixretro.symelor.com.android.ixretro.search.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import io.reactivex.disposables.CompositeDisposable
import ixretro.symelor.com.android.ixretro.splash.di.SplashComponentHolder
import ixretro.symelor.com.android.ixretro.splash.data.HomeView

/**
 * [SearchViewModel] acts as link between the UI and [HomeView]. It holds the startup steps LiveData
 * and updates it on refreshIfEmpty.
 *
 * @param repo repository
 * @param compositeDisposable disposes onViewModel cleared
 */

class SearchViewModel(private val repo: HomeView, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    val startupSteps by lazy { repo.getNavigationSubject().toLiveData(compositeDisposable) }

    val lottieHome: String by lazy { repo.getLottieHome().orEmpty() }
    val lottieOffer: String by lazy { repo.getLottieOffer().orEmpty() }
    val lottieOrder: String by lazy { repo.getLottieOrder().orEmpty() }
    val lottieSearch: String by lazy { repo.getLottieSearch().orEmpty() }
    val lottieShopfront: String by lazy { repo.getLottieShopfront().orEmpty() }
    val lottieShop: String by lazy { repo.getLottieShop().orEmpty() }

    /**
     * onCleared is invoked when the viewModel is cleared.
     * Removes the component from the holder and disposes the observers.
     */
    override fun onCleared() {
        super.onCleared()
        SplashComponentHolder.clearComponent()
        //disposes the observers
        compositeDisposable.dispose()
    }

    fun refreshIfEmpty() {
        if (startupSteps.value == null) repo.startNavigation()
    }

    fun logMarketingQuery(queryString: String) {
        repo.logMarketingQuery(queryString)
    }

}
