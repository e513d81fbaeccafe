/*
 * Request payload pairing an action name with an OrderStatusPatch body, serialized under "action"
 * and "body".
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

/**
 * action and body are non-null with no defaults, so callers must supply both or use one of the
 * factory methods.
 */
data class OrderActions(
    @SerializedName("action")
    val action: String,

    @SerializedName("body")
    val body: OrderStatusPatch
){
    /**
     * Each factory fixes the action string and sets just one named argument of OrderStatusPatch.
     */
    companion object OrderActionsFactory {

        /**
         * Marks the order delivered by sending action "PATCH_DELIVERY_STATUS" with deliveryStatus
         * "DELIVERED".
         */
        fun createDeliveredAction(): OrderActions =
            OrderActions(
                action = "PATCH_DELIVERY_STATUS",
                body = OrderStatusPatch(deliveryStatus = "DELIVERED")
            )
        /**
         * Passes isDispute through as the dispute flag, so the same action can send either true or
         * false.
         */
        fun createDisputeOnDelivery(isDispute : Boolean): OrderActions =
            OrderActions(
                action = "DISPUTE_ON_DELIVERY",
                body = OrderStatusPatch(dispute = isDispute )
            )
        /**
         * The reason text is passed as given, and the action is always "UPDATE_CANCELLED_REASON".
         */
        fun createCancelledReasonUpdate(reason : String): OrderActions =
            OrderActions(
                action = "UPDATE_CANCELLED_REASON",
                body = OrderStatusPatch(reason = reason )
            )

    }

}
