/*
 * Holds one searched product: its name, image URL and retailer product ID, plus a list of
 * ElasticSearchProductVariant entries. Every field is nullable and stays null when its key is
 * absent.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class ElasticSearchProductNetworkModel(
        @SerializedName("name")
        var name: String? = null,

        @SerializedName("imageUrl")
        var imageUrl: String? = null,

        @SerializedName("retailerProductId")
        var retailerProductId: String? = null,

        @SerializedName("variants")
        var variants: List<ElasticSearchProductVariant>? = null
)
