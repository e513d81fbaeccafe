/*
 * Performs one synchronous geofence refresh. It resolves a location, reads the stored geofences,
 * fetches nearby ones remotely, saves the remote list and passes the old and new lists to
 * GeofenceDiffer. Every step blocks through blockingGet, so refresh belongs off the main thread,
 * as inside the job. Any exception is logged to analytics and turned into false.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.data

import android.util.Log
import app.extensions.tryAgain as retryAfterDelay
import com.symelor.core.utils.LocationProvider
import com.symelor.data.geofence.entity.StoreGeofenceModel
import analytics.AnalyticsHolder
import ixretro.symelor.com.android.ixretro.location.geofence.GeofenceDiffer
import java.util.concurrent.TimeUnit

class LocationGeofenceRefresher(
        private val locationProvider: LocationProvider,
        private val local: GeofenceLocalSource,
        private val remote: GeofenceRemoteSource
) : GeofenceRefresher {

    /**
     * Location updates start once per instance at construction, not on each refresh.
     */
    init {
        locationProvider.startUpdates()
    }

    override fun refresh(): Boolean {
        try {
            // ambWith takes whichever source signals first: the single location request, or the
            // subject's first emission. The subject falls back to getLastLocation, evaluated here
            // eagerly, if it completes empty. Either source must answer within 10 seconds, or a
            // TimeoutException is signalled.
            val latLngSingle = locationProvider.getLocationSingle()
                    .ambWith(
                            locationProvider.getLocationSubject()
                                    .first(locationProvider.getLastLocation())
                    )
                    .timeout(10, TimeUnit.SECONDS)
            val simpleLatLng = latLngSingle.retryAfterDelay(2L).blockingGet()
            // check simpleLatLng
            if (simpleLatLng.format().isBlank()) {
                // location is blank
                Log.d("GeofenceRefreshNow", "location blank")
                return false
            }

            // location seems ok

            val geofencesFromLocal = local.getGeofences().blockingGet()
            val geofencesFromInternet = remote.fetchGeofences(
                    simpleLatLng.latitude,
                    simpleLatLng.longitude
            ).blockingGet()

            val geofencesFromRemote = geofencesFromInternet.results
            // Each remote result becomes a StoreGeofenceModel in the same order. An empty result
            // list still saves and diffs an empty list.
            val storeGeofences = mutableListOf<StoreGeofenceModel>()
            geofencesFromRemote.forEach {
                storeGeofences.add(StoreGeofenceModel(it))
            }

            // put the stuff in the db
            local.saveGeofences(storeGeofences)

            // refresh locally as well
            GeofenceDiffer.diff(geofencesFromLocal, storeGeofences)
            return true
        } catch (e: Exception) {
            AnalyticsHolder.instance.logException(e)
            return false
        }
    }
}
