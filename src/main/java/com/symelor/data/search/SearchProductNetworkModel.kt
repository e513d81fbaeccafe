/*
 * Wraps a ProductNetworkModel from the details key with the type string, so a product hit can be
 * handled as a SearchNetworkModel. Equality and hashing need both the type and the product to
 * match, and ProductNetworkModel's own equals and hashCode decide whether two products count as
 * the same.
 */
package com.symelor.data.search

import com.google.gson.annotations.SerializedName
import com.symelor.data.product.ProductNetworkModel

class SearchProductNetworkModel(@SerializedName("type") val searchType: String,
                                @SerializedName("details") val product: ProductNetworkModel) : SearchNetworkModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchProductNetworkModel) return false

        if (searchType != other.searchType) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchType.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchProductNetworkModel(searchType=$searchType, product=$product)"
    }
}
