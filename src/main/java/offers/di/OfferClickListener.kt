package offers.di

import com.melvito.offers.valueOffer.view.ValueOfferFragment

/**
 * Injects the value-offer sheet; OfferComponents hands it out.
 */
interface OfferClickListener {
    fun onOfferClick(fragment: ValueOfferFragment)
}
