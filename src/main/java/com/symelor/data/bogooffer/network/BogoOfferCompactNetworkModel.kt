/*
 * Holds one compact offer item as Gson parses it from JSON, with each property bound to the JSON
 * key named in its SerializedName annotation.
 */
package com.symelor.data.bogooffer.network

import com.google.gson.annotations.SerializedName

/**
 * BogoOfferCompactUiModel's secondary constructor copies these fields, renaming qty, id and name.
 */
data class BogoOfferCompactNetworkModel(
    @SerializedName("storeName") val storeName: String,
    @SerializedName("storeId") val storeId: String,
    @SerializedName("qty") val qty: Int,
    @SerializedName("secondaryImage") val secondaryImage: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("sellingPrice") val sellingPrice: Double,
    @SerializedName("mrp") val mrp: Double,
    @SerializedName("displayTag") val displayTag: String,
    @SerializedName("primaryImage") val primaryImage: String
)
