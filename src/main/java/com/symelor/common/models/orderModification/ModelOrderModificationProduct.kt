/*
 * Gson-mapped models for an order modification, in which each ModificationProduct pairs the
 * product as first ordered with its modified form and adds a local checked flag. Every constructor
 * parameter has a default, so Kotlin generates a no-argument constructor, and any JSON key that is
 * missing keeps its default.
 */
package com.symelor.common.models.orderModification

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ModelOrderModificationProduct {
    companion object {
        /**
         * This is a compile-time constant, so its text is inlined wherever it is used.
         */
        const val OUT_OF_STOCK = "OUT OF STOCK"
    }

    data class ModificationProduct(
        @SerializedName("originalProduct")
        val originalProduct: OriginalProduct = OriginalProduct(),

        @SerializedName("modifiedProduct")
        val modifiedProduct: ModifiedProduct = ModifiedProduct(),

        var checked: Boolean = true
    )

    /**
     * quantity arrives as a String while productTotal is an Int, so any arithmetic needs a
     * conversion first. Each field is null when its key is absent.
     */
    data class OriginalProduct(
        @SerializedName("orderProductId")
        val orderProductId: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("quantity")
        val quantity: String? = null,

        @SerializedName("productTag")
        val productTag: String? = null,

        @SerializedName("measurementStr")
        val measurementStr: String? = null,

        @SerializedName("productTotal")
        val productTotal: Int? = null,

        @SerializedName("isCustomProduct")
        val isCustomProduct: Boolean? = null,

        @SerializedName("imageUrl")
        val imageUrl: String? = null
    )

    /**
     * ModifiedProduct has the same fields as OriginalProduct plus decreasedAmount and
     * increasedAmount.
     */
    data class ModifiedProduct(
        @SerializedName("orderProductId")
        val orderProductId: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("quantity")
        val quantity: String? = null,

        @SerializedName("decreasedAmount")
        val decreasedAmount: Int? = null,

        @SerializedName("productTag")
        val productTag: String? = null,

        @SerializedName("measurementStr")
        val measurementStr: String? = null,

        @SerializedName("increasedAmount")
        val increasedAmount: Int? = null,

        @SerializedName("productTotal")
        val productTotal: Int? = null,

        @SerializedName("isCustomProduct")
        val isCustomProduct: Boolean? = null,

        @SerializedName("imageUrl")
        val imageUrl: String? = null
    )
}
