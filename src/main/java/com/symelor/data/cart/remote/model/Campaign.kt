/*
 * Holds a coupon campaign read from JSON: which delivery modes it allows, its discount value, type
 * strings for the campaign and discount kinds, and its id, name and description.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Boolean or number keys missing from the JSON come out as false or 0.
 */
data class Campaign(
    @SerializedName(value = "isStorePickupAllowed") val isStorePickupAllowed: Boolean,
    @SerializedName(value = "description") val description: String,
    @SerializedName(value = "isHomeDeliveryAllowed") val isHomeDeliveryAllowed: Boolean,
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "discountValue") val discountValue: Int,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "campaignType") val campaignType: String,
    @SerializedName(value = "discountType") val discountType: String)
