/*
 * Describes one custom product line in an order, with quantity, unit price and total price as
 * separate parsed fields; no total is derived from price and quantity here.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName

data class OrderCustomProducts(
    @SerializedName("id") val id: Int,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("totalPrice") val totalPrice: Double,
    @SerializedName("price") val price: Double,
    @SerializedName("measurement") val measurement: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("name") val name: String?,
)
