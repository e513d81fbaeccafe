/*
 * Describes a search category by code, name, query and image, each filled by Gson from the JSON
 * key named in its annotation and null when absent. It is the details payload that
 * SearchCategoryNetworkModel wraps, and its equality and hash cover all four fields.
 */
package com.symelor.data.search

import com.google.gson.annotations.SerializedName

class SearchCategory {

    @SerializedName("categoryCode")
    var categoryCode: String? = null;

    @SerializedName("categoryName")
    var categoryName: String? = null;

    @SerializedName("query")
    var query: String? = null;

    @SerializedName("categoryImage")
    var categoryImage: String? = null;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchCategory) return false

        if (categoryCode != other.categoryCode) return false
        if (categoryName != other.categoryName) return false
        if (query != other.query) return false
        if (categoryImage != other.categoryImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryCode?.hashCode() ?: 0
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (categoryImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The query field is printed under the label categoryQuery, so log lines do not use the
        // field or JSON key name.
        return "SearchCategory(categoryCode=$categoryCode, categoryName=$categoryName, categoryQuery=$query, categoryImage=$categoryImage)"
    }
}
