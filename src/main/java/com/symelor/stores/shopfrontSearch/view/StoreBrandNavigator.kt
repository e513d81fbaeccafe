/*
 * Opens a shop bottom sheet for a brand within a store, tagged with the category product list
 * source; a null brand name does nothing.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.BottomSheetNavigator
import unnamed.ShopDialogRequest

class StoreBrandNavigator(private val fragment: ShopfrontSearchFragment) :
    ((String, String?, List<String>?, String) -> Unit) {
    override fun invoke(
        storeId: String,
        brandName: String?,
        searchSubcategoryTypeIds: List<String>?,
        clearString: String
    ) {
        if (brandName != null) {
            BottomSheetNavigator.show(
                ShopDialogRequest(
                    storeId,
                    brandName,
                    clearString,
                    "Store_Category_Product_List"
                ),
                fragment.dialogHost()
            )
        }
    }
}
