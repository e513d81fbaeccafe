/*
 * Holds one custom product as Gson reads it from JSON, binding each field to the key named in its
 * SerializedName annotation.
 */
package com.symelor.data.cart.remote2

import com.google.gson.annotations.SerializedName

data class CustomProductNetworkModel(
        @SerializedName("id") val id: String?,
        @SerializedName("productId") val productId: String?,
        @SerializedName("displayName") val displayName: String?,
        @SerializedName("url") val imageUrl: String?,
        @SerializedName("unitString") val unitString: String?,
        @SerializedName("quantity") val quantity: Long,
        @SerializedName("sellingPrice") val sellingPrice: Double,
        @SerializedName("tag") val tag: String?
)
