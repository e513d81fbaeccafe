/*
 * Applies one quantity change for a product in a store to the view model's cart, then its product
 * list, then its offers.
 */
package com.symelor

import kotlin.jvm.functions.Function3

class ProductQuantityUpdater(private val fragment: StoreNewFragment) : Function3<String, String, Int, Unit> {
    override fun invoke(productID: String, storeID: String, i: Int) {
        with(fragment.viewModel) {
            // toInt throws NumberFormatException for a non-numeric productID, and it does so
            // before any of the three updates runs.
            updateCartQuantity(productID.toInt(), storeID, i)
            updateProductQuantity(productID.toInt(), storeID, i)
            updateOfferQuantity(productID.toInt(), storeID, i)
        }
    }
}
