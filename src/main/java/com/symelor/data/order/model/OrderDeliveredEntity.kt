/*
 * Carries a delivered order's display data, with an in-progress flag that is read and changed
 * through accessor methods.
 */
package com.symelor.data.order.model

data class OrderDeliveredEntity(
    val orderId: String,
    val storeName: String,
    private var inProgress: Boolean,
    val canDispute: Boolean,
    val isTakeAway: Boolean
) {
    fun isInProgress(): Boolean {
        return inProgress
    }

    fun setInProgress(value: Boolean) {
        inProgress = value
    }
}
