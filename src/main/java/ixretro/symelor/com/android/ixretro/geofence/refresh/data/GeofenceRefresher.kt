/*
 * A contract for one refresh pass that reports success as a Boolean.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.data

interface GeofenceRefresher {

    fun refresh(): Boolean
}
