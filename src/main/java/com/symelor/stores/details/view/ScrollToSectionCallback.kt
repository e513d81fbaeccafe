package com.symelor.stores.details.view

import unnamed.FallbackSectionItem
import unnamed.PreferredSectionItem
import unnamed.isPresent

internal class ScrollToSectionCallback(private val fragment: StoreDetailsFragment) : Function1<Boolean, Unit> {
    fun scrollToSection(value: Boolean) {
        val adapter = fragment.detailsAdapter
        // Prefers the first PreferredSectionItem, then the first FallbackSectionItem, then position 2 or 1.
        val scrollToPosition = if (adapter.isPresent()) {
            val indexOfFirst = fragment.detailsAdapter.items.indexOfFirst { it is PreferredSectionItem }
            val fallbackIndex = fragment.detailsAdapter.items.indexOfFirst { it is FallbackSectionItem }
            // Without a preferred item, a fallback item wins; otherwise two or more items give 2,
            // one item gives 1, none gives -1.
            if (indexOfFirst == -1) {
                if (fallbackIndex != -1) fallbackIndex
                else if (fragment.detailsAdapter.getItemCount() < 2) {
                    if (fragment.detailsAdapter.getItemCount() >= 1) 1 else -1
                } else 2
            } else indexOfFirst
        } else {
            -1
        }
        if (scrollToPosition != -1) {
            // Uses y of the child just before the target, e.g. target 2 reads child 1, or the top
            // when there is no such child; posting defers the scroll until the queue runs it.
            fragment.binding.scrollView.post(ScrollToPositionRunnable(fragment = fragment, y = fragment.binding.rvStroreDetails.getChildAt(scrollToPosition - 1)?.y ?: 0f))
        }
    }

    override fun invoke(p1: Boolean) {
        scrollToSection(value = p1)
    }
}
