/*
 * Logs one cart add or remove of a special BOGO offer. It sends three events in a fixed order
 * through AnalyticsHolder.wrapper: a Firebase add or remove event, then an LL_Offers CleverTap
 * event, then a CleverTap add or remove event. The LL_Offers event is sent on every call, whatever
 * the actionCode.
 */
package app.cart.data6

import analytics.AnalyticsHolder
import android.os.Bundle
import app.extensions.getEmptyString as emptyString
import com.google.firebase.analytics.FirebaseAnalytics
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel

internal class OfferCartEventLogger(
    private val offer: SpecialBogoOfferUiModel,
    private val quantity: Int,
    private val actionCode: Int
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val analyticsWrapper = AnalyticsHolder.wrapper

        val productMap = Bundle().apply {
            // The Firebase item is the offer's primary product, priced at discountPrice. The
            // variant field is filled by emptyString().
            putString(FirebaseAnalytics.Param.ITEM_ID, offer.primaryProductId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, offer.primaryProductName)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, emptyString())
            putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
            putDouble(FirebaseAnalytics.Param.PRICE, offer.discountPrice)
            putString(FirebaseAnalytics.Param.CURRENCY, "INR")
            putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        }
        val params = Bundle().apply {
            putBundle("items", productMap)
        }
        // Only actionCode 3009 produces remove_from_cart. Every other value logs add_to_cart.
        analyticsWrapper.logFirebaseEvent(
            if (actionCode == 3009) "remove_from_cart" else "add_to_cart",
            params
        )
        val offerEventParams = mapOf(
            "Page" to "Home_Tab",
            "Offer Id" to offer.primaryProductId,
            "Category" to "Bogo Offer",
        )
        analyticsWrapper.logCleverTapEvent("LL_Offers", offerEventParams)
        val eventParams = mapOf(
            "Page" to "Home_Tab",
            "Product Id" to offer.id,
            "Product Name" to offer.primaryProductName,
            "Category Id" to emptyString(),
            "Category Name" to emptyString(),
            "Sub Category Id" to emptyString(),
            "Sub Category Name" to emptyString(),
            "Brand" to emptyString(),
            "Store Info" to offer.storeId,
            "Retail Price" to offer.discountPrice,
            "Discount" to offer.displayTag,
            "Price" to offer.primaryProductMRP,
            "Currency" to "INR",
            "Quantity" to emptyString(),
            "Image" to offer.primaryProductImage
        )
        analyticsWrapper.logCleverTapEvent(
            if (actionCode == 3009) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
            eventParams
        )
    }
}
