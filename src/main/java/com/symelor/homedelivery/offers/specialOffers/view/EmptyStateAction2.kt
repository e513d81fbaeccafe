/*
 * Applies the same no-results state as the fragment-based empty action. It fills the empty
 * layout's image and message, shows it, and hides the offer content, reading the fragment's
 * binding on each call.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.DrawableResIds
import unnamed.PluralStringResIds
import unnamed.hide
import unnamed.show

class EmptyStateAction2(private val fragment: SpecialOfferFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.searchEmptyLayout.emptyImage.setImageResource(DrawableResIds.noResultImage)
        fragment.binding.searchEmptyLayout.emptyMessage.setText(PluralStringResIds.noResultText)
        val root = fragment.binding.searchEmptyLayout.root
        root.show()
        val emptyContentSpecialOffer = fragment.binding.emptyContentSpecialOffer
        emptyContentSpecialOffer.hide()
    }
}
