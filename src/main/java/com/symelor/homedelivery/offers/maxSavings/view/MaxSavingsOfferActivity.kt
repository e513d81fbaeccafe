/*
 * Hosts the max-savings offer screen: one fragment built from the intent's offer arguments, under
 * a collapsing app bar with a search field. onCreate sets the content view first, then wires
 * search, toolbar, the initial status bar colour and the scroll listener. The scroll listener
 * keeps a local collapsed flag, and each time that flag flips it swaps the toolbar title and calls
 * updateStatusBarColor.
 */
package com.symelor.homedelivery.offers.maxSavings.view

import android.os.Bundle
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.sharedui.activities.base.BaseFragmentActivity
import unnamed.ActivityMaxSavingsOfferBinding
import unnamed.CollapsibleAppBarHost
import unnamed.ColorResIds
import unnamed.MaxSavingsOfferArgs
import unnamed.MessageHelper
import unnamed.ResourceCompat
import unnamed.StoreDefaults
import unnamed.StringResIds
import unnamed.ViewExtensions
import unnamed.WindowUtils

class MaxSavingsOfferActivity : BaseFragmentActivity(), CollapsibleAppBarHost {

    override val screenName = "MaxSavingsOfferActivity"

    /**
     * Lazy, so inflation waits until first use, which is setContentView in onCreate.
     */
    private val binding by lazy {
        ActivityMaxSavingsOfferBinding.inflate(layoutInflater)
    }

    /**
     * Parsed from intent extras on first access and reused for the fragment and the title.
     */
    private val args by lazy {
        MaxSavingsOfferArgs(intent.extras)
    }

    override fun createFragment(extras: Bundle?): BaseFragment {
        // Reads the offer id and title from the intent args; the extras parameter is not used.
        return MaxSavingsOfferFragment.newInstance(args.offerId, args.title, true)
    }

    private fun showMessage(message: String) {
        MessageHelper.show(activityContext(), message)
    }

    /**
     * True means collapsed and gives the collapsed colour; false gives the header background,
     * which the collapsing toolbar also uses as its scrim.
     */
    fun updateStatusBarColor(isEnabled: Boolean) {
        if (isEnabled) {
            window.statusBarColor = ResourceCompat.getColor(activityContext(), ColorResIds.statusBarCollapsed)
        } else {
            window.statusBarColor = ResourceCompat.getColor(activityContext(), ColorResIds.headerBackground)
        }
    }

    override fun collapseAppBar() {
        binding.appBar.setExpanded(false, true)
    }

    private fun setupSearch() {
        ViewExtensions.onTextChanged(binding.etSearch) { text ->
            binding.ivClear.isVisible = text.isBlank().not()
            // Only non-blank text is passed to showMessage, so clearing the field shows nothing.
            if (text.isBlank().not()) {
                showMessage(text)
            }
        }
        binding
            .ivClear
            .setOnClickListener {
                binding.etSearch.setText(StoreDefaults.emptyString())
                ViewExtensions.focusInput(binding.etSearch)
            }

        ViewExtensions.onImeAction(binding.etSearch) {
            WindowUtils.hideKeyboard(this)
        }

        binding.tvTitle.text = args.title
    }

    private fun setupScrollListener() {
        var isCollapsed = false
        var maxScrollAmount = -1
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (maxScrollAmount == -1) {
                // Read once, on the first offset callback, when layout has given the range a
                // value; later changes to the range are ignored.
                maxScrollAmount = appBarLayout?.totalScrollRange!!
            }

            // The toolbar title and status bar switch once the app bar is scrolled past half its range
            if (
                maxScrollAmount + verticalOffset <= maxScrollAmount / 2 &&
                isCollapsed.not()
            ) {
                // With a range of 400, collapse fires once the offset reaches -200, since 400 -
                // 200 <= 200.
                isCollapsed = true
                binding.toolbar.title = activityContext().getString(StringResIds.collapsedToolbarTitle)
                updateStatusBarColor(isCollapsed)
            } else if (maxScrollAmount + verticalOffset >= maxScrollAmount / 2 && isCollapsed) {
                isCollapsed = false
                binding.toolbar.title = StoreDefaults.emptyString()
                updateStatusBarColor(isCollapsed)
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // setSupportActionBar must run first, or supportActionBar is null.
        supportActionBar?.t(true)
        // With the collapsing title off, the toolbar.title values set in the scroll listener are
        // the ones shown.
        binding.collapsingToolbar.isTitleEnabled = false
        binding.collapsingToolbar.setContentScrimColor(ResourceCompat.getColor(activityContext(), ColorResIds.headerBackground))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupSearch()
        setupToolbar()
        // Starts in the expanded colour, matching the listener's initial isCollapsed = false.
        updateStatusBarColor(false)
        setupScrollListener()
    }
}
