/*
 * Request body that sends a single non-null orderId under the key "orderId".
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class OrderPaymentRequest(
    @SerializedName("orderId")
    val orderId: String
)
