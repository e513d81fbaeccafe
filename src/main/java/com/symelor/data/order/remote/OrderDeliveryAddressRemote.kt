/*
 * Holds a delivery address parsed from JSON and joins its text parts into one display line through
 * getFullAddress.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.LatLng

data class OrderDeliveryAddressRemote(
    @SerializedName("flatNumber") val flatNumber: String,
    @SerializedName("buildingName") val buildingName: String,
    @SerializedName("streetName") val streetName: String,
    @SerializedName("localityName") val localityName: String,
    @SerializedName("landmark") val landmark: String,
    @SerializedName("googleAddress") val googleAddress: String,
    @SerializedName("pinCode") val pinCode: String,
    @SerializedName("location") val location: LatLng?,
    @SerializedName("uid") val uid: String?,
) {

    /**
     * Joins the parts in order: flat, building, street, locality, Google address, landmark, pin
     * code. It adds ", " after each non-blank part except landmark; the pin code brings its own
     * leading ", ".
     */
    fun getFullAddress(): String {

        return StringBuilder(flatNumber).apply {
            // The flat number is checked with isNotEmpty rather than isNotBlank, so a flat made
            // only of spaces still gets a comma after it.
            if (flatNumber.isNotEmpty()) append(", ")
            append(buildingName)
            if (buildingName.isNotBlank()) append(", ")
            append(streetName)
            if (streetName.isNotBlank()) append(", ")
            append(localityName)
            if (localityName.isNotBlank()) append(", ")
            append(googleAddress)
            if (googleAddress.isNotBlank()) append(", ")
            append(landmark)
            // Example: flat "A", building "", street "B", locality "", Google address "", landmark
            // "C" and pin code "D" give "A, B, C, D".
            if (pinCode.isNotBlank()) append(", $pinCode")
        }.toString()

    }
}
