/*
 * Puts the special-offer screen into its no-results state through the binding passed in. It sets
 * the no-result image and message on the empty layout, shows that layout, and then hides the offer
 * content so only the empty state remains.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.DrawableResIds
import unnamed.PluralStringResIds
import unnamed.SpecialOfferBinding
import unnamed.hide
import unnamed.show

class BindingEmptyStateAction(private val binding: SpecialOfferBinding) : () -> Unit {
    override fun invoke() {
        binding.searchEmptyLayout.emptyImage.setImageResource(DrawableResIds.noResultImage)
        binding.searchEmptyLayout.emptyMessage.setText(PluralStringResIds.noResultText)
        val root = binding.searchEmptyLayout.root
        root.show()
        val emptyContentSpecialOffer = binding.emptyContentSpecialOffer
        emptyContentSpecialOffer.hide()
    }
}
