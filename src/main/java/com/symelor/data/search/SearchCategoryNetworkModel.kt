/*
 * Wraps a SearchCategory read from the details key together with the type string, so a plain
 * category result can be handled as a SearchNetworkModel. Two wrappers are equal only when the
 * types match and the nested categories match on all four fields.
 */
package com.symelor.data.search

import com.google.gson.annotations.SerializedName

class SearchCategoryNetworkModel(@SerializedName("type") val searchType: String,
                                 @SerializedName("details") val category: SearchCategory) : SearchNetworkModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchCategoryNetworkModel) return false

        if (searchType != other.searchType) return false
        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchType.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchCategoryNetworkModel(searchType=$searchType, category=$category)"
    }
}
