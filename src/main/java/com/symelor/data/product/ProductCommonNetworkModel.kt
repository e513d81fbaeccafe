/*
 * Gson-mapped product model carrying pricing, cart quantity, nested Store and Category objects,
 * and an offerLabel derived from offerPercent.
 */
package com.symelor.data.product

import app.extensions.getEmptyString
import com.google.gson.annotations.SerializedName

data class ProductCommonNetworkModel(
    @SerializedName("retailerProductId")
    val id: String?,
    @SerializedName("libraryProductId")
    val libraryProductId: String?,
    @SerializedName("name")
    val displayName: String?,
    @SerializedName("mrp")
    val mrp: Double,
    @SerializedName("sellingPrice")
    val sellingPrice: Double,
    @SerializedName("image")
    val imageUrl: String?,

    @SerializedName("cartQuantity")
    val cartQuantity: Int,

    @SerializedName("offerPercent")
    val offerPercent: Double,

    @SerializedName("measurementDisplayText")
    val measurementText: String?,

    @SerializedName("store")
    val store: Store?,

    @SerializedName("category")
    val category: Category?
) {
    /**
     * Recomputed on every read; as a body property it is left out of equals, hashCode and copy.
     */
    val offerLabel: String
        get() {
            // toInt truncates, so 12.7 shows as "12% OFF"; only exactly 0.0 gives the empty
            // string, so 0.4 gives "0% OFF".
            return if (offerPercent == 0.0) getEmptyString() else "${offerPercent.toInt()}% OFF"
        }

    /**
     * Read from the "store" JSON object; both fields may be null.
     */
    data class Store(
        @SerializedName("id")
        val storeId: String?,
        @SerializedName("name")
        val storeName: String?
    )

    data class Category(
        @SerializedName("id")
        val categoryId: String?,
        @SerializedName("name")
        val categoryName: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("description")
        val description: String?
    )
}
