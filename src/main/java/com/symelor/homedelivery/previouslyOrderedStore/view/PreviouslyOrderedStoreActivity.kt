/*
 * Hosts PreviouslyOrderedStoreFragment as a single-fragment screen. When the user backs out and it
 * is the only activity in its task, it opens Home.
 */
package com.symelor.homedelivery.previouslyOrderedStore.view

import android.os.Bundle
import app.navigation.launch.launchIntent
import app.home.Home
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class PreviouslyOrderedStoreActivity : SingleFragmentActivity() {

    /**
     * The getter reads TAG at call time, after construction, so TAG is already set even though it
     * is declared below.
     */
    override val screenName: String get() = "$TAG"
    private val TAG = "PreviouslyOrderedStoreActivity"


    override fun createFragment(args: Bundle?): BaseFragment = PreviouslyOrderedStoreFragment.newInstance()
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the finishing activity launches Home only when it was the root of
        // its task.
        if (this.isTaskRoot) launchIntent(
            Home(), context
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
