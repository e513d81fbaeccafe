/*
 * Pairs the result type from the JSON key type with a SearchCategoryName read from details, so a
 * category result with a count can be handled as a SearchNetworkModel. Equality and hashing
 * combine the type string with the nested object's own field-by-field equality and hash.
 */
package com.symelor.data.search

import com.google.gson.annotations.SerializedName

class SearchCategoryNameNetworkModel(@SerializedName("type") val searchType: String,
                                     @SerializedName("details") val categoryName: SearchCategoryName) :
        SearchNetworkModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchCategoryNameNetworkModel) return false

        if (searchType != other.searchType) return false
        if (categoryName != other.categoryName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchType.hashCode()
        result = 31 * result + categoryName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchCategoryNameNetworkModel(searchType=$searchType, categoryName=$categoryName)"
    }
}
