/*
 * Hosts StoreDetailsFragment in a single-fragment activity, building it from the StoreDetails
 * values parsed out of the launch intent, and replaces the toolbar's up icon with a black back
 * arrow.
 */
package com.symelor.stores.details.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.navigation.stores.StoreDetails
import app.common.stores.ColorIds
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import app.ui.util.changeColor as tintDrawable

class StoreDetailsActivity : SingleFragmentActivity() {

    override val screenName: String = "StoreDetailsActivity"
    override val layoutResId: Int = LayoutIds.activity_store_details


    /**
     * The four StoreDetails values go straight into the fragment's arguments through newInstance.
     */
    override fun createFragment(extras: Bundle?): BaseFragment {
        return StoreDetailsFragment.newInstance(
            args.storeId, args.storeName, args.isOnHomeDelivery, args.fromNotification
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val drawable: Drawable? =
                ContextCompat.getDrawable(
                        this,
                        DrawableIds.ic_back_arrow
                )
        // If the drawable can't be loaded, the default up icon stays.
        if (drawable != null) {
            drawable.tintDrawable(this, ColorIds.black)
            supportActionBar?.setHomeAsUpIndicator(drawable)
        }
    }

    /**
     * Lazy, so the intent extras are parsed once, on first read, even though the declaration sits
     * below createFragment.
     */
    private val args by lazy { StoreDetails(intent.extras) }
}
