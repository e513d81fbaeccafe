/*
 * Injection entry point that fills the Bogo offer bottom sheet fragment.
 */
package app.bogo.di

import com.melvito.offers.bogoOfferBottomSheet.view.BogoOfferBottomSheetFragment

interface BogoComponent {

    fun inject(fragment: BogoOfferBottomSheetFragment)
}
