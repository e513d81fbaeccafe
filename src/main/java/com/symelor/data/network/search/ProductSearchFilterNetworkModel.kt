/*
 * Joins the three filter groups read from the JSON keys categories, delivery_options and offers;
 * any group that is absent stays null.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class ProductSearchFilterNetworkModel(
        @SerializedName("categories")
        var category: FilterCategoriesNetworkModel? = null,

        @SerializedName("delivery_options")
        var delivery: FilterDeliveryTypeNetworkModel? = null,

        @SerializedName("offers")
        var discount: FilterOffersNetworkModel? = null
)
