/*
 * When invoked, reveals the fragment's empty-state layout and fills in its image and message.
 */
package com.symelor.homedelivery.orderComplete.view

import unnamed.DrawableResIds
import unnamed.PluralStringResIds
import app.ui.util.visible

class EmptyStateAction(private val fragment: OrderCompleteFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.emptyStateLayout.root.visible()
        fragment.binding.emptyStateLayout.emptyStateImage.setImageResource(DrawableResIds.emptyStateIcon)
        // The quantity 0 selects which plural form of the message is shown, following the device
        // locale's plural rules.
        fragment.binding.emptyStateLayout.emptyStateText.text =
            fragment.resources.getQuantityText(PluralStringResIds.emptyStateMessage, 0)
    }
}
