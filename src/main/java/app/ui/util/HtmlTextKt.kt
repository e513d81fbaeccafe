package app.ui.util

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows the text with its HTML markup (bold, breaks, ...) rendered. */
fun TextView.setHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
