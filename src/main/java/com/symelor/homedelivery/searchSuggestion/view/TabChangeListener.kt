/*
 * Switches the search screen's content and tab styling as tabs in a TabLayout are selected. On
 * selection it records the tab position in the fragment, shows or hides rvElasticSearch and
 * vpSearchContainer by that position, and colours the tab's title. On unselection it restores the
 * title colour and resets the tab's container background. Both styling paths look up views inside
 * the tab's custom view and skip silently when it or the child view is missing.
 */
package com.symelor.homedelivery.searchSuggestion.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import unnamed.ViewExtensions
import unnamed.ResourceCompat
import unnamed.ColorResIds
import unnamed.DrawableResIds
import unnamed.ViewIds

internal class TabChangeListener(private val fragment: SearchSuggestionFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab sets selectedPosition to null.
        this.fragment.selectedPosition = tab?.position
        // For example, position 0 shows rvElasticSearch and hides vpSearchContainer, and position
        // 1 does the reverse. A null tab, or any position from 2 upward, leaves both views shown.
        if (tab != null && tab.position == 1) {
            ViewExtensions.hide(this.fragment.binding.rvElasticSearch)
        } else {
            ViewExtensions.show(this.fragment.binding.rvElasticSearch)
        }

        if (tab != null && tab.position == 0) {
            ViewExtensions.hide(this.fragment.binding.vpSearchContainer)
        } else {
            ViewExtensions.show(this.fragment.binding.vpSearchContainer)
        }
        if (tab != null) {
            val customView = tab.customView
            if (customView != null) {
                val tabTitle = customView.findViewById<AppCompatTextView>(ViewIds.tabTitle)
                // Selection changes only the title colour; the container background is touched
                // only on unselection.
                tabTitle?.setTextColor(ResourceCompat.getColor(this.fragment.requireContext(), ColorResIds.tabSelectedText))
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val customView = tab.customView
            if (customView != null) {
                val tabTitle = customView.findViewById<AppCompatTextView>(ViewIds.tabTitle)
                tabTitle?.setTextColor(ResourceCompat.getColor(this.fragment.requireContext(), ColorResIds.tabUnselectedText))
            }
        }
        if (tab != null) {
            val customView = tab.customView
            if (customView != null) {
                // This resets the container to the unselected background; nothing in onTabSelected
                // sets a selected background.
                val indicator = customView.findViewById<ConstraintLayout>(ViewIds.tabContainer)
                indicator?.setBackgroundResource(DrawableResIds.tabUnselectedBackground)
            }
        }
    }

    /**
     * Reselecting the current tab leaves the views, colours and selectedPosition unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
