/*
 * Shows a shop bottom sheet for a product in a store through the fragment's dialog host, tagged as
 * the category product list; a null product name shows nothing.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.BottomSheetNavigator
import unnamed.ShopDialogRequest

class StoreProductNavigator(private val fragment: ShopfrontSearchFragment) :
    ((String, String?, List<String>?, String) -> Unit) {
    override fun invoke(
        storeId: String,
        productName: String?,
        searchSubcategoryTypeIds: List<String>?,
        clearString: String
    ) {
        if (productName != null) {
            BottomSheetNavigator.show(
                ShopDialogRequest(
                    storeId,
                    productName,
                    clearString,
                    "Store_Category_Product_List"
                ),
                fragment.dialogHost()
            )
        }
    }
}
