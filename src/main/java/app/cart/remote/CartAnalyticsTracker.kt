package app.cart.remote

import android.os.Bundle
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import e.h.m.m.e.topsaving.TopSavingProductUiModel

/**
 * Logs one Firebase event and two CleverTap events for each quantity change.
 */
internal class CartAnalyticsTracker(
        private val item: TopSavingProductUiModel,
        private val quantity: Int,
        private val action: Int
) {
    fun trackCartChange(it: Unit) {
        val analytics = AnalyticsHolder.wrapper
        val bundle = Bundle().apply {
            putString("item_id", item.primaryProductId)
            putString("item_name", item.primaryProductName)
            // Category and brand are fixed placeholder strings, not item data.
            putString("item_category", "unKnown Category")
            putString("item_variant", item.unitString)
            putString("item_brand", "unKnown Brand")
            putDouble("price", item.primaryProductSP)
            putString("currency", "INR")
            // The Firebase quantity is the new cart quantity, while the CleverTap "Quantity" field
            // carries unitString.
            putLong("quantity", quantity.toLong())
        }

        val eventBundle = Bundle().apply { putBundle("items", bundle) }
        // Only action 3027 counts as removal. Every other action is logged as add_to_cart.
        val logEventName = if (action == 3027) "remove_from_cart" else "add_to_cart"
        analytics.logFirebaseEvent(logEventName, eventBundle)
        AnalyticsHolder.wrapper.logCleverTapEvent("LL_Offers", hashMapOf(
                "Page" to "Top_Saving_Offer_Shop",
                "Offer Id" to item.primaryProductId,
                "Category" to "Top Saving Offer"
        ))

        analytics.logCleverTapEvent(if (action == 3027)
            "LL_Removed_From_Cart" else "LL_Added_To_Cart", hashMapOf(
                "Page" to "Top_Saving_Offer_Shop",
                "Product Id" to item.primaryProductId,
                "Product Name" to item.primaryProductName,
                "Category Id" to getEmptyString(),
                "Category Name" to getEmptyString(),
                "Sub Category Id" to getEmptyString(),
                "Sub Category Name" to getEmptyString(),
                "Brand" to getEmptyString(),
                "Store Info" to getEmptyString(),
                "Retail Price" to item.primaryProductSP,
                "Discount" to item.displayTag,
                "Price" to item.primaryProductMRP,
                "Currency" to "INR",
                "Quantity" to item.unitString,
                "Image" to item.primaryProductImage

        ))
    }
}
