/*
 * Holds one category filter option, read by Gson from the JSON keys name, id and applied.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class CategoryFilterNetworkModel(
        @SerializedName("name") val name: String,
        @SerializedName("id") val id: String,
        @SerializedName("applied") val applied: Boolean) {
}
