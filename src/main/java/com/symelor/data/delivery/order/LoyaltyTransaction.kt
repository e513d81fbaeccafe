/*
 * Gson model of the loyalty points used and earned on an order, with the discount those points
 * gave and the earning ratio.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote.EarnRatio

/**
 * The counts are Long and the discount is Double, and each defaults to zero when its key is
 * missing.
 */
data class LoyaltyTransaction(
    @SerializedName("pointsUsed")
    val pointsUsed: Long = 0,

    @SerializedName("pointsEarned")
    val pointsEarned: Long = 0,

    @SerializedName("pointsDiscount")
    val pointsDiscount: Double = 0.0,

    @SerializedName("pointsRatio")
    val ratio: EarnRatio? = null,
)
