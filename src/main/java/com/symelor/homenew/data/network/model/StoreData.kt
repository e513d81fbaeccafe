/*
 * Gson-decoded store payload with a nullable store list, untyped filters and a display name.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreData(
    val stores: List<Store>?,
    val filters: List<Any>,
    @SerializedName("displayName")
    val displayName: String
)
