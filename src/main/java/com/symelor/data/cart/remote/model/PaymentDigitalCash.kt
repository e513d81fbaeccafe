/*
 * Describes a payment option by name, code and isEnabled flag; PaymentModes uses it for both
 * digital and cash.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class PaymentDigitalCash(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("isEnabled")
    val isEnabled: Boolean
)
