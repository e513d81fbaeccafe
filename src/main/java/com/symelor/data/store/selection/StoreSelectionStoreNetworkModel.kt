/*
 * Gson-mapped store offer for one product, with prices, stock quantity, rating and display
 * strings.
 */
package com.symelor.data.store.selection

import com.google.gson.annotations.SerializedName

/**
 * mrp, sellingPrice, quantity and rating are primitives, so an absent key reads as zero rather
 * than null. distance and deliveryTime arrive as strings, not numbers.
 */
data class StoreSelectionStoreNetworkModel(
    @SerializedName("mrp")
    var mrp: Double,

    @SerializedName("sellingPrice")
    var sellingPrice: Double,

    @SerializedName("quantity")
    var quantity: Int,

    @SerializedName("name")
    var name: String?,

    @SerializedName("storeId")
    var storeId: String?,

    @SerializedName("distance")
    var distance: String?,

    @SerializedName("rating")
    var rating: Float,

    @SerializedName("deliveryTime")
    var deliveryTime: String?,

    @SerializedName("displayTag")
    var displayTag: String?
)
