/*
 * Product id, store id and quantity, nested as "product" in both cart patch requests.
 */
package com.symelor.data.delivery.model.request

import com.google.gson.annotations.SerializedName

data class UpdateCartProduct(
    @SerializedName("productId") val productId: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("storeId") val storeId: String
)
