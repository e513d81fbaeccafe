/*
 * Describes one retailer product line in an order, as Gson reads it. The itemStatus getter turns
 * its free-text tag into a HomeDeliveryProduct.ProductAlteration.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote2.HomeDeliveryProduct

/**
 * retailer_product_id accepts either retailerProductId or retailer_product_id as its key.
 * freeSample reads the key isFreeItem.
 */
data class RetailerProductRemote(

    @SerializedName(value = "retailerProductId", alternate = ["retailer_product_id"])
    val retailer_product_id: String?,

    @SerializedName("libraryProductId")
    val libraryProductId: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("sellingPrice")
    val sellingPrice: Double,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("totalPrice")
    val totalPrice: Double,

    @SerializedName("measurementDisplayText")
    val measurementDisplayText: String?,

    @SerializedName("tag")
    val tag: String?,

    @SerializedName("isFreeItem")
    val freeSample: Boolean
) {
    /**
     * Worked out from tag on each read using exact, case-sensitive matches. It has no backing
     * field, so Gson neither reads nor writes it. For example, tag PRICE_CHANGED gives
     * PRICE_ALTERED, while a null tag or any unlisted text gives UNALTERED.
     */
    val itemStatus: HomeDeliveryProduct.ProductAlteration
        get() = when (tag) {
            "NEWLY ADDED" -> HomeDeliveryProduct.ProductAlteration.NEWLY_ADDED
            "QUANTITY_CHANGED" -> HomeDeliveryProduct.ProductAlteration.QUANTITY_ALTERED
            "UNALTERED" -> HomeDeliveryProduct.ProductAlteration.UNALTERED
            "PRICE_CHANGED" -> HomeDeliveryProduct.ProductAlteration.PRICE_ALTERED
            "UNSERVICEABLE" -> HomeDeliveryProduct.ProductAlteration.MARKED_UNSERVICEABLE
            else -> HomeDeliveryProduct.ProductAlteration.UNALTERED
        }
}
