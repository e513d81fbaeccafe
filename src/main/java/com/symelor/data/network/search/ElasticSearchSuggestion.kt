/*
 * Holds one search suggestion. Gson reads the JSON keys text and tagText into suggestionText and
 * suggestionTagText, and also reads an optional category name and categoryId.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class ElasticSearchSuggestion(
        @SerializedName("text")
        var suggestionText: String? = null,

        @SerializedName("tagText")
        var suggestionTagText: String? = null,

        @SerializedName("category")
        var category: String? = null,

        @SerializedName("categoryId")
        var categoryId: String? = null
)
