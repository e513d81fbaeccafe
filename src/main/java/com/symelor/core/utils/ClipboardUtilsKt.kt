/*
 * Contact-action helpers. copyToClipboard places text on the system clipboard as plain text under
 * a label and can show a centered long toast. dialPhoneNumber opens the dialer with a number
 * filled in.
 */
package com.symelor.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import app.common.res.StringResources
import androidx.core.net.toUri

fun copyToClipboard(context: Context, contentText: String, labelText: String = "Copied", showToast: Boolean = true, messageId: Int = -1) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(labelText, contentText)
    clipboard.setPrimaryClip(clip)

    if (showToast) {
        // A messageId of -1, the default, selects the shared copied_to_clipboard string; any other
        // value is used as a string resource ID.
        val toast = Toast.makeText(context, if (messageId == -1) StringResources.copied_to_clipboard else messageId, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}

fun dialPhoneNumber(context: Context, phoneNumber: CharSequence) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        // The number is appended as-is after "tel:". ACTION_DIAL only fills in the dialer and
        // places no call.
        data = "tel:$phoneNumber".toUri()
    }
    context.startActivity(intent)
}
