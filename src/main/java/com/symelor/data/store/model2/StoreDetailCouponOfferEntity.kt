/*
 * Coupon offer model with value-based equality. Two entities are equal only when title, code,
 * store name, store id and description all match, and only couponTitle can be read from outside.
 */
package com.symelor.data.store.model2

class StoreDetailCouponOfferEntity {
    private var storeName: String? = null

    var couponTitle: String? = null
        private set
    private var couponCode: String? = null
    private var storeId: String? = null
    private var couponDescription: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreDetailCouponOfferEntity) return false
        return couponTitle == other.couponTitle &&
            couponCode == other.couponCode &&
            storeName == other.storeName &&
            storeId == other.storeId &&
            couponDescription == other.couponDescription
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals, multiplying by 31 at each step; a null
        // field adds 0, so an entity with every field null hashes to 0.
        var result = couponTitle?.hashCode() ?: 0
        result = result * 31 + (couponCode?.hashCode() ?: 0)
        result = result * 31 + (storeName?.hashCode() ?: 0)
        result = result * 31 + (storeId?.hashCode() ?: 0)
        return result * 31 + (couponDescription?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "StoreDetailCouponOfferEntity(couponTitle=$couponTitle, couponCode=$couponCode, storeName=$storeName, storeId=$storeId, couponDescription=$couponDescription)"
}
