/*
 * One selectable filter option inside a filter category, filled by Gson and compared by value. It
 * uses the same filterId key name as StoreSearchFilterRequestBody.
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

/**
 * Store filter child network model
 */
class StoreFilterChildObjectNetworkModel {

    @SerializedName("filterName")
    var filterName: String? = null
        private set

    @SerializedName("filterId")
    var filterId: String? = null
        private set

    /**
     * The JSON key is isApplied and the value is false when the key is absent; only Gson can
     * change it, because the setter is private.
     */
    @SerializedName("isApplied")
    var isApplied: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is StoreFilterChildObjectNetworkModel) {

            return filterName == other.filterName
                    && filterId == other.filterId
                    && isApplied == other.isApplied
        }

        return false
    }

    /**
     * Follows the field order of equals; a null name or id adds 0, and isApplied adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = filterName?.hashCode() ?: 0
        result = 31 * result + (filterId?.hashCode() ?: 0)
        result = 31 * result + (if (isApplied) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StoreFilterChildObjectNetworkModel(filterName=$filterName, filterId=$filterId, isApplied=$isApplied)"
    }

}
