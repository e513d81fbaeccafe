/*
 * Shows or hides a count view from a CartSummary; invoke forwards to updateBadge, so the object
 * can serve as a one-argument callback.
 */
package com.symelor.stores.details.view

import android.view.View
import android.widget.TextView
import java.text.DecimalFormat
import unnamed.CartSummary
import unnamed.ViewIds
import unnamed.hide
import unnamed.show

internal class CartBadgeUpdater(private val view: View) : Function1<CartSummary, Unit> {
    fun updateBadge(summary: CartSummary) {
        if (summary.count == 0L) {
            view.findViewById<View>(ViewIds.countText)?.hide()
        } else {
            view.findViewById<View>(ViewIds.countText)?.show()
            // Pattern "00" pads to two digits: 5 shows "05", while 123 stays "123".
            view.findViewById<TextView>(ViewIds.countText)?.text = DecimalFormat("00").format(summary.count)
        }
    }

    override fun invoke(p1: CartSummary) {
        updateBadge(summary = p1)
    }
}
