/*
 * Shows the badge view for a null or nonzero count and hides it for zero.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import android.view.View
import android.widget.TextView
import java.text.DecimalFormat
import unnamed.ViewIds
import unnamed.hide
import unnamed.show

class BadgeCountObserver(private val view: View) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        if (count == null || count != 0) {
            view.findViewById<View>(ViewIds.badgeCount)?.show()
            // The "00" pattern pads to two digits, so 5 shows "05" and 123 shows "123"; a null
            // count sets null text.
            view.findViewById<TextView>(ViewIds.badgeCount)?.text = count?.let { DecimalFormat("00").format(it) }
            return
        }
        view.findViewById<View>(ViewIds.badgeCount)?.hide()
    }
}
