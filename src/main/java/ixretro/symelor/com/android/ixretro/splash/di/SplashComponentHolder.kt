/*
 * Caches one DaggerSplashComponent built from MainApplication.coreComponent on first request, and
 * clearComponent drops it so the next getComponent builds a fresh one.
 */
package ixretro.symelor.com.android.ixretro.splash.di

import app.core.inject.MainApplication

object SplashComponentHolder {

    private var component: SplashComponent? = null

    fun getComponent(): SplashComponent {
        if (component == null) {
            val appComponent = MainApplication.coreComponent
            component = DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .build()
        }
        return component!!
    }

    fun clearComponent() {
        component = null
    }

}
