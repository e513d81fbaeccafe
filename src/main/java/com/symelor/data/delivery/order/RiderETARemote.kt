/*
 * Holds two arrival times, for the customer and the seller, read by Gson as java.util.Date values.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName
import java.util.Date

data class RiderETARemote(
    @SerializedName("customerETA") var customerETA: Date? = null,
    @SerializedName("sellerETA") var sellerETA: Date?   = null
) {
    override fun toString(): String =
        "RiderETARemote(customerETA=$customerETA, sellerETA=$sellerETA)"
}
