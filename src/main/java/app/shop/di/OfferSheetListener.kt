/*
 * Callback contract for displaying a top-saving offer bottom sheet.
 */
package app.shop.di

import com.melvito.offers.topSavingOfferBottomSheet.view.TopSavingOfferBottomSheetFragment

interface OfferSheetListener {
    fun show(fragment: TopSavingOfferBottomSheetFragment)
}
