/*
 * Gson-mapped model of one product variant with stock flags, prices and unit data; Gson skips
 * Kotlin constructors, so a missing key leaves a primitive at false or 0.
 */
package com.symelor.data.product

import com.google.gson.annotations.SerializedName

data class ProductVariantNetworkModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("isFresh")
    val isFresh: Boolean,
    @SerializedName("appPrice")
    val app_price: Double,
    @SerializedName("inStock")
    val inStock: Boolean,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("uom")
    val unitOfMeasure: String?,
    @SerializedName("unit")
    val unitValue: Double,
    @SerializedName("mrp")
    val mrp: Double,
    @SerializedName("available")
    val isAvailable: Boolean,
    @SerializedName("sellingPrice")
    val sellingPrice: Double,
    @SerializedName("unitString")
    val unitString: String?
)
