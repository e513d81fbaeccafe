/*
 * Gson model for a scratch card. Dates arrive as java.util.Date, and most text and date fields may
 * be absent and default to null. The Boolean flags record validity, scratch, use and cancel state,
 * and isValidTillToday converts the end date to Joda time to compare whole days.
 */
package com.symelor.data.offer2

import app.extensions.toLocalDate
import com.google.gson.annotations.SerializedName
import java.util.Date
import org.joda.time.LocalDate

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including all flags
 * and dates.
 */
data class ScratchCardNetworkModel(
    @field:SerializedName(value = "id")
    val id: String? = null,

    @field:SerializedName(value = "offerShortDescription")
    val offerShortDescription: String? = null,

    @field:SerializedName(value = "createdOn")
    val createdOn: Date? = null,

    @field:SerializedName(value = "isValid")
    val isValid: Boolean,

    @field:SerializedName(value = "offerValidFrom")
    val offerValidFrom: Date? = null,

    @field:SerializedName(value = "offerValidTill")
    val offerValidTill: Date? = null,

    @field:SerializedName(value = "scratchedAllowFrom")
    val scratchedAllowFrom: Date? = null,

    @field:SerializedName(value = "minSpendAmount")
    val minSpendAmount: Float,

    @field:SerializedName(value = "isScratched")
    val isScratched: Boolean,

    @field:SerializedName(value = "isBadLucKScratchCard")
    val isBadLuckScratchCard: Boolean,

    @field:SerializedName(value = "canApply")
    val canApply: Boolean,

    @field:SerializedName(value = "modifiedOn")
    val modifiedOn: Date? = null,

    @field:SerializedName(value = "cardCampaignSubType")
    val cardCampaignSubType: String? = null,

    @field:SerializedName(value = "isUtilized")
    val isUtilized: Boolean,

    @field:SerializedName(value = "isCancelled")
    val isCancelled: Boolean,

    @field:SerializedName(value = "offerLongDescriptionHeader")
    val offerLongDescriptionHeader: String? = null,

    @field:SerializedName(value = "offerLongDescription")
    val offerLongDescription: String? = null,

    @field:SerializedName(value = "offerShortDescriptionHeader")
    val offerShortDescriptionHeader: String? = null,

    ) {
    // True when the offer's last valid day is today.
    val isValidTillToday: Boolean
        get() {
            // The comparison is between LocalDate values, so the time of day does not matter, and
            // fromDateFields takes today in the default time zone. A null offerValidTill gives
            // false because null never equals today's date.
            return offerValidTill?.toLocalDate() == LocalDate.fromDateFields(Date())
        }
}
