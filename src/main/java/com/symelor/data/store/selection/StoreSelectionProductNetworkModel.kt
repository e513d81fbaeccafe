/*
 * Gson-mapped product for store selection, holding its variants and the stores that offer it.
 */
package com.symelor.data.store.selection

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so Gson leaves any missing key as null, including both lists.
 */
data class StoreSelectionProductNetworkModel(
    @SerializedName("id")
    var id: String?,

    @SerializedName("unitString")
    var unitString: String?,

    @SerializedName("imageUrl")
    var imageUrl: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("variants")
    var variants: List<StoreSelectionVariantNetworkModel>?,

    @SerializedName("stores")
    var stores: List<StoreSelectionStoreNetworkModel>?
)
