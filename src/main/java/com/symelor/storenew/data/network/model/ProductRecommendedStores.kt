package com.symelor.storenew.data.network.model

import androidx.annotation.Keep
import unnamed.ConfigKey
import unnamed.RecommendedProduct

@Keep
data class ProductRecommendedStores(
    @ConfigKey("success")
    val success: Boolean,
    @ConfigKey("data")
    val data: List<RecommendedProduct>,
)
