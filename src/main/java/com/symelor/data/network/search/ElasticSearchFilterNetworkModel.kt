/*
 * Groups the category, delivery and discount filter lists. Each parameter defaults to an empty
 * list, so a list left out is empty rather than null.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class ElasticSearchFilterNetworkModel(
        @SerializedName("category") val category: List<CategoryFilterNetworkModel> = listOf(),
        @SerializedName("delivery") val delivery: List<DeliveryTypeFilterNetworkModel> = listOf(),
        @SerializedName("discount") val discount: List<DiscountFilterNetworkModel> = listOf()
)
