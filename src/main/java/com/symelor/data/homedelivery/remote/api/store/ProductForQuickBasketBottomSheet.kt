/*
 * Slimmer product record than Product: only the retailer ID, with the store flattened into storeId
 * and storeName.
 */
package com.symelor.data.homedelivery.remote.api.store

import androidx.annotation.Keep

@Keep
data class ProductForQuickBasketBottomSheet(
    val retailerProductId: Int,
    val name: String,
    val mrp: Double,
    val sellingPrice: Double,
    val image: String,

    val cartQuantity: Int,

    val quantity: Int,
    val isAd: Boolean,
    val storeId: String,
    val storeName: String
)
