/*
 * Holds the coupon applied to an order, which OrderDetailsRemoteData.coupon reads from the key
 * appliedCoupon.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName

data class SOAAppliedCouponRemote(
    @SerializedName("couponCode")
    val couponCode: String?,

    @SerializedName("isCouponApplied")
    val isCouponApplied: Boolean,

    @SerializedName("discountAmount")
    val discountAmount: Double
)
