/*
 * Hosts the refer-and-earn screen, supplying a new ReferAndEarnFragment as its one fragment under
 * the screen name set here.
 */
package com.symelor.account.referAndEarn.view

import android.os.Bundle
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class ReferAndEarnHomeActivity : SingleFragmentActivity() {
    override val screenName = "ReferAndEarnHomeActivity"
    override fun createFragment(savedInstanceState: Bundle?): BaseFragment = ReferAndEarnFragment.newInstance()
}
