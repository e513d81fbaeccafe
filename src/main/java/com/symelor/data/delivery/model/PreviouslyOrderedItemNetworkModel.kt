/*
 * Pairs previously ordered products with their store in one Gson-read entry; either field is null
 * when the response omits its key.
 */
package com.symelor.data.delivery.model

import com.google.gson.annotations.SerializedName
import com.symelor.data.product.PreviousOrderedProductNetworkModel
import com.symelor.data.order.network.model.PreviouslyOrderedProductStoreNetworkModel

data class PreviouslyOrderedItemNetworkModel(
    @SerializedName("products") val products: List<PreviousOrderedProductNetworkModel>?,
    @SerializedName("store") val store: PreviouslyOrderedProductStoreNetworkModel?
)
