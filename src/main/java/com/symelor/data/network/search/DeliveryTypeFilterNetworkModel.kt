/*
 * Holds one delivery-type filter option that Gson fills from the JSON keys value, key and applied.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class DeliveryTypeFilterNetworkModel(
        @SerializedName("value") val value: String,
        @SerializedName("key") val key: String,
        @SerializedName("applied") val applied: Boolean
)
