/*
 * Shows the custom-product info fragment as a bottom sheet. The launch bundle is ignored, and the
 * screen name is a fixed string.
 */
package com.melvito.cart.customProductInfo.view

import android.os.Bundle
import app.ui.base.BottomSheetActivity

class CustomProductInfoActivity: BottomSheetActivity<CustomProductInfoFragment>() {
    override fun createSheet(bundle: Bundle?): CustomProductInfoFragment =
        CustomProductInfoFragment.create()
    override val screenName: String
    get() = "CustomProductInfoActivity"
}
