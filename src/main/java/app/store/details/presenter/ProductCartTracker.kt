/*
 * Logs analytics after a cart change for an exclusive offer. It sends one Firebase event with a
 * nested item bundle, then one CleverTap event with a property map. Unlike the other cart
 * trackers, it takes no request code: a quantity of 0 selects the removal event names, and any
 * other value selects the addition names. The cart response passed in is not read.
 */
package app.store.details.presenter

import android.os.Bundle
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel

class ProductCartTracker(private val exclusiveOffer: ExclusiveOfferSingleUiModel,
                       private val quantity: Int)
    : (CartItemsDataWrapper) -> Unit {
    override fun invoke(it: CartItemsDataWrapper) {
        val analytics = AnalyticsHolder.instance.wrapper
        // Example: quantity 0 logs remove_from_cart with quantity 0 in the bundle, and quantity 3
        // logs add_to_cart with quantity 3.
        analytics.logFirebaseEvent(
            if (quantity == 0) "remove_from_cart" else "add_to_cart",
            Bundle().apply {
                // The item details go in a nested bundle under the items key, the same layout the
                // other cart trackers use.
                val item = Bundle()
                item.putString("item_id",exclusiveOffer.primaryProductId)
                item.putString("item_name", exclusiveOffer.primaryProductName)
                item.putString("item_category", "unKnown Category")
                item.putString("item_variant", exclusiveOffer.unitString)
                item.putString("item_brand", "unKnown Brand")
                item.putDouble("price", exclusiveOffer.primaryProductSp)
                item.putString("currency", "INR")
                item.putLong("quantity", quantity.toLong())
                putBundle("items", item)
            }
        )

            // Uses the same quantity test as above. The category, brand and store fields take
            // getEmptyString(), and Quantity takes unitString.
            analytics.logCleverTapEvent(
                if (quantity == 0) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                mapOf(
                    "Page" to "Shop_Front",
                    "Product Id" to exclusiveOffer.primaryProductId,
                    "Product Name" to exclusiveOffer.primaryProductName,
                    "Category Id" to getEmptyString(),
                    "Category Name" to getEmptyString(),
                    "Sub Category Id" to getEmptyString(),
                    "Sub Category Name" to getEmptyString(),
                    "Brand" to getEmptyString(),
                    "Store Info" to getEmptyString(),
                    "Retail Price" to exclusiveOffer.primaryProductSp,
                    "Discount" to exclusiveOffer.displayTag,
                    "Price" to exclusiveOffer.primaryProductMrp,
                    "Currency" to "INR",
                    "Quantity" to exclusiveOffer.unitString,
                    "Image" to exclusiveOffer.primaryProductImage
                )
            )

    }
}
