/*
 * Hosts the top-saving offer sheet by reading the product and store ids from the launch arguments
 * and passing them to the fragment's factory.
 */
package com.melvito.offers.topSavingOfferBottomSheet.view

import android.os.Bundle
import app.deeplink.order.TopSavingProductBottomSheet
import app.ui.base.BottomSheetActivity

class TopSavingOfferBottomSheetActivity : BottomSheetActivity<TopSavingOfferBottomSheetFragment>() {
    override val screenName = "TopSavingOfferBottomSheetActivity"
    override fun createSheet(arguments: Bundle?): TopSavingOfferBottomSheetFragment {
        // The fragment is built only through newInstance, so both ids always reach its arguments.
        val offerOrderSheet = TopSavingProductBottomSheet(arguments)
        return TopSavingOfferBottomSheetFragment.newInstance(
            offerOrderSheet.productId,
            offerOrderSheet.storeId
        )
    }
}
