/*
 * Reacts to each observed value as a countdown: zero hides the countdown text, and any other value
 * shows it padded to two digits.
 */
package com.symelor.homedelivery.orderComplete.view

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import java.text.DecimalFormat
import unnamed.ViewIds
import app.ui.util.invisible
import app.ui.util.visible

class CountdownObserver<T>(private val view: View) : Observer<T> {

    override fun onChanged(t: T) {
        val timeLeft = (t as Number).toLong()
        if (timeLeft == 0L) {
            view.findViewById<View>(ViewIds.countdownText)?.invisible()
        } else {
            view.findViewById<View>(ViewIds.countdownText)?.visible()
            view.findViewById<TextView>(ViewIds.countdownText)?.run {
                // The "00" pattern pads with a leading zero, so 7 shows as "07" while 120 stays
                // "120".
                text = DecimalFormat("00").format(timeLeft)
            }
        }
    }
}
