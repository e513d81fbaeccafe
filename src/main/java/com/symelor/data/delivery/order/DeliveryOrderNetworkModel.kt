/*
 * Gson model of an order as the server returns it. Store, status, payment, retailer products and
 * chat details are nested types, and getTransferModeLabel turns the raw productTransferMode string
 * into text for display.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName
import com.symelor.data.chat.ChatGroup

/**
 * The JSON keys differ from those read by DeliveryOrderMinimal, for example createdAt instead of
 * createdOn, so the two classes are not interchangeable when parsing.
 */
data class DeliveryOrderNetworkModel(
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("createdAt")
    val orderCreateDate: String? = null,

    @SerializedName("store")
    val store: Store? = null,

    @SerializedName("status")
    val deliveryStatus: Status? = null,

    @SerializedName("payment")
    val payment: Payment? = null,

    @SerializedName("productTransferMode")
    val productTransferMode: String? = null,

    @SerializedName("retailerProducts")
    val retailerProducts: List<RetailerProducts>? = null,

    @SerializedName("chatDetails")
    val chatMeta: ChatDetails? = null
) {
    // Helper to display "Pickup" vs "Delivery"
    fun getTransferModeLabel(): String {
        // Only an exact match of "STORE PICKUP" gives the pickup label. null, "store pickup" and
        // any other value all fall to "Deliver to Home".
        return when (productTransferMode) {
            "STORE PICKUP" -> "Pickup at Store"
            else -> "Deliver to Home"
        }
    }

    /**
     * Holds only the store's id and name, both nullable.
     */
    data class Store(
        @SerializedName("id")
        val storeId: String? = null,

        @SerializedName("name")
        val storeName: String? = null
    )

    /**
     * identifier carries the machine value of the status and displayText the text shown for it.
     */
    data class Status(
        @SerializedName("identifier")
        val identifier: String? = null,

        @SerializedName("displayText")
        val displayText: String? = null
    )

    /**
     * totalBill defaults to 0.0 when the key is absent, so 0.0 does not prove the bill was zero.
     */
    data class Payment(
        @SerializedName("mode")
        val mode: String? = null,

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("totalBill")
        val totalBill: Double = 0.0
    )

    /**
     * Each entry pairs a retailer product id with one image string.
     */
    data class RetailerProducts(
        @SerializedName("retailerProductId")
        val retailerProductId: String? = null,

        @SerializedName("image")
        val image: String? = null
    )
    /**
     * isActive, read from "active", defaults to false. chatData holds the ChatGroup from "meta".
     */
    data class ChatDetails(
        @SerializedName("active")
        val isActive: Boolean = false,

        @SerializedName("meta")
        val chatData: ChatGroup? = null
    )
}
