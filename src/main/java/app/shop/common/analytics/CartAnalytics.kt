package app.shop.common.analytics

import analytics.AnalyticsHolder

/**
 * Logs a cart quantity change made from the store details screen. Action 3027 (and the other
 * "reduce" actions 463 and 4002) count as removal; every other action as an add.
 */
object CartAnalytics {

    fun trackQuantityChange(productId: String, quantity: Int, action: Int = 0) {
        val removed = action == 3027 || action == 463 || action == 4002
        AnalyticsHolder.instance.logCleverTapEvent(
            if (removed) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
            hashMapOf("Page" to "Shop_Front", "Product Id" to productId, "Quantity" to quantity)
        )
    }
}
