/*
 * Contract the splash screen uses to read animation strings, observe StartupFlow navigation, start
 * the startup decision and log a marketing query; HomePresenter implements it.
 */
package ixretro.symelor.com.android.ixretro.splash.data

import app.navigation2.StartupFlow
import io.reactivex.subjects.PublishSubject

interface HomeView {
    fun getLottieHome(): String?

    fun getLottieShopfront(): String?

    fun getLottieOffer(): String?

    fun getLottieOrder(): String?

    fun getLottieShop(): String?

    fun getLottieSearch(): String?

    fun getNavigationSubject(): PublishSubject<StartupFlow>

    fun startNavigation()

    fun logMarketingQuery(queryString: String)
}
