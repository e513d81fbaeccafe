/*
 * Gson model of one highlighted offer: its text, whether it is unlocked, an Int fulfillment
 * percentage and the store it belongs to.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName

data class HighLightedOfferNetworkModel(
    @SerializedName("offerText")
    val offerText: String?,
    @SerializedName("unlockStatus")
    val unlockStatus: Boolean,
    @SerializedName("offerFulfillmentPercentage")
    val offerFulfillmentPercentage: Int,
    @SerializedName("storeId")
    val storeId: String?
)
