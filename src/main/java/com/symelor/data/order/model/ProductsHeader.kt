/*
 * Wraps one Int title value for a products header entry.
 */
package com.symelor.data.order.model

data class ProductsHeader(val titleText: Int) {
    override fun toString(): String {
        return "OrderCompleteProductsHeader(titleText=$titleText)"
    }


}
