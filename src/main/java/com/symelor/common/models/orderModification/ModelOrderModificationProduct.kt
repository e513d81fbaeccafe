package com.symelor.common.models.orderModification

import androidx.annotation.Keep

import unnamed.ConfigKey

@Keep
class ModelOrderModificationProduct {
    companion object {
        const val OUT_OF_STOCK = "OUT OF STOCK"
    }

    /**
     * checked is the only var and starts true, so entries begin selected; as a data-class property
     * it changes equals and hashCode when toggled.
     */
    data class ModificationProduct(
        @ConfigKey("originalProduct")
        val originalProduct: OriginalProduct = OriginalProduct(),

        @ConfigKey("modifiedProduct")
        val modifiedProduct: ModifiedProduct = ModifiedProduct(),

        var checked: Boolean = true
    )

    /**
     * Every field is nullable with a null default, so an absent key stays null.
     */
    data class OriginalProduct(
        @ConfigKey("orderProductId")
        val orderProductId: String? = null,

        @ConfigKey("name")
        val name: String? = null,

        @ConfigKey("quantity")
        val quantity: String? = null,

        @ConfigKey("productTag")
        val productTag: String? = null,

        @ConfigKey("measurementStr")
        val measurementStr: String? = null,

        @ConfigKey("productTotal")
        val productTotal: Int? = null,

        @ConfigKey("isCustomProduct")
        val isCustomProduct: Boolean? = null,

        @ConfigKey("imageUrl")
        val imageUrl: String? = null
    )

    /**
     * Same keys as OriginalProduct, plus decreasedAmount and increasedAmount.
     */
    data class ModifiedProduct(
        @ConfigKey("orderProductId")
        val orderProductId: String? = null,

        @ConfigKey("name")
        val name: String? = null,

        @ConfigKey("quantity")
        val quantity: String? = null,

        @ConfigKey("decreasedAmount")
        val decreasedAmount: Int? = null,

        @ConfigKey("productTag")
        val productTag: String? = null,

        @ConfigKey("measurementStr")
        val measurementStr: String? = null,

        @ConfigKey("increasedAmount")
        val increasedAmount: Int? = null,

        @ConfigKey("productTotal")
        val productTotal: Int? = null,

        @ConfigKey("isCustomProduct")
        val isCustomProduct: Boolean? = null,

        @ConfigKey("imageUrl")
        val imageUrl: String? = null
    )
}
