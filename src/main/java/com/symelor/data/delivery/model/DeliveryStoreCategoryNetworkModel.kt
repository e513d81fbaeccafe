/*
 * Flat Gson model of a store category without children; the JSON key "name" fills displayName and
 * "id" fills id.
 */
package com.symelor.data.delivery.model

import com.google.gson.annotations.SerializedName

data class DeliveryStoreCategoryNetworkModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val displayName: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("description")
    val description: String?,
)
