/*
 * Gson-serialized request body that applies a coupon code of a given type.
 */
package com.symelor.data.offer

import com.google.gson.annotations.SerializedName

data class ApplyCouponRequest(
    @SerializedName("couponCode")
    val couponCode: String,
    @SerializedName("type")
    val type: String
)
