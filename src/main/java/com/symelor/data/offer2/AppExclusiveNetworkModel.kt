/*
 * Describes one app-exclusive item as Gson parses it: a display name, a product id and its
 * StoreAppExclusive, all of them nullable.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName
import com.symelor.data.store.model3.StoreAppExclusive

data class AppExclusiveNetworkModel(
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("store")
    val store: StoreAppExclusive?
)
