/*
 * Gson-mapped response holding a success flag and the list of recommended products; @Keep stops
 * shrinking from removing it.
 */
package com.symelor.storenew.data.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.RecommendedProduct

@Keep
data class ProductRecommendedStores(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: List<RecommendedProduct>,
)
