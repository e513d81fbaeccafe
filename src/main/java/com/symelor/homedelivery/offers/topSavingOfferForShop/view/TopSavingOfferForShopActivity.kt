/*
 * Hosts the top saving offers fragment for one store inside a screen with a collapsing app bar.
 * The store id and name come from the intent extras through TopSavingOfferForSHop. They are used
 * to build the fragment and to fill the header's shop name. onCreate sets up the toolbar, sets the
 * expanded status bar state and then attaches the offset listener. That listener swaps the toolbar
 * title and calls updateStatusBar each time the app bar crosses half its scroll range.
 */
package com.symelor.homedelivery.offers.topSavingOfferForShop.view

import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.extensions.getEmptyString
import app.deeplink.order.TopSavingOfferForSHop
import com.app.design.R
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar

class TopSavingOfferForShopActivity : SingleFragmentActivity() {

    /**
     * Lazy, so the extras are read on first use in createFragment or onCreate, after the intent is
     * available.
     */
    private val args by lazy {
        TopSavingOfferForSHop(intent.extras)
    }

    override val layoutResId: Int = R.layout.activity_offer_home
    override val screenName: String = "TopSavingOfferForShopActivity"


    override fun createFragment(savedInstanceState: Bundle?): BaseFragment {
        return TopSavingOfferForShopFragment.newInstance(
            args.storeId,
            args.storeName,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The bar starts expanded, so the initial status bar state is the not-collapsed one.
        updateStatusBar(false)
        setupCollapsingScroll()
        findViewById<AppCompatTextView>(R.id.tvShopName).text = args.storeName
    }


    private fun updateStatusBar(isCollapsed: Boolean) {
        // Window.statusBarColor exists only from Lollipop, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isCollapsed) {
                window.statusBarColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
            } else {
                window.statusBarColor = ContextCompat.getColor(this.context, R.color.colorPrimaryDark)
            }
        }
    }

    private fun setupCollapsingScroll() {
        // -1 marks the range as not yet measured. It is read once on the first offset callback and
        // reused after that.
        var totalScrollRange = -1
        // Remembers the last state so the title and status bar change only when the half-way point
        // is crossed, not on every scroll pixel.
        var collapsed = false

        findViewById<AppBarLayout>(R.id.appBarProductOfferLayout)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    if (totalScrollRange == -1) {
                        totalScrollRange = appBarLayout?.totalScrollRange!!
                    }
                    // verticalOffset runs from 0 when expanded to -totalScrollRange when
                    // collapsed. With a range of 400, an offset of -250 gives 150 ≤ 200, so the
                    // bar collapses. An offset of -100 gives 300 ≥ 200, so it expands again.
                    if (totalScrollRange + verticalOffset <= totalScrollRange / 2 && !collapsed) {
                        collapsed = true
                        findViewById<MaterialToolbar>(R.id.toolBarProductOffer).title = context.getString(R.string.top_saving_offers_for_you)
                        updateStatusBar(collapsed)
                    } else if (totalScrollRange + verticalOffset >= totalScrollRange / 2 && collapsed) {
                        collapsed = false
                        findViewById<MaterialToolbar>(R.id.toolBarProductOffer).title = getEmptyString()
                        updateStatusBar(collapsed)

                    }
                }
            })
    }

    private fun setupToolbar() {
        // The toolbar must become the support action bar before supportActionBar can enable the up
        // arrow.
        setSupportActionBar(findViewById(R.id.toolBarProductOffer))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The collapsing layout's own title is turned off, so the toolbar title set by the offset
        // listener is the only one shown.
        findViewById<CollapsingToolbarLayout>(R.id.ctbProductOffer).isTitleEnabled = false

        (findViewById<CollapsingToolbarLayout>(R.id.ctbProductOffer))
            .setContentScrimColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}
