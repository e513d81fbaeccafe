/*
 * Gson model of an order awaiting review, with its transfer mode and store. displayText is
 * private, so only this class can read it, while Gson still fills it by reflection.
 */
package com.symelor.data.order.network.model

import com.google.gson.annotations.SerializedName

data class SOAPendingReviewOrderData(
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("transferMode")
    val transferMode: String? = null,

    @SerializedName(value = "displayText")
    private val displayText: String? = null,

    @SerializedName("store")
    val storeData: StoreData? = null
) {
    /**
     * The store reference nested in the order: its id and name, both nullable.
     */
    data class StoreData(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("name")
        val name: String? = null
    )
}
