/*
 * Map helpers. getCenterLatLng returns the center of the map's visible region. geocodeAddress
 * geocodes a free-text address with the platform Geocoder and returns its first match, or null.
 */
package com.symelor.core.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

fun GoogleMap.getCenterLatLng(): LatLng {
    val midLatLng = projection.run {
        visibleRegion.latLngBounds.center
    }

    return midLatLng
}

fun geocodeAddress(address: String, context: Context): Address? {
    val coder = Geocoder(context)
    val addresses: List<Address>
    try {
        // Asks for at most 5 matches. Any exception gives null, and an empty result also gives
        // null through getOrNull.
        addresses = coder.getFromLocationName(address, 5)
    } catch (ex: Exception) {
        ex.fillInStackTrace()
        return null
    }
    return addresses.getOrNull(0)
}
