/*
 * A filter category from the store search response that holds its options in filterObjects.
 * Equality covers the category's own fields and the whole child list, so two categories match only
 * if every option, including its isApplied state, matches in order.
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

/**
 * Store filter object
 */
class StoreFilterParentObjectNetworkModel {

    @SerializedName("filterCategoryName")
    var filterCategoryName: String? = null
        private set

    @SerializedName("filterCategoryId")
    var filterCategoryId: String? = null
        private set

    /**
     * Private, read through isCanApplyMultiple; it stays false when the key is missing.
     */
    @SerializedName("canApplyMultiple")
    private var canApplyMultiple: Boolean = false

    fun isCanApplyMultiple() = canApplyMultiple

    /**
     * Stays null when the response has no filterObjects key, so callers must handle null as well
     * as an empty list.
     */
    @SerializedName("filterObjects")
    var filterObjects: List<StoreFilterChildObjectNetworkModel>? = null
        private set

    /**
     * List equality compares the children pairwise in order through
     * StoreFilterChildObjectNetworkModel.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is StoreFilterParentObjectNetworkModel) {

            return filterCategoryName == other.filterCategoryName
                    && filterCategoryId == other.filterCategoryId
                    && canApplyMultiple == other.canApplyMultiple
                    && filterObjects == other.filterObjects
        }

        return false
    }

    /**
     * The list hash is built from each child's hashCode, which keeps it consistent with the list
     * comparison in equals; a null list adds 0.
     */
    override fun hashCode(): Int {
        var result = filterCategoryName?.hashCode() ?: 0
        result = 31 * result + (filterCategoryId?.hashCode() ?: 0)
        result = 31 * result + (if (canApplyMultiple) 1 else 0)
        result = 31 * result + (filterObjects?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreFilterParentObjectNetworkModel(filterCategoryName=$filterCategoryName, filterCategoryId=$filterCategoryId, canApplyMultiple=$canApplyMultiple, filterObjects=$filterObjects)"
    }

}
