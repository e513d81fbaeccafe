/*
 * Holds one store's identity, location, delivery estimate, rating, badge flags and display styling
 * as an immutable value. Most properties are nullable and fall back to 0, 0.0, false or
 * StoreDefaults.defaultString() when omitted. storeType, city, calculatedDistance,
 * averageDeliveryTimeString, productTransferMode and storeTypeGif have no default and must always
 * be passed, though storeType, calculatedDistance and productTransferMode accept null.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep
import unnamed.StoreDefaults

/**
 * Code shrinking must not remove or rename this class or its members. As a data class, its
 * equality, hashing and copy() use every constructor property.
 */
@Keep
data class Store(
    val storeId: Int?= 0,
    val name: String?= StoreDefaults.defaultString(),
    val logo: String?= StoreDefaults.defaultString(),
    val storeType: StoreType?,
    val locality: String?= StoreDefaults.defaultString(),
    val city: String,
    val calculatedDistance: Double?,
    val calculatedDistanceMeasurement: String? = StoreDefaults.defaultString(),
    val averageDeliveryTimeString: String,
    val averageDeliveryTime: Int? = 0,
    val deliveryTimeMeasurement: String? = StoreDefaults.defaultString(),
    val rating: Double?= 0.0,
    val isPremium: Boolean? = false,
    val isNewlyOpened: Boolean? = false,
    val isBestRated: Boolean? = false,
    val isVerified: Boolean? = false,
    val offerText: String? = StoreDefaults.defaultString(),
    val isTrending: Boolean? = false,
    val isWideVariety: Boolean? = false,
    val isGreatOffer: Boolean? = false,
    val isFreeDelivery: Boolean? = false,
    val productTransferMode: ProductTransferMode?,
    val isHighLighted: Boolean? = false,
    val isRepeatOrderProductsInStock: Boolean? = false,
    val storeTypeGif: String,
    val storeHighlightGif: String? = StoreDefaults.defaultString(),
    val offerStripColorCode:String? = StoreDefaults.defaultString(),
    val gradiantColorCode:String? = StoreDefaults.defaultString(),
    val shareColorCode:String? = StoreDefaults.defaultString(),
    val offerTextColorCode:String? = StoreDefaults.defaultString(),
    val homeImage: String? = StoreDefaults.defaultString()
)
