/*
 * Hosts the address creation screen in a bottom sheet, reading the address text, new-cart flag and
 * coordinates from the launch bundle through CreateAddress and passing them to the fragment.
 */
package com.symelor.address.createAddress.view

import android.os.Bundle
import address.navigation.CreateAddress
import app.ui.base.BottomSheetActivity

class CreateAddressActivity : BottomSheetActivity<CreateAddressFragment>() {
    override val screenName = "CreateAddressActivity"

    override fun createSheet(bundle: Bundle?): CreateAddressFragment {
        val createAddress = CreateAddress(bundle)
        return CreateAddressFragment.newInstance(
            createAddress.addressText,
            createAddress.createNewCart,
            createAddress.lat,
            createAddress.lng
        )
    }
}
