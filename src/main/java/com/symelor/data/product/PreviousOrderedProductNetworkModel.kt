/*
 * Gson-mapped network model for a previously ordered product; some JSON keys differ from property
 * names, as retailerProductId maps to id and productId to libraryProductId.
 */
package com.symelor.data.product

import com.google.gson.annotations.SerializedName

data class PreviousOrderedProductNetworkModel(
    @SerializedName("cartQuantity")
    val cartQuantity: Int,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("mrp")
    val mrp: Double,
    @SerializedName("retailerProductId")
    val id: String?,
    @SerializedName("productId")
    val libraryProductId: String?,
    @SerializedName("displayTag")
    val displayTag: String?,
    @SerializedName("sellingPrice")
    val sellingPrice: Double,
    @SerializedName("unitString")
    val unitString: String?
) {
    fun getSavings(): Double {
        // Returns -1.0 when MRP does not exceed the selling price; MRP 100 with selling price 80
        // gives 20.0.
        return if (mrp <= sellingPrice) -1.0 else (mrp - sellingPrice)
    }
}
