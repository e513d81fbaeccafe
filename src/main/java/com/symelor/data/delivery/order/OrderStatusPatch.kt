/*
 * Describes a partial status update for an order, serialized with Gson. Every field is optional
 * and defaults to null, so a caller sets only the fields it wants to send.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class OrderStatusPatch(
    @SerializedName("deliveryStatus") val deliveryStatus: String? = null,
    @SerializedName("reviewId") val reviewID: String? = null,
    @SerializedName("dispute") val dispute: Boolean? = null,
    @SerializedName("version") val orderVersionNumber: String? = null,
    @SerializedName("withinTimeLimit") val withinTimeLimit: Boolean? = null,
    @SerializedName("comment") val reason: String? = null
) {
    override fun toString(): String =
        "OrderStatusPatch(deliveryStatus=$deliveryStatus, reviewID=$reviewID, " +
                "dispute=$dispute, orderVersionNumber=$orderVersionNumber, " +
                "withinTimeLimit=$withinTimeLimit, reason=$reason)"
}
