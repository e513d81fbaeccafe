/*
 * An activity that, when created, navigates with a tab configuration through the base activity's
 * navigator and then immediately finishes itself.
 */
package com.symelor.account.home.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseActivity
import unnamed.TabConfig
import unnamed.navigate

class AccountHomeLogoutActivity : BaseActivity() {
    private val logoutTag = "AccountHomeLogoutActivity"

    override val screenName: String get() {
        return logoutTag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TabConfig(2, clearAllAfterNavigation = true).navigate(getNavigator())
        // Finishing right after navigating removes this activity, so it does not stay on the back
        // stack.
        finish()
    }
}
