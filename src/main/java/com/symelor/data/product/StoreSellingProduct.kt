/*
 * Describes one store's offer on a product as Gson reads it: prices, stock flags, quantities, the
 * store and the list of variants, with a derived saving figure for display.
 */
package com.symelor.data.product

import com.google.gson.annotations.SerializedName

data class StoreSellingProduct(
    @SerializedName("store") val store: StoreMinimalDetailNetworkModel?,
    @SerializedName("mrp") val mrp: Double,
    @SerializedName("sellingPrice") val sellingPrice: Double,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("inStock") val inStock: Boolean,
    @SerializedName("isFresh") val isFresh: Boolean,
    @SerializedName("appPrice") val appPrice: Double,
    @SerializedName("unitString") val unitString: String?,
    @SerializedName("displayTag") val displayTag: String?,
    @SerializedName("totalQuantity") val totalQuantity: Int,
    @SerializedName("allVariants") val allVariants: List<ProductVariantNetworkModel>?
) {
    // Saving over the MRP, or -1.0 when there is none or it is below 9
    val discountAmount: Double get() {
        // Recomputed on every read, since the property has no backing field; for example, mrp 50.0
        // and sellingPrice 40.0 give 10.0.
        val saving = mrp - sellingPrice
        // Either test returns the -1.0 marker, so callers must check for it rather than zero; mrp
        // 50.0 and sellingPrice 45.0 give a saving of 5.0, below 9, hence -1.0.
        return if (mrp <= sellingPrice || saving < 9) {
            -1.0
        } else {
            saving
        }
    }

    override fun toString(): String {
        return "StoreSellingProductNetworkModel(" +
                "storeDetails=$store, " +
                "mrp=$mrp, " +
                "sellingPrice=$sellingPrice, " +
                "quantity=$quantity, " +
                "inStock=$inStock, " +
                "isFresh=$isFresh, " +
                "app_price=$appPrice, " +
                "unitString=$unitString, " +
                "displayTag=$displayTag, " +
                "totalQuantity=$totalQuantity, " +
                "allVariants=$allVariants" +
                ")"
    }
}
