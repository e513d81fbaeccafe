/*
 * Request body carrying only the new payment preference string.
 */
package com.symelor.data.delivery.model.request

import com.google.gson.annotations.SerializedName

data class ChangePaymentPrefRequest(
    @SerializedName("paymentPreference") val paymentPreference: String
)
