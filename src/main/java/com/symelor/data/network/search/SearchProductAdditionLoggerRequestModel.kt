/*
 * Describes an add-to-cart event for a search result: the search text, the product ID and the
 * product's index, which is held as a string.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class SearchProductAdditionLoggerRequestModel(

        @SerializedName("action")
        val action: String = "addToCart",

        @SerializedName("searchText")
        val searchText: String,

        @SerializedName("productId")
        val productId: String,

        @SerializedName("productIndex")
        val productIndex: String
)
