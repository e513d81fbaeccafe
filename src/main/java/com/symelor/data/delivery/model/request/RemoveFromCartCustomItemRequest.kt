/*
 * Request body for removing a custom item; it names the item by customProductId and also repeats
 * every field used when adding it.
 */
package com.symelor.data.delivery.model.request

import com.google.gson.annotations.SerializedName

data class RemoveFromCartCustomItemRequest(
    @SerializedName("customProductId") val customProductId: String,
    @SerializedName("productName") val productName: String,
    @SerializedName("unitString") val unitString: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("imageUrl") val imageUrl: String
)
