/*
 * Holds a delivery charge breakdown: deliveryAmount and total are non-null Doubles, while
 * distanceFee, thirdPartyDeliveryAmount and codDeliveryCharge are nullable.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class DeliveryCharges(
    @SerializedName("deliveryAmount")
    val deliveryAmount: Double,
    @SerializedName("distanceFee")
    val distanceFee: Double?,
    @SerializedName("thirdPartyDeliveryAmount")
    val thirdPartyDeliveryAmount: Double?,
    @SerializedName("codDeliveryCharge")
    val codDeliveryCharge: Double?,
    @SerializedName("total")
    val total: Double
)
