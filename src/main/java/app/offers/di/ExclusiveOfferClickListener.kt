/*
 * Callback for a selected offer that passes the exclusive-offer bottom sheet fragment to the
 * receiver.
 */
package app.offers.di

import com.melvito.offers.exclusiveOfferBottomSheet.view.ExclusiveOfferBottomSheetFragment

interface ExclusiveOfferClickListener {
    fun onOfferSelected(exclusiveOfferBottomSheetFragment: ExclusiveOfferBottomSheetFragment)
}
