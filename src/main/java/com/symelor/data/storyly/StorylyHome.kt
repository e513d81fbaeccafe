/*
 * Store, delivery flag, navigation and optional product id; @Keep shields it from shrinking.
 */
package com.symelor.data.storyly

import androidx.annotation.Keep

@Keep
data class StorylyHome(
    val name: String,
    val storeId: String,
    val isHomeDelivery: Boolean,
    val navigation: String,
    val retailerProductId: String? = null
)
