/*
 * Hosts a single ScratchCardFragment built from the launch bundle, and passes the back press to
 * that fragment so it decides whether to go back or finish.
 */
package com.melvito.scrachCardOffers.view

import android.os.Bundle
import app.deeplink.order.ScratchCard
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class ScratchCardActivity : SingleFragmentActivity() {
    override val screenName: String = "ScratchCardActivity"

    override fun createFragment(bundle: Bundle?): BaseFragment {
        // ScratchCard wraps the bundle, which may be null; its fromCheckout and scratchCardId
        // become the fragment's arguments.
        val scratchCard = ScratchCard(bundle)
        return ScratchCardFragment.newInstance(
            fromCheckout = scratchCard.fromCheckout,
            scratchCardId = scratchCard.scratchCardId
        )
    }

    override fun onBackPressed() {
        val currentFragment = fragment
        if (currentFragment is ScratchCardFragment) {
            currentFragment.openReferral()
        } else {
            super.onBackPressed()
        }
    }
}
