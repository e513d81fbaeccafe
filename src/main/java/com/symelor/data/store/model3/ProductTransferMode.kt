/*
 * Gson-mapped pair of delivery flags with value equality over both fields. Both flags are
 * initialised to false, so a key missing from the JSON stays false.
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

/**
 * Model for product transfer mode properties
 */
class ProductTransferMode {

    /**
     * Private with no accessor, so it is read only inside equals, hashCode and toString.
     */
    @SerializedName("homeDelivery")
    private var homeDelivery: Boolean = false

    /**
     * The private setter blocks writes from Kotlin code, while Gson still fills the field by
     * reflection.
     */
    @SerializedName("storePickup")
    var isStorePickup: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is ProductTransferMode) {

            return homeDelivery == other.homeDelivery
                    && isStorePickup == other.isStorePickup
        }

        return false
    }

    override fun hashCode(): Int {
        var result = if (homeDelivery) 1 else 0
        result = 31 * result + (if (isStorePickup) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ProductTransferMode(homeDelivery=$homeDelivery, storePickup=$isStorePickup)"
    }

}
