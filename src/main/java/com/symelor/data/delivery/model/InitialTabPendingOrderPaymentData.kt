/*
 * Payment mode and status of a pending order, both nullable strings read by Gson.
 */
package com.symelor.data.delivery.model

import com.google.gson.annotations.SerializedName

data class InitialTabPendingOrderPaymentData(
    @SerializedName("mode") val mode: String?,
    @SerializedName("status") val status: String?,
)
