/*
 * Holds a single lazily built component, created from MainApplication.coreComponent on the first
 * getComponent call and rebuilt after clearComponent sets it back to null.
 */
package ixretro.symelor.com.android.ixretro.notification.di

import app.core.inject.MainApplication

object NotificationLoggerComponentHolder {

    private var component: NotificationLoggerComponent? = null

    fun getComponent(): NotificationLoggerComponent {
        if (component == null) {
            val appComponent = MainApplication.coreComponent
            component = DaggerProfileComponent.builder()
                .appComponent(appComponent)
                .build()
        }
        return component!!
    }

    fun clearComponent() {
        component = null
    }

}
