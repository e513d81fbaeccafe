/*
 * Holds one variant of a searched product: selling price, mrp, quantity, display tag and unit
 * string, plus its own product and retailer product IDs. The numbers default to zero and the
 * strings to null when their JSON keys are absent.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class ElasticSearchProductVariant(
        @SerializedName("sellingPrice")
        var sellingPrice: Double = 0.0,
        @SerializedName("mrp")
        var mrp: Double = 0.0,
        @SerializedName("quantity")
        var quantity: Int = 0,

        @SerializedName("displayTag")
        var displayTag: String? = null,

        @SerializedName("productId")
        var productId: String? = null,
        @SerializedName("retailerProductId")
        var retailerProductId: String? = null,
        @SerializedName("unitString")
        var unitString: String? = null
)
