/*
 * Request body that sends a single non-null cartId under the key "cartId".
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class OrderRequest(
    @SerializedName("cartId")
    val cartId: String
)
