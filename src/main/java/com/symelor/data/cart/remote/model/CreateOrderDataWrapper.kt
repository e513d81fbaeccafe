/*
 * Wraps an order-creation response: a success flag plus the JSON key data, read into a nullable
 * paymentData.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class CreateOrderDataWrapper(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val paymentData: PaymentData?
)
