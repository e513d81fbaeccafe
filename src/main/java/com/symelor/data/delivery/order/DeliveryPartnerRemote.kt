/*
 * Gson response wrapper that carries a status string, the rider details and whether the customer
 * may track the delivery.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

/**
 * isTrackAbleByCustomer is false when the key is absent.
 */
data class DeliveryPartnerRemote (
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("response")
    val response: RiderDetailsRemote? = null,

    @SerializedName("isTrackAbleByCustomer")
    val isTrackAbleByCustomer: Boolean = false
)
