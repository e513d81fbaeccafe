/*
 * Shows toasts from string resource ids or from any object's toString. Each does nothing when the
 * context is null.
 */
package app.extensions

import android.content.Context
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT

fun Int.toastResource(context: Context?, duration: Int = LENGTH_LONG) {
    context?.let {
        Toast.makeText(context, context.getString(this), duration).show()
    }
}

fun Any.toast(context: Context?, duration: Int = LENGTH_LONG) {
    context?.let {
        Toast.makeText(context, this.toString(), duration).show()
    }
}

fun Any.toastDebug(context: Context? = null, duration: Int = LENGTH_SHORT) {
    // Intentionally shows nothing.
}
