package app.offers.di2

import app.offers.ui.OfferFragment

/**
 * One callback method, handed the OfferFragment on each click.
 */
interface ClickListener {
    fun onClick(fragment:OfferFragment)
}
