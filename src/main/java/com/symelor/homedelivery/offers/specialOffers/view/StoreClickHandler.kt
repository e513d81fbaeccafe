/*
 * Opens the shop bottom sheet for a clicked store on the fragment's dialog host, passing the store
 * id, the owner name, the clear string and the "Special_Offer_Listing" source.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.ShopDialogRequest
import unnamed.openBottomSheet

class StoreClickHandler(private val fragment: SpecialOfferFragment) :
    (String, String?, List<String>?, String) -> Unit {
    override fun invoke(
        storeId: String,
        ownerName: String?,
        extraData: List<String>?,
        clearString: String
    ) {
        // A null owner name stops the sheet from opening.
        if (ownerName != null) {
            ShopDialogRequest(storeId, ownerName, clearString, "Special_Offer_Listing")
                .openBottomSheet(fragment.getDialogHostForFragment())
        }
    }
}
