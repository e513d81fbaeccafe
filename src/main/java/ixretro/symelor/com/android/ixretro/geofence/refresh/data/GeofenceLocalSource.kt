/*
 * Declares local storage of store geofences: reading them all as a Single, and saving a list with
 * no result.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.data

import com.symelor.data.geofence.entity.StoreGeofenceModel
import io.reactivex.Single

interface GeofenceLocalSource {

    fun getGeofences(): Single<List<StoreGeofenceModel>>

    fun saveGeofences(geofences: List<StoreGeofenceModel>)
}
