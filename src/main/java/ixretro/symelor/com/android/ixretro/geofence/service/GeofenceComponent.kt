/*
 * Lets the service receive its injected repository, preferences and API fields through member
 * injection.
 */
package ixretro.symelor.com.android.ixretro.geofence.service

interface GeofenceComponent {
    fun inject(service: GeofenceHandlerService)
}
