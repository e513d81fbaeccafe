/*
 * Shows the fragment's empty-state layout and fills in its image and text; calling it again only
 * sets the same values again.
 */
package com.symelor.homedelivery.initalTab.view

import unnamed.DrawableResIds
import unnamed.PluralStringResIds
import unnamed.show

class EmptyStateBinder(private val fragment: InitialTabFragment) : () -> Unit {
    override fun invoke() = bindEmptyState()

    private fun bindEmptyState() {
        fragment.binding.emptyState.root.show()
        fragment.binding.emptyState.emptyImage.setImageResource(DrawableResIds.emptyState)
        // Quantity 0 selects the zero form of the plural resource for the message.
        fragment.binding.emptyState.emptyText.text =
            fragment.resources.getQuantityText(PluralStringResIds.emptyStateMessage, 0)
    }
}
