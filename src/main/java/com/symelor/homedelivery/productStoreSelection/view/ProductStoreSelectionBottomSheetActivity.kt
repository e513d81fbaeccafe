/*
 * Hosts the product store selection sheet, using its tag as the screen name.
 */
package com.symelor.homedelivery.productStoreSelection.view

import android.os.Bundle
import app.deeplink.order.ProductStoreSelectionBottomSheet
import app.ui.base.BottomSheetActivity

class ProductStoreSelectionBottomSheetActivity: BottomSheetActivity<ProductStoreSelectionBottomSheetFragment>() {

    private val tag = "ProductStoreSelectionBottomSheetActivity"
    override val screenName: String get() = tag
    override fun createSheet(bundle: Bundle?): ProductStoreSelectionBottomSheetFragment {
        // Builds the sheet from the launch bundle, passing the argument holder's product id,
        // search term and index to the fragment factory.
        val args = ProductStoreSelectionBottomSheet(bundle)
        return ProductStoreSelectionBottomSheetFragment.createInstance(args.productId, args.searchTerm, args.productIndex)
    }
}
