/*
 * Identifies an order by nullable order id, store id and store name strings, and is Serializable
 * so it can travel through Java serialization.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderData(
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("storeName")
    val storeName: String?
) : Serializable
