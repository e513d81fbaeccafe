/*
 * Wraps a StoreCategory from the details key with the type string, so a store hit can be handled
 * as a SearchNetworkModel. Two wrappers are equal only when the type and every StoreCategory
 * field, rating included, match.
 */
package com.symelor.data.search

import com.google.gson.annotations.SerializedName

class SearchStoreNetworkModel(@SerializedName("type") val searchType: String,
                              @SerializedName("details") val store: StoreCategory) : SearchNetworkModel {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchStoreNetworkModel) return false

        if (searchType != other.searchType) return false
        if (store != other.store) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchType.hashCode()
        result = 31 * result + store.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchStoreNetworkModel(searchType=$searchType, store=$store)"
    }
}
