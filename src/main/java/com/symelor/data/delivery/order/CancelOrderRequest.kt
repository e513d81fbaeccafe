/*
 * Body sent to cancel an order, pairing a cancel reason with free text for any other reason.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @SerializedName("cancelReason")
    private val cancelReason: String,

    @SerializedName("otherReasonText")
    private val otherReasonText: String
)
