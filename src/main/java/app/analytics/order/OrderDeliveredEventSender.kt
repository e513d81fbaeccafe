/*
 * Logs two CleverTap events for a delivered order. The first carries the order id, the
 * comma-joined names and ids of regular items followed by custom items, and the payment amount.
 * The second carries the order id and the store id and name. invoke delegates to
 * sendDeliveredEvents.
 */
package app.analytics.order

import analytics.AnalyticsHolder
import com.symelor.data.delivery.order.DeliveryOrderDetail

object OrderDeliveredEventSender : (DeliveryOrderDetail) -> Unit {
    override fun invoke(p1: DeliveryOrderDetail) = sendDeliveredEvents(p1)

    fun sendDeliveredEvents(it: DeliveryOrderDetail) {
        val analytics = AnalyticsHolder.instance
        analytics.logCleverTapEvent(
            "LL_Order_Delivered", mutableListOf<Pair<String, Any>>().apply {
                add("Page" to "Order_Details")
                add("Order Id" to it.orderId)
                add("Product Name" to (it.orderItems.map { it.displayName } + it.customOrderItems.map {
                    it.displayName
                }).joinToString(","))
                // Each id is turned into text by joinToString, keeping the same
                // regular-then-custom order as the names.
                add("Product Id" to (it.orderItems.map { it.retailerProductId } + it.customOrderItems.map { it.productId }).joinToString(
                    ","
                ))
                add("Order Amount" to it.payment.amount)
            }.toMap()
        )

        analytics.logCleverTapEvent(
            "inApp order marked delivered", mapOf(
                "Order ID" to it.orderId,
                "Store id" to it.store.id,
                "Store Name" to it.store.name
            )
        )
    }
}
