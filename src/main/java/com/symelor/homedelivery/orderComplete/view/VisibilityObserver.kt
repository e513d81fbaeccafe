/*
 * Shows the counter badge for any nonzero observed number and sets it to GONE, taking it out of
 * the layout, for zero.
 */
package com.symelor.homedelivery.orderComplete.view

import android.view.View
import androidx.lifecycle.Observer
import unnamed.CommonViewIds

class VisibilityObserver<T>(private val view: View) : Observer<T> {

    override fun onChanged(t: T) {
        val visible = (t as Number).toInt()
        view.findViewById<View>(CommonViewIds.counterBadge)?.visibility = if (visible == 0) View.GONE else View.VISIBLE
    }

}
