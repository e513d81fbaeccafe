/*
 * Carries the rider and tracking details that Gson reads from the server for a delivery order. The
 * rider's arrival estimate is a nested RiderETARemote object. Every field is a nullable var that
 * defaults to null, so missing keys stay null.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class RiderDetailsRemote(
    @SerializedName("riderName") var riderName: String?           = null,
    @SerializedName("riderPhoneNumber") var riderPhoneNumber: String?    = null,
    @SerializedName("trackURL") var trackURL: String?             = null,
    @SerializedName("riderETA") var riderETA: RiderETARemote?           = null,
    @SerializedName("promisedDeliveryTime") var promisedDeliveryTime: String? = null,
    @SerializedName("orderDeliveryStatus") var orderDeliveryStatus: String?         = null
) {
    override fun toString(): String =
        "RiderDetailsRemote(riderName=$riderName, riderPhoneNumber=$riderPhoneNumber, " +
                "trackURL=$trackURL, riderETA=$riderETA, " +
                "promisedDeliveryTime=$promisedDeliveryTime, " +
                "orderDeliveryStatus=$orderDeliveryStatus)"
}
