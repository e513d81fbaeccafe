/*
 * Describes the category filter group. Gson puts the JSON identifier into productCategories, reads
 * the display text and selection type, and reads the options key as a list of OptionsNetworkModel.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class FilterCategoriesNetworkModel(

        @SerializedName("identifier")
        var productCategories: String? = null,

        @SerializedName("displayText")
        var displayText: String? = null,

        @SerializedName("selectionType")
        var selectionType: String? = null,

        @SerializedName("options")
        var categoryOptions: List<OptionsNetworkModel>? = null

)
