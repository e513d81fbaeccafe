/*
 * Declares the injector that fills a GeofenceRefreshJob's @Inject fields.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.di

import ixretro.symelor.com.android.ixretro.geofence.refresh.GeofenceRefreshJob

interface GeofenceRefreshComponent {

    fun inject(job: GeofenceRefreshJob)
}
