/*
 * Holds a payment id under the JSON key "paymentId". The field is a mutable var that may be null.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class RazorrPayData(
    @SerializedName("paymentId") var paymentId: String? = null
) {
    override fun toString(): String = "RazorrPayData(paymentId=$paymentId)"
}
