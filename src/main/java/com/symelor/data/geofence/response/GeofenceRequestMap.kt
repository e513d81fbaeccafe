/*
 * Query-parameter map for the geofence-store lookup. It adds latitude and longitude entries to the
 * pagination map built by PaginationParams, so the map passed to Retrofit's QueryMap carries both.
 * Equality and hashing use the four constructor values, not the map's contents.
 */
package com.symelor.data.geofence.response

import app.api.envelope.PaginationParams

class GeofenceRequestMap(
        private val latitude: Double,
        private val longitude: Double,
        private val pageLimit: Long,
        private val offset: Long
) : PaginationParams(pageLimit, offset) {

    init {
        // Runs after the superclass constructor, so for example latitude 52.5 and longitude 13.4
        // are added alongside the pagination entries and sent as latitude=52.5 and longitude=13.4.
        putAll(mapOf(
                "latitude" to latitude,
                "longitude" to longitude
        ))
    }

    override fun equals(other: Any?) =
            this === other || (other is GeofenceRequestMap && latitude.compareTo(other.latitude) == 0 && longitude.compareTo(other.longitude) == 0 && pageLimit == other.pageLimit && offset == other.offset)

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + pageLimit.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeofenceRequestMap(latitude=$latitude, longitude=$longitude, pageLimit=$pageLimit, offset=$offset)"
    }
}
