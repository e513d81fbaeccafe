/*
 * Hosts the offer home fragment for one store under a collapsing app bar. createFragment reads the
 * store id and name from the launch bundle. onCreate makes the toolbar the support action bar,
 * sets the status bar colour and then attaches an offset listener. That listener shows the toolbar
 * title once the bar collapses past half its range and clears it when the bar expands back.
 */
package com.symelor.homedelivery.offers.productoffers.view

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.extensions.getEmptyString as emptyString
import app.deeplink.order.OfferHome
import app.menu.AppColors
import app.menu.LayoutIds
import app.menu.StringResources
import app.menu.ViewIds
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar

class OfferHomeActivity : SingleFragmentActivity() {
    override val layoutResId: Int
        get() = LayoutIds.activity_offer_home
    override val screenName: String
        get() = "OfferHomeActivity"

    override fun createFragment(bundle: Bundle?): BaseFragment {
        // OfferHome reads the store fields from the bundle, which may be null. The fragment gets
        // the id, the name and a true flag.
        val offerHome = OfferHome(bundle)
        val offerHomeFragment = OfferHomeFragment.newInstance(offerHome.storeId,
                                                                      offerHome.storeName,
                                                                      true)
        return offerHomeFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The setup calls look up views by id, so they run after super.onCreate.
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The app bar starts expanded, which matches isShow starting as false in the listener.
        applyStatusBarColor(false)
        setupAppBarListener()
    }

      private fun applyStatusBarColor(isCollapsed: Boolean) {
        // Window.statusBarColor exists only from API 21, so on older devices the status bar is
        // left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isCollapsed) {
                window.statusBarColor = ContextCompat.getColor(context, AppColors.colorPrimaryDark)
            } else {
                window.statusBarColor = ContextCompat.getColor(context, AppColors.colorPrimaryDark)
            }
        }
    }

    private fun setupAppBarListener() {
        // The listener object captures these locals and keeps them between callbacks. A
        // scrollRange of -1 means the range has not been read yet.
        var scrollRange = -1
        var isShow = false
        val appBarLayout = findViewById<AppBarLayout>(ViewIds.appBarProductOfferLayout)
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (scrollRange == -1) {
                    // The range is read on the first callback, not during setup, and then reused.
                    // Later changes to the range are not picked up.
                    scrollRange = appBarLayout!!.totalScrollRange
                }
                // Show the title once the app bar is collapsed past half its range
                if (scrollRange + verticalOffset <= scrollRange / 2 && !isShow) {
                    isShow = true
                    val toolbar = findViewById<MaterialToolbar>(ViewIds.toolBarProductOffer)
                    toolbar.title = context.getString(StringResources.top_saving_offers_for_you)
                    applyStatusBarColor(isShow)
                } else if (verticalOffset + scrollRange >= scrollRange / 2 && isShow) {
                    isShow = false
                    val toolbar = findViewById<MaterialToolbar>(ViewIds.toolBarProductOffer)
                    toolbar.title = emptyString()
                    applyStatusBarColor(isShow)
                }
            }
        })
    }

    private fun setupToolbar() {
        val toolbar = findViewById<MaterialToolbar>(ViewIds.toolBarProductOffer)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val collapsingToolbar = findViewById<CollapsingToolbarLayout>(ViewIds.ctbProductOffer)
        // The collapsing layout's own title is turned off so that only the toolbar title set by
        // the offset listener is shown.
        collapsingToolbar.isTitleEnabled = false

        // The scrim colour fills the collapsing layout once it is collapsed.
        findViewById<CollapsingToolbarLayout>(ViewIds.ctbProductOffer).setContentScrimColor(
            ContextCompat.getColor(context, AppColors.colorPrimary)
        )
    }
}
