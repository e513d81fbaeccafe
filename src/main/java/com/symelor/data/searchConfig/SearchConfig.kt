/*
 * Holds the search key that Gson reads from the search_key JSON field.
 */
package com.symelor.data.searchConfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchConfig(
    @SerializedName("search_key")
    val searchKey: String
)
