/*
 * Holds one cart line item as Gson reads it: price, mrp and totalPrice are Doubles, quantity is an
 * Int, and the product is identified by nullable library and retailer id strings.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The tag property reads the JSON key offerTag, so renaming either side breaks the mapping.
 */
data class CartProducts(
    @SerializedName("price")
    val price: Double,
    @SerializedName("mrp")
    val mrp: Double,
    @SerializedName("freeSample")
    val freeSample: Boolean,
    @SerializedName("totalPrice")
    val totalPrice: Double,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("libraryProductId")
    val libraryProductId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("offerTag")
    val tag: String?,
    @SerializedName("measurementDisplayText")
    val measurementDisplayText: String?,
    @SerializedName("retailerProductId")
    val retailerProductId: String?
)
