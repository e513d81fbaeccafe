/*
 * Callback for a home tab store request that opens a shop dialog from the Home_Tab source and
 * chooses the dialog's content from what the caller passed. A non-empty preview list takes
 * priority, and the dialog then shows the default store name, the preview items and a help
 * message. Otherwise a non-null shop name opens a plain shop dialog; with neither, nothing
 * happens.
 */
package com.symelor.homedelivery.initalTab.view

import java.io.Serializable
import unnamed.BottomSheetNavigator
import unnamed.ShopDialogRequest
import unnamed.StoreDefaults

class HomeTabRequestHandler(
    private val fragment: InitialTabFragment,
) : ((String, String?, List<String>?, String) -> Unit) {
    override fun invoke(s1: String, s2: String?, s3: List<String>?, s4: String) =
        requestHomeTab(s1, s2, s3, s4)

    private fun requestHomeTab(
        storeId: String,
        shopName: String?,
        previewItems: List<String>?,
        clearString: String,
    ) {
        when {
            // previewItems is cast to Serializable, so the list passed in must be a serializable
            // List implementation or the cast throws.
            previewItems.isNullOrEmpty().not() -> BottomSheetNavigator.navigate(
                ShopDialogRequest(
                    shopId = storeId,
                    shopName = StoreDefaults.defaultStoreName(),
                    sourceNavigationParam = "Home_Tab",
                    shopTag = clearString,
                    previewItems = previewItems as Serializable,
                    showHelpMessage = true
                ),
                fragment.navigationHost
            )
            // Reached only when previewItems is null or empty; for example, an empty list with the
            // shop name "Corner" takes this branch.
            shopName != null -> BottomSheetNavigator.navigate(
                ShopDialogRequest(
                    shopId = storeId,
                    shopName = shopName!!,
                    sourceNavigationParam = "Home_Tab",
                    shopTag = clearString
                ),
                fragment.navigationHost
            )
        }
    }
}
