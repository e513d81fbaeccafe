/*
 * Shows the chat count badge from any observed Number. Zero hides it; any other value shows it
 * formatted to two digits.
 */
package ixretro.symelor.com.android.ixretro.home.view

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.util.gone
import app.ui.util.visible
import ixretro.symelor.com.android.ixretro.R
import java.text.DecimalFormat

class ChatCountObserver<T>(val rootView: View) : Observer<T> {
    override fun onChanged(newCount: T) {
        // toInt truncates fractional values, so 3.7 shows as "03" and 0.4 becomes 0, which hides
        // the badge.
        val count = (newCount as Number).toInt()
        if (count == 0) {
            rootView.findViewById<View>(R.id.tvChatCount)?.gone()
        } else {
            rootView.findViewById<View>(R.id.tvChatCount)?.visible()
            rootView.findViewById<TextView>(R.id.tvChatCount)?.text = DecimalFormat("00").format(count)
        }
    }
}
