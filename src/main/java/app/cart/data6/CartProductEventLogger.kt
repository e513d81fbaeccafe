/*
 * Logs one cart add or remove of a previous-order product to two analytics sinks from
 * AnalyticsHolder.wrapper. The first is a Firebase event whose item bundle is nested under
 * "items". The second is a CleverTap event built from a flat map of product fields. One actionCode
 * check chooses both event names, so the two sinks agree on add versus remove.
 */
package app.cart.data6

import analytics.AnalyticsHolder
import android.os.Bundle
import app.extensions.getEmptyString as emptyString
import com.google.firebase.analytics.FirebaseAnalytics
import home.section.previousorder.PreviousOrderProductUiModel

internal class CartProductEventLogger(
    private val item: PreviousOrderProductUiModel,
    private val quantity: Int,
    private val actionCode: Int
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val analyticsWrapper = AnalyticsHolder.wrapper

        val productMap = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, item.productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, item.productName)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, item.unitString)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
            // PRICE is the selling price productSP. QUANTITY comes from the constructor argument,
            // not from the item.
            putDouble(FirebaseAnalytics.Param.PRICE, item.productSP)
            putString(FirebaseAnalytics.Param.CURRENCY, "INR")
            putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        }
        val params = Bundle().apply {
            putBundle("items", productMap)
        }
        // Only actionCode 5004 produces remove_from_cart. Any other value, including unknown ones,
        // logs add_to_cart.
        analyticsWrapper.logFirebaseEvent(
            if (actionCode == 5004) "remove_from_cart" else "add_to_cart",
            params
        )

        // Here Quantity carries unitString, not the numeric quantity. Price is mrp, while Retail
        // Price is productSP.
        val eventParams = mapOf(
            "Page" to "Home_Tab",
            "Product Id" to item.productId,
            "Product Name" to item.productName,
            "Category Id" to emptyString(),
            "Category Name" to emptyString(),
            "Sub Category Id" to emptyString(),
            "Sub Category Name" to emptyString(),
            "Brand" to emptyString(),
            "Store Info" to item.storeId,
            "Retail Price" to item.productSP,
            "Discount" to item.displayTag,
            "Price" to item.mrp,
            "Currency" to "INR",
            "Quantity" to item.unitString,
            "Image" to item.productImage
        )
        analyticsWrapper.logCleverTapEvent(
            if (actionCode == 5004) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
            eventParams
        )
    }
}
