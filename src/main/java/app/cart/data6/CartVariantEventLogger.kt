/*
 * Logs one cart add or remove of a monthly product to Firebase and then to CleverTap. Both events
 * are sent through AnalyticsHolder.wrapper. The id, unit and prices come from
 * item.selectedVariant, so the variant selected when this runs decides what is logged. The name,
 * store and image come from the item itself.
 */
package app.cart.data6

import analytics.AnalyticsHolder
import android.os.Bundle
import app.extensions.getEmptyString as emptyString
import com.google.firebase.analytics.FirebaseAnalytics
import monthly.product.model.MonthlySamaanProductUiModel

internal class CartVariantEventLogger(
    private val item: MonthlySamaanProductUiModel,
    private val quantity: Int,
    private val actionCode: Int
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val analyticsWrapper = AnalyticsHolder.wrapper

        val productMap = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, item.selectedVariant.productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, item.productName)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, item.selectedVariant.unitString)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
            // Unlike the previous-order logger, the Firebase PRICE here is the variant's mrp
            // rather than a selling price.
            putDouble(FirebaseAnalytics.Param.PRICE, item.selectedVariant.mrp)
            putString(FirebaseAnalytics.Param.CURRENCY, "INR")
            putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        }
        val params = Bundle().apply {
            putBundle("items", productMap)
        }
        // Only actionCode 13002 produces remove_from_cart. Any other code logs add_to_cart, and
        // the CleverTap name below follows the same test.
        analyticsWrapper.logFirebaseEvent(
            if (actionCode == 13002) "remove_from_cart" else "add_to_cart",
            params
        )
        // Retail Price is mrp and Price is sellingPrice. Quantity holds the unit text, not the
        // numeric quantity.
        val eventParams = mapOf(
            "Page" to "Home_Tab",
            "Product Id" to item.selectedVariant.productId,
            "Product Name" to item.productName,
            "Category Id" to emptyString(),
            "Category Name" to emptyString(),
            "Sub Category Id" to emptyString(),
            "Sub Category Name" to emptyString(),
            "Brand" to emptyString(),
            "Store Info" to item.storeId,
            "Retail Price" to item.selectedVariant.mrp,
            "Discount" to item.selectedVariant.displayTag,
            "Price" to item.selectedVariant.sellingPrice,
            "Currency" to "INR",
            "Quantity" to item.selectedVariant.unitString,
            "Image" to item.productImage
        )
        analyticsWrapper.logCleverTapEvent(
            if (actionCode == 13002) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
            eventParams
        )
    }
}
