/*
 * Shows an address selection sheet during checkout: the launch data is read through
 * CheckoutAddressSelection, and its remainingMov, totalMov and distanceAlert values are passed
 * unchanged into a new AddressSelectionFragment.
 */
package com.symelor.address.checkoutAddress.view

import android.os.Bundle
import address.navigation.CheckoutAddressSelection
import app.ui.base.BottomSheetActivity

class CheckoutAddressSelectionActivity : BottomSheetActivity<AddressSelectionFragment>() {

    override val screenName = "CheckoutAddressSelectionActivity"

    override fun createSheet(data: Bundle?): AddressSelectionFragment {
        // The nullable bundle goes straight to the wrapper with no null check here.
        val checkoutAddressSelection = CheckoutAddressSelection(data)
        return AddressSelectionFragment.newInstance(
            remainingMov = checkoutAddressSelection.remainingMov,
            totalMov = checkoutAddressSelection.totalMov,
            distanceAlert = checkoutAddressSelection.distanceAlert
        )
    }

}
