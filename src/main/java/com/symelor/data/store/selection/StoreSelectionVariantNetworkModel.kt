/*
 * Gson-mapped product variant that links a product id to its unit string.
 */
package com.symelor.data.store.selection

import com.google.gson.annotations.SerializedName

data class StoreSelectionVariantNetworkModel(
    @SerializedName("productId")
    var productId: String?,

    @SerializedName("unitString")
    var unitString: String?
)
