/*
 * Request body setting the delivery preference for one customer location; both fields are non-null
 * strings.
 */
package com.symelor.data.delivery.model.request

import com.google.gson.annotations.SerializedName

data class ChangeDeliveryPrefRequest(
    @SerializedName("deliveryPreference") val deliveryPreference: String,
    @SerializedName("customerLocationId") val customerLocationId: String
)
