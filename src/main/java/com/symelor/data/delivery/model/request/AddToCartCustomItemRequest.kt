/*
 * Request body adding a custom item, described by name, unit, quantity and image URL, not by id.
 */
package com.symelor.data.delivery.model.request

import com.google.gson.annotations.SerializedName

data class AddToCartCustomItemRequest(
    @SerializedName("productName") val productName: String,
    @SerializedName("unitString") val unitString: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("imageUrl") val imageUrl: String
)
