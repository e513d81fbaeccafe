/*
 * Shows the cart count badge from observed cart updates. A count of zero hides the badge; any
 * other count shows it with the number padded to two digits.
 */
package ixretro.symelor.com.android.ixretro.home.view

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.util.gone
import app.ui.util.visible
import ixretro.symelor.com.android.ixretro.R
import com.symelor.data.downtime.CartUpdateModel
import java.text.DecimalFormat

class CartCountObserver<T>(val rootView: View) : Observer<T> {
    override fun onChanged(t: T) {
        val model = t as CartUpdateModel
        if (model.cartCount == 0L) {
            rootView.findViewById<View>(R.id.tvCartCount)?.gone()
        } else {
            rootView.findViewById<View>(R.id.tvCartCount)?.visible()
            // The "00" pattern pads to at least two digits: 5 shows "05", 12 shows "12", and 123
            // shows "123".
            rootView.findViewById<TextView>(R.id.tvCartCount)?.text = DecimalFormat("00").format(model.cartCount)
        }
    }
}
