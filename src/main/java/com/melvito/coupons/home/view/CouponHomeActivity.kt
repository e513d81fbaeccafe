/*
 * Hosts the coupon home screen: reads the offer flags from the intent extras, hands them to a
 * single CouponHomeFragment, and sets up a collapsing toolbar around it. When not opened from
 * checkout, an app bar offset listener shows a "My Coupons" title and re-tints the status bar once
 * the bar is at least half collapsed. When opened from checkout, the collapsible group is hidden
 * and the title is fixed as "Apply Coupon".
 */
package com.melvito.coupons.home.view

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.deeplink.order.CouponOffer
import app.extensions.getEmptyString
import app.features.coupons.R
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import app.ui.binding.ActivityCouponHomeBinding

class CouponHomeActivity : SingleFragmentActivity() {

    override val screenName = "CouponHomeActivity"
    private val viewBinding by lazy { ActivityCouponHomeBinding.inflate(layoutInflater) }
    /**
     * Parsed lazily on first access, so the intent extras are read only once they are needed.
     */
    private val params by lazy { CouponOffer(intent.extras) }

    /**
     * The fragment receives only the checkout and scratch-card flags.
     */
    override fun createFragment(intent: Bundle?): BaseFragment =
        CouponHomeFragment.newInstance(params.fromCheckout, params.showScratchCard)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding root must be set as content before setupToolbar, which uses its toolbar and
        // collapsing views.
        setContentView(viewBinding.root)
        setupToolbar()
        applyStatusBarTint(isScrolled = false)
        setupAppBarListener()
    }


    private fun applyStatusBarTint(isScrolled: Boolean) {
        // Both states currently use the primary dark color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isScrolled) {
                window.statusBarColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
            } else {
                window.statusBarColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
            }
        }
    }

    private fun setupAppBarListener() {
        var isShow = false
        // A value of -1 means the range is still unknown; it is read from the app bar on the first
        // offset callback and then kept.
        var scrollRange = -1

        // From checkout the listener is never added, so the toolbar title set in setupToolbar
        // stays.
        if (!params.fromCheckout) {
            viewBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                
                // With a range of 200 and offsets from 0 to -200, this holds from -100 downward,
                // meaning at least half collapsed.
                if (scrollRange + verticalOffset <= scrollRange / 2) {
                    // Scrolled significantly
                    if (!isShow) {
                        isShow = true
                        viewBinding.toolbar.title = "My Coupons"
                        applyStatusBarTint(true)
                        // At exactly half (offset -100 in that example) both checks are true, so
                        // returning here keeps the title from being cleared again in the same
                        // callback.
                        return@addOnOffsetChangedListener
                    }
                }
                if (scrollRange + verticalOffset >= scrollRange / 2) {
                    // Scrolled back up
                    if (isShow) {
                        isShow = false
                        viewBinding.toolbar.title = getEmptyString()
                        applyStatusBarTint(false)
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        viewBinding.collapsibleGroup.visibility = if (params.fromCheckout) View.GONE else View.VISIBLE
        // The collapsing layout's own title is turned off so that only the toolbar title shows.
        viewBinding.collapsingToolbar.isTitleEnabled = false
        
        if (params.fromCheckout) {
            applyStatusBarTint(true)
            viewBinding.toolbar.title = "Apply Coupon"
        }
        
        // Content scrim uses the primary color
        viewBinding.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}
