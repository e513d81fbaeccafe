/*
 * Hosts the special-offer fragment inside a collapsing app bar and takes the store id, store name
 * and offer type from the intent extras. The offer type picks the title and subtitle strings.
 * onCreate fills the header and toolbar, sets the status bar colour, and then adds an offset
 * listener. While the app bar is at least half collapsed, the listener shows the title in the
 * toolbar; otherwise it clears it.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.extensions.getEmptyString as emptyString
import app.deeplink.order.SpecialOffer
import app.modules.offers.R
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.symelor.data.offer.model.OfferType

class SpecialOfferActivity : SingleFragmentActivity() {
    override val layoutResId: Int = R.layout.activity_special_offer
    /**
     * Lazy, so the extras are parsed once on first use; the fragment factory and both string
     * getters share this one instance.
     */
    private val extras: SpecialOffer by lazy { SpecialOffer(intent.extras) }

    override fun createFragment(bundle: Bundle?): BaseFragment {
        // Passes the same three extras on to the hosted fragment.
        return SpecialOffersActivity.newInstance(extras.storeId, extras.storeName, extras.offerType)
    }

    private val titleResId: Int
        get() {
            // The match is by substring, with the BOGO check first, so a type containing both keys
            // picks combo offers; a null type becomes an empty string and falls to the last
            // branch.
            return if(extras.offerType.orEmpty().contains("SPECIAL_BOGO_OFFER")){
                R.string.combo_offers
            } else if(extras.offerType.orEmpty().contains(OfferType.VALUE_OFFER.value)){
                R.string.value_offers
            } else R.string.combo_and_free_gift_offers_from_local_stores
        }

    private val subtitleResId: Int
        get() {
            return if(extras.offerType.orEmpty().contains("SPECIAL_BOGO_OFFER")){
                R.string.bo_go_sub_title
            } else if(extras.offerType.orEmpty().contains(OfferType.VALUE_OFFER.value)){
                R.string.value_offer_sub_title
            } else R.string.combo_and_free_gift_offers_from_local_stores
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setStatusBarColor(false)
        setupAppBarScrollListener()
    }

    private fun setStatusBarColor(collapsed : Boolean) {
        // Window.statusBarColor exists only from API 21, which this check guards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (collapsed) {
                window.statusBarColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
            }
            else {
                window.statusBarColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
            }
        }
    }

    private fun setupAppBarScrollListener() {
        // These locals are captured by the listener and keep their values across offset callbacks.
        var collapsed = false
        var maxScroll = -1
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayoutSpecialOffer)
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            if (maxScroll == -1) {
                // The scroll range is read on the first callback, once layout is done, and cached;
                // -1 marks it as not yet read.
                maxScroll = appBarLayout.totalScrollRange
            }
            // verticalOffset is 0 when expanded and grows negative as the bar collapses. With a
            // range of 400, an offset of -200 gives 200 <= 200, which collapses the bar and sets
            // the title.
            if (maxScroll + verticalOffset <= maxScroll / 2 && !collapsed) {
                collapsed = true
                findViewById<MaterialToolbar>(R.id.toolBarSpecialOffer).title =
                    this@SpecialOfferActivity.context.getString(titleResId)
                findViewById<MaterialToolbar>(R.id.toolBarSpecialOffer).subtitle = null
                setStatusBarColor(collapsed)
            } else if (maxScroll + verticalOffset >= maxScroll / 2 && collapsed) {
                collapsed = false
                findViewById<MaterialToolbar>(R.id.toolBarSpecialOffer).title = emptyString()
                findViewById<MaterialToolbar>(R.id.toolBarSpecialOffer).subtitle = null
                setStatusBarColor(collapsed)
            }
        })
    }

    private fun setupToolbar() {
        val toolbar = findViewById<MaterialToolbar>(R.id.toolBarSpecialOffer)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.ctbSpecialOffer)
        // The collapsing layout's own title is turned off, so only the toolbar title set by the
        // listener and the header text views show text.
        collapsingToolbar.isTitleEnabled = false
        findViewById<AppCompatTextView>(R.id.tvSpecialOfferSubTitle).setText(subtitleResId)
        findViewById<AppCompatTextView>(R.id.tvSpecialOfferTitle).setText(titleResId)
        // A null store name shows as empty.
        findViewById<AppCompatTextView>(R.id.tvShopName).text = extras.storeName ?: emptyString()
        // The scrim colour fills the collapsing area once it is collapsed.
        findViewById<CollapsingToolbarLayout>(R.id.ctbSpecialOffer).setContentScrimColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
    }

    override val screenName: String = "SpecialOfferActivity"

}
