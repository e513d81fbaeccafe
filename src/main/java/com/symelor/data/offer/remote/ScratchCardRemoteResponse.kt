/*
 * Holds a scratch card as Gson reads it from JSON, keeping its offer, scratch and creation dates
 * as raw strings beside an optional nested Coupon.
 */
package com.symelor.data.offer.remote

import com.google.gson.annotations.SerializedName
import app.extensions.toDateTime
import org.joda.time.LocalDate
import java.util.Date

data class ScratchCardRemoteResponse(

    @SerializedName("offerValidFrom") val offerValidFrom: String?,
    @SerializedName("offerValidTill") val offerValidTill: String?,
    @SerializedName("scratchedAllowFrom") val scratchedAllowFrom: String?,
    @SerializedName("createdOn") val createdOn: String?,
    @SerializedName("canApply") val canApply: Boolean,
    @SerializedName("isScratched") val isScratched: Boolean,
    @SerializedName("isValid") val isValid: Boolean,
    @SerializedName("isBadLuckScratchCard") val isBadLuckScratchCard: Boolean,
    @SerializedName("offerShortDescription") val offerShortDescription: String?,
    @SerializedName("offerLongDescriptionHeader") val offerLongDescriptionHeader: String?,
    @SerializedName("minimumSpendAmount") val minimumSpendAmount: Int,
    @SerializedName("id") val id: String?,
    @SerializedName("coupon") val coupon: Coupon?
) {
    data class Coupon(
        @SerializedName("id") val id: String?,
        @SerializedName("validTill") val validTill: String?,
        @SerializedName("couponCode") val couponCode: String?
    )

    /**
     * Parses offerValidTill with toDateTime, drops the time, and returns true only when that day
     * equals today's date in the default time zone; a till value falling tomorrow gives false, and
     * a null offerValidTill throws NullPointerException through the !! operator.
     */
    fun isValidToday() = offerValidTill!!.toDateTime().toLocalDate() == LocalDate
        .fromDateFields(Date())
}
