/*
 * Gson model for a store's geofence circle, holding a radius and a centre location, with value
 * equality.
 */
package com.symelor.data.geofence.response

import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.LatLng

class Geofence {
    @SerializedName("radius")
    var radius: Float = 0.toFloat()
    @SerializedName("location")
    lateinit var location: LatLng

    override fun equals(other: Any?) =
            this === other || (other is Geofence && radius.compareTo(other.radius) == 0 && location == other.location)

    override fun hashCode(): Int {
        var result = radius.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "Geofence(radius=$radius, location=$location)"
    }
}
