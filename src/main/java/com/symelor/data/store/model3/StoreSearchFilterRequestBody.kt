/*
 * Request item that names one applied filter by category id and filter id, with value equality
 * over the two ids.
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

/**
 * Request model for filters applied in store search
 */

class StoreSearchFilterRequestBody(
    @SerializedName("filterCategoryId") private val filterCategoryId: String,
    @SerializedName("filterId") private val filterId: String
) {

    /**
     * Both ids are non-null strings, so plain == comparison is enough here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is StoreSearchFilterRequestBody) {

            return filterCategoryId == other.filterCategoryId
                && filterId == other.filterId
        }

        return false
    }

    /**
     * With non-null ids no null check is needed; for example, ids a and b give 31 * "a".hashCode()
     * + "b".hashCode().
     */
    override fun hashCode(): Int {
        var result = filterCategoryId.hashCode()
        result = 31 * result + filterId.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreSearchFilterRequestBody(filterCategoryId=$filterCategoryId, filterId=$filterId)"
    }


}
