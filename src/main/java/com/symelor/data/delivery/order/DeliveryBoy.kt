/*
 * Holds the name and phone number of whoever delivers an order, as read from JSON.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class DeliveryBoy(
    @SerializedName("name")
    private var name: String? = null,
    @SerializedName("phoneNumber")
    private var phoneNumber: String? = null
) {
}
