/*
 * Pass-through that exposes a LocationProvider's cached location, its one-shot last-fix Single,
 * and update start and stop to callers, adding no logic of its own.
 */
package com.symelor.core.utils

import io.reactivex.Single

class LocationFacade(
    private val locationProvider: LocationProvider
) {

    fun getLastLocation(): LatLng {
        return locationProvider.getLastLocation()
    }

    fun observeLocation(): Single<LatLng> {
        return locationProvider.getLocationSingle()
    }

    fun startUpdates() {
        locationProvider.startUpdates()
    }

    fun stopUpdates() {
        locationProvider.stopUpdates()
    }
}
