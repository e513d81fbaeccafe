/*
 * Product record with retailer and library IDs, MRP and selling price, cart quantity and quantity,
 * and nested Store and Category objects.
 */
package com.symelor.data.homedelivery.remote.api.store

import androidx.annotation.Keep

@Keep
data class Product(
    val retailerProductId: Int,
    val libraryProductId: Int,
    val name: String,
    val mrp: Double,
    val sellingPrice: Double,
    val image: String,
    val cartQuantity: Int,
    val offerPercent: Double,
    val measurementDisplayText: String,
    val store: Store,
    val category: Category,
    val inVoluntary: Boolean,
    val quantity: Int,
    val isAd: Boolean
)
