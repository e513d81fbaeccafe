/*
 * Holds one offer option read by Gson: the discountPercentageMax, discountPercentageMin and
 * isApplied keys fill upper, lower and applied. Every parameter has a default, so Kotlin emits a
 * no-argument constructor and a missing key keeps 0, null or false.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class DiscountOptionsNetworkModel(

        @SerializedName("count")
        var count: Int = 0,

        @SerializedName("discountPercentageMax")
        var upper: Int = 0,

        @SerializedName("discountPercentageMin")
        var lower: Int = 0,

        @SerializedName("displayText")
        var displayText: String? = null,

        @SerializedName("isApplied")
        var applied: Boolean = false
)
