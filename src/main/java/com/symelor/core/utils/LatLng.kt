/*
 * Serializable coordinate pair that Gson reads from either lat/lng or latitude/longitude keys and
 * writes as lat/lng.
 */
package com.symelor.core.utils

import app.extensions.getEmptyString
import com.google.gson.annotations.SerializedName
import java.io.Serializable

    data class LatLng(
        @SerializedName(
            value = "lat",
            alternate = ["latitude"]
        ) var latitude: Double = 0.0,
        @SerializedName(
            value = "lng",
            alternate = ["longitude"]
        ) var longitude: Double = 0.0
    ) : Serializable {

    fun format(): String {
        return when{
            // Exactly 0,0 is treated as unset and gives getEmptyString(); otherwise the output
            // looks like "12.5, 77.6".
            latitude == 0.0 && longitude == 0.0 -> getEmptyString()
            else -> "$latitude, $longitude"
        }
    }
}
