/*
 * Describes one product in a list of top savings as Gson reads it, with cart quantity, ids, image,
 * prices and unit text, and the same saving rule as a store offer.
 */
package com.symelor.data.product

import com.google.gson.annotations.SerializedName

data class TopSavingProduct(
    @SerializedName("cartQuantity") val cartQuantity: Int,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("displayTag") val displayTag: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("retailerProductId") val retailerProductId: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("mrp") val mrp: Double,
    @SerializedName("sellingPrice") val sellingPrice: Double,
    @SerializedName("unitString") val unitString: String?,
    @SerializedName("storeId") val storeId: String?
) {
    // Saving over the MRP, or -1.0 when there is none or it is below 9
    fun getDiscountAmount(): Double {
        // A plain function rather than a property, recomputed on each call; mrp 120.0 and
        // sellingPrice 100.0 give 20.0.
        val saving = mrp - sellingPrice
        // Any saving under 9, zero and negative included, collapses to -1.0; for example, mrp 30.0
        // and sellingPrice 22.0 give 8.0, hence -1.0.
        return if (mrp <= sellingPrice || saving < 9) {
            -1.0
        } else {
            saving
        }
    }

    override fun toString(): String {
        return "TopSavingProductNetworkModel(" +
                "cartQuantity=$cartQuantity, " +
                "displayName=$displayName, " +
                "displayTag=$displayTag, " +
                "id=$productId, " +
                "retailerProductId=$retailerProductId, " +
                "imageUrl=$image, " +
                "mrp=$mrp, " +
                "sellingPrice=$sellingPrice, " +
                "unitString=$unitString, " +
                "storeId=$storeId" +
                ")"
    }
}
