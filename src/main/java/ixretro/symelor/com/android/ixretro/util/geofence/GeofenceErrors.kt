/*
 * Turns a geofencing status code into user-facing text by choosing a string resource id and
 * resolving it once through the given Context.
 */
package ixretro.symelor.com.android.ixretro.util.geofence

import android.content.Context
import com.google.android.gms.location.GeofenceStatusCodes
import ixretro.symelor.com.android.ixretro.R

/**
 * The message for a geofencing error code of a GeofencingEvent.
 */
fun getGeofenceErrorMessage(context: Context, errorCode: Int): String = context.getString(
    when (errorCode) {
        // Only these three codes get their own text; every other value falls to the unknown-error
        // string.
        GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> R.string.geofence_not_available
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> R.string.geofence_too_many_geofences
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> R.string.geofence_too_many_pending_intents
        else -> R.string.geofence_unknown_error
    }
)
