/*
 * Wraps a verification response: a success flag and optional order data, defaulting to false and
 * null.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class VerificationOrderDataWrapper(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: OrderData? = null
)
