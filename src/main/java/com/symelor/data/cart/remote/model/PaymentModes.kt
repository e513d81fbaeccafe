/*
 * Groups the digital and cash options, both non-null and of the same PaymentDigitalCash type.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class PaymentModes(
    @SerializedName("digital")
    val digital: PaymentDigitalCash,
    @SerializedName("cash")
    val cash: PaymentDigitalCash
)
