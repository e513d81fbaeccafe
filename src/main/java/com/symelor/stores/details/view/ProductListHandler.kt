/*
 * Opens a shop bottom sheet through BottomSheetNavigator in the fragment's storeContext, choosing
 * the request from the optional list and display name.
 */
package com.symelor.stores.details.view

import java.io.Serializable
import unnamed.BottomSheetNavigator
import unnamed.ShopDialogRequest
import unnamed.StoreDefaults
import unnamed.show

internal class ProductListHandler(private val fragment: StoreDetailsFragment) : Function4<String, String?, List<String>?, String, Unit> {
    fun onCategoriesLoaded(storeId: String, displayName: String?, list: List<String>?, clearString: String) {
        // A non-empty list wins: the handler refreshes the header, shows the list views and sends
        // the list with the default display name.
        if (list != null && list.isNotEmpty()) {
            fragment.refreshHeader()
            fragment.binding.cvParent.show()
            fragment.binding.rvStroreDetails.show()
            BottomSheetNavigator.navigate(ShopDialogRequest(storeId, StoreDefaults.defaultDisplayName(), clearString, "Shop_Front", list as Serializable, true), fragment.storeContext)
        } else if (displayName != null) {
            BottomSheetNavigator.navigate(ShopDialogRequest(storeId, displayName, clearString, "Shop_Front"), fragment.storeContext)
        }
    }

    override fun invoke(p1: String, p2: String?, p3: List<String>?, p4: String) {
        onCategoriesLoaded(storeId = p1, displayName = p2, list = p3, clearString = p4)
    }
}
