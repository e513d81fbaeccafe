/*
 * Describes one order shown in the attention lists, with its store, item count, payable amount,
 * status text and delivery time.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON leave the strings null and the count and amount at zero.
 */
data class AttentionOrderNetworkModel(
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("storeName")
    var storeName: String? = null,
    @SerializedName("itemQuantity")
    var itemQuantity: Long = 0,
    @SerializedName("payableAmount")
    var payableAmount: Double = 0.0,
    @SerializedName("statusText")
    var statusText: String? = null,
    @SerializedName("deliveryTime")
    var deliveryTime: String? = null
)
