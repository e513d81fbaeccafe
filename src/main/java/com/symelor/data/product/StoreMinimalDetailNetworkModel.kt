/*
 * Gson-mapped minimal store record holding an ID, display name and an isFavorite flag.
 */
package com.symelor.data.product

import com.google.gson.annotations.SerializedName

data class StoreMinimalDetailNetworkModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("isFavorite")
    val isFavorite: Boolean
)
