/*
 * Dagger component contract that injects dependencies into SplashActivity.
 */
package ixretro.symelor.com.android.ixretro.splash.di

import ixretro.symelor.com.android.ixretro.splash.view.SplashActivity

interface SplashComponent {

    fun inject(activity: SplashActivity)

}
