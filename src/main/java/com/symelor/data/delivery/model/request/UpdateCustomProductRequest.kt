/*
 * Custom-product cart patch, reusing UpdateCartProduct; isCheckout defaults to false.
 */
package com.symelor.data.delivery.model.request

import com.google.gson.annotations.SerializedName

data class UpdateCustomProductRequest(
    @SerializedName("product") val updateCartProduct: UpdateCartProduct,
    @SerializedName("isCheckout") val isCheckout: Boolean = false
) {
    /**
     * Body property, so every instance sends this fixed action.
     */
    @SerializedName("action")
    val action: String = "PATCH_CUSTOM_PRODUCT"
}
