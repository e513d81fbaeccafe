/*
 * Wraps the fused location client and keeps one mutable LatLng as the current position.
 * startUpdates checks fine-location permission, seeds the position from the last known fix, and
 * requests periodic high-accuracy updates once a location settings check succeeds. Each fix and
 * each setLocation call overwrites that LatLng and pushes it to a BehaviorSubject. stopUpdates
 * removes the same callback, so it pairs with startUpdates. getLocationSingle is separate: it
 * reads the last known fix once and errors when there is none.
 */
package com.symelor.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.subjects.BehaviorSubject
import pub.devrel.easypermissions.EasyPermissions

class LocationProvider(private val context: Context) {
    /**
     * Updates come every 10 s, no faster than every 5 s, and only after the device moves at least
     * 50 m.
     */
    private val locationRequest = LocationRequest().apply {
        interval = 10000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        smallestDisplacement = 50f
    }
    /**
     * One instance, changed in place by setLocation. getLastLocation and every subject emission
     * hand out this same object, so holders see later changes.
     */
    private val lastLocation: LatLng = LatLng()
    private val locationSubject = BehaviorSubject.create<LatLng>()

    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Built on the first startUpdates call that passes the permission check, from the same request
     * used for updates.
     */
    private val settingsRequest by lazy {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.build()
    }

    /**
     * Kept as a field because removeLocationUpdates must receive the same instance that was
     * registered.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            result.lastLocation?.let {
                updateLocation(it)
            }
        }
    }

    /**
     * Returns 0,0 until a fix or a setLocation call has arrived.
     */
    fun getLastLocation(): LatLng = lastLocation

    /** Ends the periodic updates that startUpdates requested. */
    fun stopUpdates() {
        fusedClient.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    fun getLocationSingle(): Single<LatLng> {
        return Single.create(object : SingleOnSubscribe<LatLng> {
            override fun subscribe(emitter: SingleEmitter<LatLng>) {
                // LastLocationCallback turns a null fix into an error. A failed task errors the
                // Single only while the subscriber is still attached.
                fusedClient.lastLocation.addOnSuccessListener(LastLocationCallback(emitter))
                    .addOnFailureListener { if (!emitter.isDisposed) emitter.onError(it) }
            }
        })
    }

    fun getLocationSubject(): BehaviorSubject<LatLng> {
        return locationSubject
    }

    @SuppressLint("MissingPermission")
    fun startUpdates() {
        // Only fine location is checked; without it the method logs and returns, with nothing
        // requested.
        if (!EasyPermissions.hasPermissions(
                context,
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            Log.d("LocationProvider", "startUpdates() - No location permissions")
            return
        }

        Log.d("LocationProvider", "startUpdates() - Starting Location Updates")
        // Seeds the cached position from the last known fix at once, without waiting for the
        // periodic updates.
        fusedClient.lastLocation.addOnSuccessListener(object : OnSuccessListener<Location> {
            override fun onSuccess(location: Location?) {
                location?.let {
                    updateLocation(it)
                }
            }
        })

        // Periodic updates are requested only in the success listener; a failed settings check
        // leaves them unrequested.
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
            .addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
                override fun onSuccess(settingsResponse: LocationSettingsResponse?) {
                    // With a null looper, callbacks go to the looper of the calling thread, here
                    // the thread running this success listener.
                    fusedClient.requestLocationUpdates(locationRequest, locationCallback, null)
                }
            })
    }

    /**
     * Overwrites the shared LatLng and emits it, so manual positions reach subscribers just like
     * real fixes.
     */
    fun setLocation(lat: Double, lng: Double) {
        lastLocation.latitude = lat
        lastLocation.longitude = lng
        locationSubject.onNext(lastLocation)
    }

    private fun updateLocation(location: Location) {
        Log.d("LocationProvider", "updateLocation: $location")
        setLocation(location.latitude, location.longitude)
    }
}
