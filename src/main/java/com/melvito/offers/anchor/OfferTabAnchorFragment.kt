/*
 * Shows two offer pages in a ViewPager2 linked to a TabLayout and keeps a count badge on the
 * second tab. Counts and tab requests can arrive before the fragment is added, so they are kept in
 * fields and written to the saved state. They are applied in onViewStateRestored, which refreshes
 * the badge and replays any pending tab. Swiping is disabled, so pages change through the tabs or
 * selectTab.
 */
package com.melvito.offers.anchor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.extensions.orFalse
import app.offer.ui.OfferTabAnchorBinding
import app.resources3.ColorRes
import app.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.melvito.offers.anchor.adapter.OfferTabPagerAdapter

class OfferTabAnchorFragment : BaseFragment() {

    companion object {
        fun newInstance() = OfferTabAnchorFragment()
    }

    private lateinit var binding: OfferTabAnchorBinding

    private val adapter: OfferTabPagerAdapter by lazy {
        OfferTabPagerAdapter(requireActivity())
    }

    /**
     * Last count passed to setOfferCount; zero hides the badge.
     */
    private var offerCount: Int = 0

    /**
     * Tab requested by selectTab but not yet shown. It is kept until the fragment is added and the
     * position is below the adapter's item count of 2.
     */
    private var pendingTab: Int? = null

    private var tabPending = false

    private fun updateBadge() {
        // Index 1 is the second adapter page; its badge is created on first use and reused after
        // that.
        val badgeDrawable = binding.tabLayout.getTabAt(1)?.let { tab ->
            tab.badge ?: tab.orCreateBadge
        }
        if (badgeDrawable == null) return
        if (offerCount == 0) {
            badgeDrawable.isVisible = false
        } else {
            // For an offerCount of 3, the badge becomes visible in the error colour and shows 3.
            badgeDrawable.setVisible(true, true)
            badgeDrawable.backgroundColor =
                ContextCompat.getColor(fragmentContext, ColorRes.error_color)
            badgeDrawable.number = offerCount
        }
    }

    override val screenName: String get() = tag

    private val tag = "OfferTabAnchorFragment"

    fun setOfferCount(offerCount: Int) {
        this.offerCount = offerCount
        if (isAdded) {
            updateBadge()
        }
    }

    fun selectTab(position: Int) {
        tabPending = true
        pendingTab = position
        if (isAdded && tabPending) {
            // Positions of 2 or more stay pending instead of reaching the ViewPager2.
            if (pendingTab!! < adapter.itemCount) {
                binding.viewPager.currentItem = pendingTab!!
                tabPending = false
                pendingTab = null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OfferTabAnchorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("offerCount", offerCount)
        if (tabPending) {
            pendingTab?.let {
                outState.putInt("tabPosition", it)
                outState.putBoolean("tabPositionFlag", tabPending)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false

        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(adapter.getTitleRes(position))
        }
        mediator.attach()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        setOfferCount(savedInstanceState?.getInt("offerCount", offerCount) ?: offerCount)

        // A tab requested before the restore takes precedence; the saved tab is read only when
        // none is pending.
        if (pendingTab == null) {
            tabPending = savedInstanceState?.getBoolean("tabPositionFlag", false).orFalse()
            pendingTab = if (tabPending) savedInstanceState?.getInt("tabPosition") else null
        }

        updateBadge()

        pendingTab?.let {
            selectTab(it)
        }
    }
}
