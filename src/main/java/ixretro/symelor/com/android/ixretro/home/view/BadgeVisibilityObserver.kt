/*
 * Shows or hides the notification badge from an observed count: null or zero hides it, and any
 * other value shows it. If updating the view throws, the badge is hidden and the exception is
 * logged.
 */
package ixretro.symelor.com.android.ixretro.home.view

import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import analytics.AnalyticsHolder
import app.ui.util.gone
import ixretro.symelor.com.android.ixretro.R

class BadgeVisibilityObserver<T>(val rootView: View) : Observer<T> {
    override fun onChanged(t: T) {
        val count = t as Int?
        try {
            rootView.findViewById<View>(R.id.tvNotification)?.isGone = count == null || count == 0
        } catch (exp: Exception) {
            rootView.findViewById<View>(R.id.tvNotification)?.gone()
            AnalyticsHolder.instance.logException(exp)
        }
    }
}
