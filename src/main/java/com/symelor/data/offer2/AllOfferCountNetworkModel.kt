/*
 * Carries four offer counts that Gson reads from JSON keys of the same names, with no logic of its
 * own.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName

data class AllOfferCountNetworkModel(
    @SerializedName("scratchCard")
    val scratchCard: Int,
    @SerializedName("coupon")
    val coupon: Int,
    @SerializedName("bogoOffer")
    val bogoOffer: Int,
    @SerializedName("valueOffer")
    val valueOffer: Int
)
