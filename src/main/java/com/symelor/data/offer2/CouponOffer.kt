/*
 * Gson model of one coupon, holding its campaign and coupon ids, validity window, spend and
 * discount limits, usage count, accepted payment modes and an apply verdict with its message.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName
import com.symelor.data.store.model.PaymentMode

data class CouponOffer(
    @SerializedName("campaignType")
    val campaignType: String?,
    @SerializedName("validFrom")
    val validFrom: String?,
    @SerializedName("numberOfUsage")
    val numberOfUsage: Int,
    @SerializedName("couponId")
    val couponId: Int,
    @SerializedName("campaignId")
    val campaignId: Int,
    @SerializedName("createdOn")
    val createdOn: String?,

    @SerializedName("campaignName")
    val campaignName: String?,
    @SerializedName("validTill")
    val validTill: String?,
    @SerializedName("couponCode")
    val couponCode: String?,
    @SerializedName("paymentMode")
    val paymentMode: List<PaymentMode>?,
    @SerializedName("minSpendAmount")
    val minSpendAmount: Int,
    @SerializedName("maxDiscount")
    val maxDiscount: Int,
    @SerializedName("discountValue")
    val discountValue: Int,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("discountType")
    val discountType: String?,
    @SerializedName("errorMsg")
    val errorMsg: String?,
    @SerializedName("canApply")
    val canApply: Boolean,
)
