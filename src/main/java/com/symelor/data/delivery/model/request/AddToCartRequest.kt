/*
 * Adds a product to the cart by its numeric retailer product id and quantity.
 */
package com.symelor.data.delivery.model.request

import com.google.gson.annotations.SerializedName

data class AddToCartRequest(
    @SerializedName("retailerProductId") val retailerProductId: Int,
    @SerializedName("quantity") val quantity: Int
)
