/*
 * Single-method callback that passes a MelviToOfferFragment to its implementer.
 */
package app.offers.di2

import melvito.offer.MelviToOfferFragment

interface ClickListener {
    fun onClick(fragment:MelviToOfferFragment)
}
