/*
 * Gson model of one day's discount total, whose expTime is read into a nullable java.util.Date.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OneDayStats(
    @SerializedName("discountValue")
    val discountValue: Double,
    @SerializedName("expTime")
    val expiryTime: Date?
)
