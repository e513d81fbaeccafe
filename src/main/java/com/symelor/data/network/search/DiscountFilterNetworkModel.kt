/*
 * Holds one discount filter bucket: a count, upper and lower bounds, display text and an applied
 * flag, each read by Gson from the same-named JSON key.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class DiscountFilterNetworkModel(
        @SerializedName("count") val count: Int,
        @SerializedName("upper") val upper: Int,
        @SerializedName("lower") val lower: Int,
        @SerializedName("displayText") val displayText: String,
        @SerializedName("applied") val applied: Boolean
)
