/*
 * Describes one top store category section: header text, image, two gradient colour codes and the
 * store results listed under it.
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, including results, so consumers must handle a category with no store
 * list.
 */
data class TopStoreCategoryNetworkModel(
    @SerializedName("shopCategoryId") val shopCategoryId: String?,
    @SerializedName("headerName") val headerName: String?,
    @SerializedName("headerDescription") val headerDescription: String?,
    @SerializedName("headerImage") val headerImage: String?,
    @SerializedName("gradientTopColorCode") val gradientTopColorCode: String?,
    @SerializedName("gradientBottomColorCode") val gradientBottomColorCode: String?,
    @SerializedName("results") val results: List<StoreSearchNetworkModel>?
)
