/*
 * Describes the delivery filter group in the same shape as FilterCategoriesNetworkModel. The
 * identifier goes into productCategories, and the options list of OptionsNetworkModel goes into
 * deliveryOptions.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class FilterDeliveryTypeNetworkModel(
        @SerializedName("identifier")
        var productCategories: String? = null,

        @SerializedName("displayText")
        var displayText: String? = null,

        @SerializedName("selectionType")
        var selectionType: String? = null,

        @SerializedName("options")
        var deliveryOptions: List<OptionsNetworkModel>? = null
)
