/*
 * Room entity caching one store geofence per row, built from the network StoreGeofence by
 * flattening its nested geofence radius and location into columns. Equality and hashing cover
 * every column.
 */
package com.symelor.data.geofence.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.symelor.core.utils.LatLng
import com.symelor.data.geofence.response.StoreGeofence

/**
 * One row per store id. The embedded LatLng columns carry the "geofence_" prefix, so its
 * field names cannot clash with id, name, radius or hasOffers.
 */
@Entity(tableName = "Geofence")
class StoreGeofenceModel(
        @PrimaryKey
        @ColumnInfo(name = "id")
        val id: String,
        @ColumnInfo(name = "name")
        val name: String,
        @ColumnInfo(name = "radius")
        val radius: Float,
        @ColumnInfo(name = "hasOffers")
        val hasOffers: Boolean,
        @Embedded(prefix = "geofence_")
        val location: LatLng
) {
    /**
     * Copies uid into id and lifts radius and location out of the nested Geofence. All lateinit
     * fields of model must already be set, or the property access throws.
     */
    constructor(model: StoreGeofence): this(
            id = model.uid,
            name = model.storeName,
            radius = model.geofence.radius,
            hasOffers = model.hasOffers,
            location = model.geofence.location
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreGeofenceModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        // The radius uses compareTo, matching the Float.hashCode used for it in hashCode.
        if (radius.compareTo(other.radius) != 0) return false
        if (hasOffers != other.hasOffers) return false
        // Location equality depends on LatLng's own equals.
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + (if (hasOffers) 1 else 0)
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreGeofenceModel(id=$id, name=$name, radius=$radius, hasOffers=$hasOffers, location=$location)"
    }


}
