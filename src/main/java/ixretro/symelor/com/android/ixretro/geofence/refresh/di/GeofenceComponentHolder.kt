/*
 * Lazily builds and caches one GeofenceRefreshComponent from the application's core component.
 * clear drops the cache, so the next getComponent call builds a new one.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.di

import app.core.inject.MainApplication

object GeofenceComponentHolder {

    // initialized when it is needed
    private var component: GeofenceRefreshComponent? = null

    fun clear() {
        component = null
    }

    fun getComponent(): GeofenceRefreshComponent {
        if (component == null) {
            component = DaggerGeofenceRefreshComponent.builder()
                    .coreComponent(MainApplication.coreComponent)
                    .build()
        }
        return component as GeofenceRefreshComponent
    }
}
