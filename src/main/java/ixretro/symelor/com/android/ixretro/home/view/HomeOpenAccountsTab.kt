/*
 * Activity that, once created, shows a bottom sheet through BottomSheetNavigator with
 * TabConfig(2), hosted in the activity's fragment manager.
 */
package ixretro.symelor.com.android.ixretro.home.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseActivity
import unnamed.BottomSheetNavigator
import unnamed.TabConfig

class HomeOpenAccountsTab :
    BaseActivity() {

    private val tag = HomeOpenAccountsTab::class.java.simpleName

    override val screenName: String
        get() = tag

    // region ## Override Methods ##

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val config = TabConfig(2)
        // The sheet is shown on every onCreate, including a recreation with saved state.
        BottomSheetNavigator.show(config, fragmentManager = hostFragmentManager())
    }

    // endregion
}
