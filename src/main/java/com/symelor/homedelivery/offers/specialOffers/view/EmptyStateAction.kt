/*
 * Shows the no-results layout with its image and message, then hides the offer content. The
 * binding is read from the fragment on every call rather than held, so each call uses whatever
 * binding the fragment has at that moment.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.DrawableResIds
import unnamed.PluralStringResIds
import unnamed.hide
import unnamed.show

class EmptyStateAction(private val fragment: SpecialOfferFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.searchEmptyLayout.emptyImage.setImageResource(DrawableResIds.noResultImage)
        fragment.binding.searchEmptyLayout.emptyMessage.setText(PluralStringResIds.noResultText)
        val root = fragment.binding.searchEmptyLayout.root
        root.show()
        val emptyContentSpecialOffer = fragment.binding.emptyContentSpecialOffer
        emptyContentSpecialOffer.hide()
    }
}
