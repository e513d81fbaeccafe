/*
 * Holds an order's rating and review, with rate and review mutable so they can be edited in place;
 * because both take part in equals and hashCode, edits change the results of both.
 */
package com.symelor.data.order.model

data class RateAndReviewEntity(val orderId: String,
                               val storeId: String,
                               var rate: Int,
                               val storeName: String,
                               val isTakeAway: Boolean,
                               var review: String) {
    override fun toString(): String {
        return "OrderCompleteRateAndReviewEntity(orderId=$orderId, storeId=$storeId, rate=$rate, storeName=$storeName, isTakeAway=$isTakeAway, review=$review)"
    }


}
