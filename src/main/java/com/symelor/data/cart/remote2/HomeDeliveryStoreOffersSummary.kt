/*
 * Groups up to three offer entries for a store, filled by Gson from the discountOffer, couponOffer
 * and specialOffer keys. Any of them may be null. Only discountOffer has a public getter. Equality
 * and hashing defer to HomeDeliveryStoreOfferSummaryItem.
 */
package com.symelor.data.cart.remote2

import com.google.gson.annotations.SerializedName

class HomeDeliveryStoreOffersSummary{

    @SerializedName("discountOffer")
    var discountOffer: HomeDeliveryStoreOfferSummaryItem? = null
        private set

    @SerializedName("couponOffer")
    private var couponOffer: HomeDeliveryStoreOfferSummaryItem? = null

    @SerializedName("specialOffer")
    private var specialOffer: HomeDeliveryStoreOfferSummaryItem? = null

    /**
     * Two summaries are equal when each slot is null in both or holds equal items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeDeliveryStoreOffersSummary) return false

        return discountOffer == other.discountOffer
                && couponOffer == other.couponOffer
                && specialOffer == other.specialOffer
    }

    override fun hashCode(): Int {
        var result = discountOffer?.hashCode() ?: 0
        result = 31 * result + (couponOffer?.hashCode() ?: 0)
        result = 31 * result + (specialOffer?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "HomeDeliveryStoreOffersSummary(discountOffer=$discountOffer, couponOffer=$couponOffer, specialOffer=$specialOffer)"
    }

}
