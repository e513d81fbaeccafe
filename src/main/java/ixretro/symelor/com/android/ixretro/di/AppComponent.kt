package ixretro.symelor.com.android.ixretro.di

import ixretro.symelor.com.android.ixretro.home.view.HomeActivity

/**
 * The home screen's graph over AppDependencies; DaggerAppComponent builds it.
 */
interface AppComponent {
    fun inject(homeActivity: HomeActivity)
}
