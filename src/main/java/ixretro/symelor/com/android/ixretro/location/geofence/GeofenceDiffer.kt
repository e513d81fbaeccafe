package ixretro.symelor.com.android.ixretro.location.geofence

import app.core.inject.MainApplication
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.symelor.data.geofence.entity.StoreGeofenceModel
import ixretro.symelor.com.android.ixretro.geofence.receiver.GeofenceBroadcastReceiver
import java.util.concurrent.TimeUnit

/**
 * Brings the geofences registered with the geofencing client in line with the stores just saved:
 * those gone or changed are removed, the new or changed ones are added. A dwell in one of them
 * reaches GeofenceBroadcastReceiver.
 */
object GeofenceDiffer {

    fun diff(old: List<StoreGeofenceModel>, new: List<StoreGeofenceModel>) {
        val context = MainApplication.coreComponent.context
        val client = LocationServices.getGeofencingClient(context)
        val removed = old.filter { it !in new }.map { it.id }
        if (removed.isNotEmpty()) client.removeGeofences(removed)

        val added = new.filter { it !in old }
        if (added.isEmpty()) return
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
            .addGeofences(added.map {
                Geofence.Builder()
                    .setRequestId(it.id)
                    .setCircularRegion(it.location.latitude, it.location.longitude, it.radius)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setLoiteringDelay(TimeUnit.MINUTES.toMillis(1).toInt())
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                    .build()
            })
            .build()
        client.addGeofences(request, GeofenceBroadcastReceiver.createPendingIntent(context))
    }
}
