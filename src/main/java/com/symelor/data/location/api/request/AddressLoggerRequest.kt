/*
 * Body of postLocationTrail, holding the customer id, whether GPS was enabled, and the position
 * under the JSON key latlng.
 */
package com.symelor.data.location.api.request

import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.LatLng

data class AddressLoggerRequest constructor(
    @SerializedName("customerId") val customerId: String,
    @SerializedName("gpsEnabled") val gpsEnabled: Boolean,
    @SerializedName("latlng") val latLng: LatLng
)
