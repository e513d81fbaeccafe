/*
 * Adapts a lambda to View.OnClickListener, handing the clicked view, possibly null, straight
 * through.
 */
package app.auth.view

import android.view.View

internal class ViewClickListener(private val handler: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler(v)
    }
}
