/*
 * Logs analytics for a cancelled order, using the order data inside a response envelope.
 * sendCancellationEvents first builds one Bundle per line item, retailer products before custom
 * products. It sends those bundles with the order totals as a Firebase event. It then logs a
 * CleverTap event with comma-joined product names and ids, the order total and a cancellation
 * reason. The constructor flag picks the reason. invoke only delegates, so an instance can be
 * passed wherever a Kotlin function of the envelope is expected.
 */
package app.analytics.order

import android.os.Bundle
import analytics.AnalyticsHolder
import app.extensions.getEmptyString as emptyString
import app.network.model.DataResponseEnvelope
import com.symelor.data.order.remote.OrderDetailsRemote

/**
 * cancelledWithinTime is fixed at construction and only selects the reason text in the CleverTap
 * event.
 */
class OrderCancelledEventSender(
    private val cancelledWithinTime: Boolean
) : (DataResponseEnvelope<OrderDetailsRemote>) -> Unit {
    override fun invoke(p1: DataResponseEnvelope<OrderDetailsRemote>) =
        sendCancellationEvents(p1)

    fun sendCancellationEvents(it: DataResponseEnvelope<OrderDetailsRemote>) {
        val items: ArrayList<Bundle> = ArrayList()
        val retailerProducts = it.data.retailerProducts
        // Each retailer product's index is its position in retailerProducts, starting at 0.
        retailerProducts.mapIndexed { index, product ->
            items.add(Bundle().apply {
                putString("item_id", product.retailerProductId.toString())
                putString("item_name", product.name)
                putString("item_category", "unKnown Category")
                putString("item_variant", product.variant)
                putString("item_brand", "unKnown Brand")
                putDouble("price", product.price)
                putString("currency", "INR")
                putLong("index", index.toLong())
                putLong("quantity", product.quantity.toLong())
            })
        }
        val size = retailerProducts.size
        // custom products are indexed after the retailer products
        it.data.customProducts.mapIndexed { index, product ->
            items.add(Bundle().apply {
                putString("item_id", product.productId.toString())
                putString("item_name", product.productName)
                putString("item_category", "unKnown Category")
                putString("item_variant", product.variant)
                putString("item_brand", "unKnown Brand")
                putDouble("price", product.price)
                putString("currency", "INR")
                // With 3 retailer products, the first custom product gets index 3 and the second
                // gets 4, so indices stay consecutive across both lists.
                putLong("index", (index + size).toLong())
                putLong("quantity", product.quantity.toLong())
            })
        }
        Bundle().apply {
            putParcelableArrayList("items", items)
            putString("transaction_id", it.data.orderId.toString())
            putString("affiliation", it.data.store.storeName)
            putDouble("value", it.data.payment.totalAmount)
            putDouble("tax", 0.0)
            putDouble("shipping", it.data.payment.deliveryCharge)
            putString("currency", "INR")
            // When no coupon is applied, the coupon field is set to emptyString rather than left
            // out.
            putString("coupon", it.data.appliedCoupon?.couponCode ?: emptyString)
            AnalyticsHolder.instance.logFirebaseEvent("B2C_Order_Cancelled", this)
        }

        // The pair list is converted to a Map, where a repeated key would keep only its last
        // value; the five keys here are all distinct.
        AnalyticsHolder.instance.logCleverTapEvent(
            "LL_Order_Cancelled", mutableListOf<Pair<String, Any>>().apply {
                add("Page" to "Order_Details")
                // Names list retailer products first, then custom products, joined by commas
                // without spaces, for example "Milk,Bread,Cake".
                add("Product Name" to (it.data.retailerProducts.map {
                    it.name
                } + it.data.customProducts.map { it.productName }).joinToString(","))
                add("Product Id" to (it.data.retailerProducts.map {
                    it.retailerProductId.toString()
                } + it.data.customProducts.map { it.productId.toString() }).joinToString(","))
                add("Order Amount" to it.data.payment.totalAmount)
                add(
                    "Cancellation Reason" to (if (cancelledWithinTime) "Cancelled With-in Time" else "Modification Rejected")
                )
            }.toMap()
        )
    }
}
