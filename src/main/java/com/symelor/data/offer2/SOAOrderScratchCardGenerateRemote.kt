/*
 * Gson model of a scratch card generated for an order, holding validity and scratch-permission
 * times as raw strings, a minimum spend and status flags.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName

data class SOAOrderScratchCardGenerateRemote(
    @SerializedName("canApply")
    val canApply: Boolean,
    @SerializedName("minimumSpendAmount")
    val minimumSpendAmount: Int,
    @SerializedName("isBadLuckScratchCard")
    val isBadLuckScratchCard: Boolean,
    @SerializedName("offerValidTill")
    val offerValidTill: String?,
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("offerValidFrom")
    val offerValidFrom: String?,
    @SerializedName("scratchedAllowFrom")
    val scratchedAllowFrom: String?,
    @SerializedName("offerShortDescription")
    val offerShortDescription: String?,
    @SerializedName("offerLongDescriptionHeader")
    val offerLongDescriptionHeader: String?,
    @SerializedName("isValid")
    val isValid: Boolean,
    @SerializedName("isScratched")
    val isScratched: Boolean,
    @SerializedName("id")
    val id: Int
)
