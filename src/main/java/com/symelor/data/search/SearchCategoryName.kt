/*
 * Carries a category's code, name, query and image plus a result count, filled by Gson from the
 * annotated JSON keys, and serves as the details payload of SearchCategoryNameNetworkModel. A
 * missing count stays 0 and missing strings stay null.
 */
package com.symelor.data.search

import com.google.gson.annotations.SerializedName

class SearchCategoryName {

    @SerializedName("count")
    var count : Int = 0

    @SerializedName("categoryName")
    var categoryName: String? = null

    @SerializedName("query")
    var query: String?  =null;

    @SerializedName("categoryImage")
    var categoryImage: String?  =null;

    @SerializedName("categoryCode")
    var categoryCode: String? = null;



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchCategoryName) return false

        if (count != other.count) return false
        if (categoryName != other.categoryName) return false
        if (query != other.query) return false
        if (categoryImage != other.categoryImage) return false
        if (categoryCode != other.categoryCode) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int is its own hash, so count seeds the result; with count 2 and all strings null,
        // the four folds give 62, 1922, 59582 and finally 1847042.
        var result = count
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (categoryImage?.hashCode() ?: 0)
        result = 31 * result + (categoryCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchCategoryName(count=$count, categoryName=$categoryName, categoryQuery=$query, categoryImage=$categoryImage, categoryCode=$categoryCode)"
    }
}
