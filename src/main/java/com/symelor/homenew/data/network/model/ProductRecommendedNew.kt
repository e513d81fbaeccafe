/*
 * Wraps a recommended-products response: a success flag and the product list.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep
import unnamed.RecommendedProduct

@Keep
data class ProductRecommendedNew(
    val success: Boolean,
    val data: List<RecommendedProduct>
)
