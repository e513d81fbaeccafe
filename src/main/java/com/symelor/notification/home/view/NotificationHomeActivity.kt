/*
 * Hosts the notification home screen by setting the screen title and returning a new
 * NotificationHomeFragment as the activity's single fragment.
 */
package com.symelor.notification.home.view

import android.os.Bundle
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import com.symelor.notification.R

internal class NotificationHomeActivity : SingleFragmentActivity() {
    override val screenName: String = "NotificationActivity"

    override fun createFragment(savedInstanceState: Bundle?): BaseFragment {
        setScreenTitle(R.string.notification_home_title)
        return NotificationHomeFragment.newInstance()
    }
}
