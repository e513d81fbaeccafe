/*
 * Hosts the exclusive-offer sheet: it parses the launch bundle through ExclusiveOfferBottomSheet
 * and builds the fragment for the product id read from it.
 */
package com.melvito.offers.exclusiveOfferBottomSheet.view

import android.os.Bundle
import app.deeplink.order.ExclusiveOfferBottomSheet
import app.ui.base.BottomSheetActivity

class ExclusiveOfferBottomSheetActivity : BottomSheetActivity<ExclusiveOfferBottomSheetFragment>() {
    override val screenName = "ExclusiveOfferBottomSheetActivity"
    override fun createSheet(bundle: Bundle?) = ExclusiveOfferBottomSheet(bundle).run {
        ExclusiveOfferBottomSheetFragment.newInstance(productId)
    }
}
