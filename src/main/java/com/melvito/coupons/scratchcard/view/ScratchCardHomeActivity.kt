/*
 * Screen that hosts a new ScratchCardHomeFragment as its only fragment and sets the toolbar title
 * once the base onCreate has run.
 */
package com.melvito.coupons.scratchcard.view

import android.os.Bundle
import app.resources.StringIds
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class ScratchCardHomeActivity : SingleFragmentActivity() {
    override fun createFragment(extras:Bundle?): BaseFragment = ScratchCardHomeFragment.newInstance()
    override val screenName = "ScratchCardHomeActivity"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(StringIds.love_local_rewards)
    }
}
