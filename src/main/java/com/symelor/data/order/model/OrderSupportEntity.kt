/*
 * Holds support details for an order in private mutable fields that start as null or false, and
 * exposes only store id, store name and retailer contact through getters. Equality and hashing are
 * written by hand over all five fields, so the two stay consistent.
 */
package com.symelor.data.order.model

class OrderSupportEntity {
    private var orderId: String? = null

    private var storeId: String? = null


    private var storeName: String? = null

    private var retailerContact: String? = null

    private var isDelivered: Boolean = false

    override fun toString(): String {
        return "OrderCompleteDetailSupportEntity(orderId=$orderId, storeID=$storeId, storeName=$storeName, retailerContact=$retailerContact, isDelivered=$isDelivered)"
    }

    fun getRetailerContact(): String? {
        return retailerContact
    }

    fun getStoreId(): String? {
        return storeId
    }


    fun getStoreName(): String? {
        return storeName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSupportEntity) return false

        if (orderId != other.orderId) return false
        if (storeId != other.storeId) return false
        if (storeName != other.storeName) return false
        if (retailerContact != other.retailerContact) return false
        if (isDelivered != other.isDelivered) return false

        return true
    }

    /**
     * Combines the fields in declaration order with a multiplier of 31; nulls and false contribute
     * 0, so an instance holding every default hashes to 0.
     */
    override fun hashCode(): Int {
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (retailerContact?.hashCode() ?: 0)
        result = 31 * result + (if (isDelivered) 1 else 0)
        return result
    }
}
