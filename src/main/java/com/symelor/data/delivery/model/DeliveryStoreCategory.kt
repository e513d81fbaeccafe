/*
 * Gson-mapped store category that nests its own type under "children", so one response can carry a
 * whole category tree.
 */
package com.symelor.data.delivery.model

import com.google.gson.annotations.SerializedName

data class DeliveryStoreCategory(
    @SerializedName("categoryId") val id: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("children") val childCategories: List<DeliveryStoreCategory>?,
)
