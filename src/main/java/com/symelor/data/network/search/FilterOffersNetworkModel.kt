/*
 * Describes the offers filter group. As in the other groups, identifier fills productCategories,
 * but here the options list holds DiscountOptionsNetworkModel entries, which carry discount
 * ranges.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class FilterOffersNetworkModel(

        @SerializedName("identifier")
        var productCategories: String? = null,

        @SerializedName("displayText")
        var displayText: String? = null,

        @SerializedName("selectionType")
        var selectionType: String? = null,

        @SerializedName("options")
        var offerOptions: List<DiscountOptionsNetworkModel>? = null
)
