/*
 * Shows a shop bottom sheet for a category in a store through the fragment's dialog host, with the
 * category product list tag; a null category name shows nothing.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.BottomSheetNavigator
import unnamed.ShopDialogRequest

class StoreCategoryNavigator(private val fragment: ShopfrontSearchFragment) :
    ((String, String?, List<String>?, String) -> Unit) {
    override fun invoke(
        storeId: String,
        categoryName: String?,
        searchSubcategoryTypeIds: List<String>?,
        clearString: String
    ) {
        if (categoryName != null) {
            BottomSheetNavigator.show(
                ShopDialogRequest(
                    storeId,
                    categoryName,
                    clearString,
                    "Store_Category_Product_List"
                ),
                fragment.dialogHost()
            )
        }
    }
}
