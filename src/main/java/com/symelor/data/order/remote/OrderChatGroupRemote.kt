/*
 * Holds metadata for an order's chat group, mapping the customer and store JSON keys to consumer
 * and store display names; every field is nullable.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName

data class OrderChatGroupRemote(
    @SerializedName("customerName") val consumerDisplayName: String?,
    @SerializedName("customerId") val consumerId: String?,
    @SerializedName("groupURL") val groupURL: String?,
    @SerializedName("retailerId") val retailerId: String?,
    @SerializedName("storeName") val storeDisplayName: String?,
)
