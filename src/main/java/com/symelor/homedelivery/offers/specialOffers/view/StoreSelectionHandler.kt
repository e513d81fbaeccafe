/*
 * Opens a shop bottom sheet on the fragment's dialog host when a store is selected, tagged
 * "Special_Offer_Listing".
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.ShopDialogRequest
import unnamed.openBottomSheet

class StoreSelectionHandler(private val fragment: SpecialOfferFragment) : (String, String?, List<String>?, String) -> Unit {
    override fun invoke(storeId: String, storeName: String?, additionalInfo: List<String>?, clearString: String) {
        // Selections without a store name open nothing.
        if (storeName != null) {
            ShopDialogRequest(storeId, storeName, clearString, "Special_Offer_Listing")
                .openBottomSheet(fragment.getDialogHostForFragment())
        }
    }
}
