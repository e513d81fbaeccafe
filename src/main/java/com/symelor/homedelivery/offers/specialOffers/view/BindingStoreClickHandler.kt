/*
 * Turns a store click into a shop bottom sheet opened on the fragment's dialog host, with
 * "Special_Offer_Listing" as its source.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.ShopDialogRequest
import unnamed.openBottomSheet

class BindingStoreClickHandler(private val fragment: SpecialOfferFragment) : (String, String?, List<String>?, String) -> Unit {
    override fun invoke(storeId: String, storeName: String?, subscriptionList: List<String>?, clearString: String) {
        // With a null store name, no sheet opens and the click has no effect.
        if (storeName != null) {
            ShopDialogRequest(storeId, storeName, clearString, "Special_Offer_Listing")
                .openBottomSheet(fragment.getDialogHostForFragment())
        }
    }
}
