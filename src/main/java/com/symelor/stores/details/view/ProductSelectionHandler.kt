/*
 * Opens a shop bottom sheet named by the product name through BottomSheetNavigator in the
 * fragment's storeContext; invoke maps its four arguments here.
 */
package com.symelor.stores.details.view

import unnamed.BottomSheetNavigator
import unnamed.ShopDialogRequest

internal class ProductSelectionHandler(private val fragment: StoreDetailsFragment) : Function4<String, String?, List<String>?, String, Unit> {
    fun navigateToProduct(storeId: String, productName: String?, list: List<String>?, clearString: String) {
        // A null product name opens nothing.
        if (productName != null) {
            BottomSheetNavigator.navigate(ShopDialogRequest(storeId, productName, clearString, "Shop_Front"), fragment.storeContext)
        }
    }

    override fun invoke(p1: String, p2: String?, p3: List<String>?, p4: String) {
        navigateToProduct(storeId = p1, productName = p2, list = p3, clearString = p4)
    }
}
