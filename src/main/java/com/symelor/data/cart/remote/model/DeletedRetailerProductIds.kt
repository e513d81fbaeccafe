/*
 * Pairs a store id with a retailer product id, both as Ints.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class DeletedRetailerProductIds(
    @SerializedName("storeId")
    val storeId: Int,
    @SerializedName("retailerProductId")
    val retailerProductId: Int
)
