/*
 * Logs analytics after a cart change for a previous-order product. Once the cart response arrives,
 * it sends one Firebase event with an item bundle and then one CleverTap event with a property
 * map. In both calls the request code picks between the removal and addition event names. The cart
 * response itself is not read; all product details come from the UI model given at construction.
 */
package app.store.details.presenter

import android.os.Bundle
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import home.section.previousorder.PreviousOrderProductUiModel

/**
 * quantity reaches only the Firebase item bundle, and requestCode only chooses the event names.
 */
class CartEventTracker(private val productUiModel: PreviousOrderProductUiModel,
                       private val quantity: Int, private val requestCode : Int)
    : (CartItemsDataWrapper) -> Unit {
    override fun invoke(it: CartItemsDataWrapper) {
        val analytics = AnalyticsHolder.instance.wrapper
        // request code 5004 marks a removal from the cart
        analytics.logFirebaseEvent(
            if (requestCode == 5004) "remove_from_cart" else "add_to_cart",
            Bundle().apply {
                // The item details go in a nested bundle, which is stored under the items key of
                // the outer event bundle.
                val item = Bundle()
                item.putString("item_id", productUiModel.productId)
                item.putString("item_name", productUiModel.productName)
                item.putString("item_category", "unKnown Category")
                item.putString("item_variant", productUiModel.unitString)
                item.putString("item_brand", "unKnown Brand")
                item.putDouble("price", productUiModel.productSP)
                item.putString("currency", "INR")
                item.putLong("quantity", quantity.toLong())
                putBundle("items", item)
            }
        )


            // Unlike the Firebase bundle, this map carries no numeric quantity: Quantity takes
            // unitString, and the category, sub category and brand fields are filled by
            // getEmptyString().
            analytics.logCleverTapEvent(
                if (requestCode == 5004) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                mapOf(
                    "Page" to "Shop_Front",
                    "Product Id" to productUiModel.productId,
                    "Product Name" to productUiModel.productName,
                    "Category Id" to getEmptyString(),
                    "Category Name" to getEmptyString(),
                    "Sub Category Id" to getEmptyString(),
                    "Sub Category Name" to getEmptyString(),
                    "Brand" to getEmptyString(),
                    "Store Info" to productUiModel.storeId,
                    "Retail Price" to productUiModel.productSP,
                    "Discount" to productUiModel.displayTag,
                    "Price" to productUiModel.mrp,
                    "Currency" to "INR",
                    "Quantity" to productUiModel.unitString,
                    "Image" to productUiModel.productImage
                )
            )
    }
}
