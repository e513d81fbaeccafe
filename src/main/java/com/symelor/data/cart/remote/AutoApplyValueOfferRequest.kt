/*
 * Request body that carries only the cart identifier, serialized by Gson under the key "cartId".
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName

data class AutoApplyValueOfferRequest(
    @SerializedName("cartId") val cartId: String

)
