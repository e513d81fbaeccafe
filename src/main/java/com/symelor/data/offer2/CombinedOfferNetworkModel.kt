/*
 * Flat Gson model for one offer entry, pairing product name, tag and images with store identity,
 * quantity and two prices.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName

data class CombinedOfferNetworkModel(
    @SerializedName("retailerProductId")
    val id: String?,
    @SerializedName("offerType")
    val offerType: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("storeName")
    val storeName: String?,
    @SerializedName("primaryImage")
    val primaryImage: String?,
    @SerializedName("secondaryImage")
    val secondaryImage: String?,
    @SerializedName("qty")
    val qty: Int,
    @SerializedName("mrp")
    val mrp: Double,
    @SerializedName("sellingPrice")
    val sellingPrice: Double
)
