/*
 * Holds one coupon as Gson reads it from JSON; validTill and couponCode land in the snake_case
 * fields valid_till and coupon_code, while the other keys keep their names.
 */
package com.symelor.data.offer.remote

import com.google.gson.annotations.SerializedName

data class CouponRemoteResponse(

    @SerializedName("validTill") val valid_till: String?,
    @SerializedName("couponCode") val coupon_code: String?,
    @SerializedName("campaignName") val campaignName: String?,
    @SerializedName("canApply") val canApply: Boolean,
    @SerializedName("description") val description: String?,
    @SerializedName("displayText") val displayText: String?,
    @SerializedName("maxDiscount") val maxDiscount: Int,
    @SerializedName("id") val id: Int
)
