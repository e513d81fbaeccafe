/*
 * Holds the payment payload of an order: nullable details, a status string and an Int orderId; it
 * is Serializable, and so are its nested types.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentData(
    @SerializedName("payment_details")
    val payment_details: PaymentDetails?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("orderId")
    val orderId: Int
) : Serializable
