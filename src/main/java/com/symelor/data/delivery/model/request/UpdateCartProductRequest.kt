/*
 * Cart patch request for a product; isCheckout and forceAdd default to false.
 */
package com.symelor.data.delivery.model.request

import com.google.gson.annotations.SerializedName

data class UpdateCartProductRequest(
    @SerializedName("product") val updateCartProduct: UpdateCartProduct,
    @SerializedName("isCheckout") val isCheckout: Boolean = false,
    @SerializedName("forceAdd") val forceAdd: Boolean = false
) {
    /**
     * Set in the body, not the constructor, so every instance sends "PATCH_PRODUCT".
     */
    @SerializedName("action")
    val action: String = "PATCH_PRODUCT"
}
