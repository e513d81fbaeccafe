/*
 * Gson model holding a single non-null status string.
 */
package com.symelor.data.store.model4

import com.google.gson.annotations.SerializedName

data class ReferStoreNetworkModel(
    @SerializedName("status")
    val status: String
)
