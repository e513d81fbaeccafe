/*
 * Gson model for one store in the geofence-stores response, holding its id, name, offers flag and
 * nested Geofence. The StoreGeofenceModel constructor flattens it into a database row.
 */
package com.symelor.data.geofence.response

import com.google.gson.annotations.SerializedName

class StoreGeofence {
    /**
     * When the JSON omits uid, store_name or geofencing, the matching lateinit property stays
     * unset. Reading it later in equals, hashCode, toString or the StoreGeofenceModel constructor
     * then throws.
     */
    @SerializedName("uid")
    lateinit var uid: String
    @SerializedName("store_name")
    lateinit var storeName: String
    @SerializedName("has_offers")
    var hasOffers: Boolean = false
    @SerializedName("geofencing")
    lateinit var geofence: Geofence

    override fun equals(other: Any?) =
            this === other || (other is StoreGeofence && uid == other.uid
                    && storeName == other.storeName
                    && hasOffers == other.hasOffers
                    && geofence == other.geofence)

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + (if (hasOffers) 1 else 0)
        result = 31 * result + geofence.hashCode()
        return result
    }

    override fun toString(): String {
        // storeName is printed under the label name.
        return "StoreGeofence(uid=$uid, name=$storeName, hasOffers=$hasOffers, geofence=$geofence)"
    }
}
