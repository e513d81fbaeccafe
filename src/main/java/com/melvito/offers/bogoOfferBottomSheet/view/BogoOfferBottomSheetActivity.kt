/*
 * Opens the bogo offer bottom sheet. Its fragment takes the store id and name from the given
 * params and the offers list from the launching intent's extras.
 */
package com.melvito.offers.bogoOfferBottomSheet.view

import android.os.Bundle
import app.deeplink.order.BogoOfferBottomSheet
import app.ui.base.BottomSheetActivity
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel

class BogoOfferBottomSheetActivity : BottomSheetActivity<BogoOfferBottomSheetFragment>() {

    private val tag = "BogoOfferBottomSheetActivity"
    private val args: BogoOfferBottomSheet by lazy {
        BogoOfferBottomSheet(intent.extras)
    }

    override val screenName: String get() = tag

    override fun createSheet(params: Bundle?): BogoOfferBottomSheetFragment {
        val item = BogoOfferBottomSheet(params)
        val data = args.bogoOffers
        // A missing or non-list value yields an empty list, and elements of any other type are
        // dropped.
        val bogoList = if (data is List<*>) {
            data.filterIsInstance<SpecialBogoOfferUiModel>()
        } else {
            emptyList()
        }
        return BogoOfferBottomSheetFragment.newInstance(
            storeId = item.storeId,
            storeName = item.storeName,
            bogoOffers = bogoList
        )
    }
}
