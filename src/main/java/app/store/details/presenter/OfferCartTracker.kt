/*
 * Logs analytics after a cart change for a top-saving offer product. It sends three events in
 * order: one Firebase event with a nested item bundle, one CleverTap offer event, and one
 * CleverTap cart event. The request code picks the removal or addition name for the Firebase event
 * and the cart event, while the offer event name is fixed. The cart response passed in is not
 * read.
 */
package app.store.details.presenter

import android.os.Bundle
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import e.h.m.m.e.topsaving.TopSavingProductUiModel

/**
 * quantity reaches only the Firebase item bundle, and all product fields come from the top-saving
 * UI model.
 */
class OfferCartTracker(private val topSavingProduct: TopSavingProductUiModel,
                       private val quantity: Int, private val requestCode : Int)
    : (CartItemsDataWrapper) -> Unit {
    override fun invoke(it: CartItemsDataWrapper) {
        val analytics = AnalyticsHolder.instance.wrapper
        // request code 3027 marks a removal from the cart
        analytics.logFirebaseEvent(
            if (requestCode == 3027) "remove_from_cart" else "add_to_cart",
            Bundle().apply {
                // The item details go in a nested bundle under the items key.
                val item = Bundle()
                item.putString("item_id", topSavingProduct.retailerProductId)
                item.putString("item_name", topSavingProduct.primaryProductName)
                item.putString("item_category", "unKnown Category")
                item.putString("item_variant", topSavingProduct.unitString)
                item.putString("item_brand", "unKnown Brand")
                item.putDouble("price", topSavingProduct.primaryProductSP)
                item.putString("currency", "INR")
                item.putLong("quantity", quantity.toLong())
                putBundle("items", item)
            }
        )

        // Sent on every call, for additions and removals alike, with the retailer product id as
        // the Offer Id.
        AnalyticsHolder.instance.wrapper.logCleverTapEvent("LL_Offers",
            mapOf(
                "Page" to "Shop_Front",
                "Offer Id" to topSavingProduct.retailerProductId,
                "Category" to "Top Saving Offer",
            ))

            // Store Info is filled by getEmptyString(). Retail Price takes primaryProductSP, and
            // Price takes primaryProductMRP.
            analytics.logCleverTapEvent(
                if (requestCode == 3027) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                mapOf(
                    "Page" to "Shop_Front",
                    "Product Id" to topSavingProduct.retailerProductId,
                    "Product Name" to topSavingProduct.primaryProductName,
                    "Category Id" to getEmptyString(),
                    "Category Name" to getEmptyString(),
                    "Sub Category Id" to getEmptyString(),
                    "Sub Category Name" to getEmptyString(),
                    "Brand" to getEmptyString(),
                    "Store Info" to getEmptyString(),
                    "Retail Price" to topSavingProduct.primaryProductSP,
                    "Discount" to topSavingProduct.displayTag,
                    "Price" to topSavingProduct.primaryProductMRP,
                    "Currency" to "INR",
                    "Quantity" to topSavingProduct.unitString,
                    "Image" to topSavingProduct.primaryProductImage
                )
            )

    }
}
