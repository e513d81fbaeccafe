/*
 * Mirrors a count onto the counter text: zero hides it, and any other count shows it zero-padded
 * to at least two digits.
 */
package com.symelor.homedelivery.orderComplete.view

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import java.text.DecimalFormat
import unnamed.ViewIds
import app.ui.util.invisible
import app.ui.util.visible

class CounterObserver<T>(private val view: View) : Observer<T> {

    override fun onChanged(t: T) {
        // Accepts any Number, truncated to Int (3.9 becomes 3); a non-Number value fails the cast.
        val count = (t as Number).toInt()
        if (count == 0) {
            view.findViewById<View>(ViewIds.counterText)?.invisible()
        } else {
            view.findViewById<View>(ViewIds.counterText)?.visible()
            view.findViewById<TextView>(ViewIds.counterText)?.run {
                text = DecimalFormat("00").format(count)
            }
        }
    }
}
