/*
 * Gson model of offer counters and total savings, with an optional one-day stats block.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName

data class OfferCountWrapper(
    @SerializedName("unusedCoupon")
    val unusedCoupon: Int,
    @SerializedName("unusedSC")
    val unusedScratchCard: Int,
    @SerializedName("activeScratchCardCount")
    val activeScratchCardCount: Int,
    @SerializedName("oneDayStat")
    val oneDayStat: OneDayStats?,
    @SerializedName("totalDiscountEarned")
    val totalSavedAmount: Int
) {
    /**
     * Sums the two unused counts, so 3 coupons and 2 scratch cards give 5, and
     * activeScratchCardCount is not included.
     */
    val totalUnusedCount: Int
        get() = unusedCoupon + unusedScratchCard
}
