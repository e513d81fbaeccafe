/*
 * Declares fetching the store geofences around a latitude and longitude, wrapped in a
 * ResultEnvelope and delivered as a Single.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.data

import app.network.model.ResultEnvelope
import com.symelor.data.geofence.response.StoreGeofence
import io.reactivex.Single

interface GeofenceRemoteSource {

    fun fetchGeofences(latitude: Double, longitude: Double): Single<ResultEnvelope<StoreGeofence>>
}
