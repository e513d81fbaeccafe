/*
 * Callback that takes a store selection with four arguments, closes the fragment's current bottom
 * sheet and opens a shop dialog for that store with the Home_Tab source. It uses only the store
 * id, the shop name and the last string, which becomes the shop tag; the preview list is ignored.
 */
package com.symelor.homedelivery.initalTab.view

import unnamed.BottomSheetNavigator
import unnamed.ShopDialogRequest

class DismissAndRetryHandler(
    private val fragment: InitialTabFragment,
): ((String, String?, List<String>?, String) -> Unit) {
    override fun invoke(s1: String, s2: String?, s3: List<String>?, s4: String) =
        dismissAndRetry(s1, s2, s3, s4)

    private fun dismissAndRetry(
        storeId: String,
        shopName: String?,
        previewItems: List<String>?,
        clearString: String,
    ) {
        // When the shop name is null, nothing happens and any open bottom sheet stays shown.
        if (shopName != null) {
            // bottomSheet may be null; the safe call then skips the dismissal, but navigation
            // still runs.
            fragment.bottomSheet?.dismiss()
            BottomSheetNavigator.navigate(
                ShopDialogRequest(
                    shopId = storeId,
                    shopName = shopName.orEmpty(),
                    sourceNavigationParam = "Home_Tab",
                    shopTag = clearString,
                ),
                fragment.navigationHost
            )
        }
    }
}
