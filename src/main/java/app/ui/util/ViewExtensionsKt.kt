/*
 * Small View, TextView and EditText helpers for visibility, text listeners, keyboard control
 * through InputMethodManager, HTML text, paint flags and text size. Each acts directly on its
 * receiver. The keyboard helpers do nothing when the system service is unavailable. onDone and
 * onSearchSubmit each set the view's single editor action listener, so whichever is called later
 * replaces the earlier one.
 */
package app.ui.util

import android.graphics.Paint
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.N
import android.text.Editable
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat.getSystemService
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

/**
 * Only afterTextChanged does work: it passes the trimmed text, so " ab " arrives as "ab", and a
 * null Editable is skipped.
 */
fun EditText.addTextChangedListener(textWatcherBlock: (text: String) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            editable?.run { textWatcherBlock(editable.trim().toString()) }
        }
    })

fun EditText.clearText() = setText(null)

/**
 * Any edit clears the layout's error, and apply returns the EditText for chaining.
 */
fun EditText.clearsErrorOn(til: TextInputLayout) = apply {
    addTextChangedListener { til.error = null }
}

fun TextView.getString(): String = text.toString().trim()

fun View.gone(): Unit = run { visibility = GONE }

fun RecyclerView.Adapter<*>.hasData(): Boolean = itemCount > 0

fun View.hideKeyboard() {
    getSystemService(context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Focus is cleared first so the field no longer holds it once the keyboard closes. Flag 0 hides
 * the keyboard however it was shown.
 */
fun View.hideKeyboardFragment() {
    clearFocus()
    getSystemService(context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun TextView.html(html: String) {
    // Android N and newer take a mode flag, and the legacy mode keeps the older parsing behavior.
    if (SDK_INT >= N) {
        text = Html.fromHtml(html, FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        text = Html.fromHtml(html)
    }
}

fun View.invisible(): Unit = run { visibility = INVISIBLE }

fun View.isVisible() = visibility == VISIBLE

fun EditText.onDone(block: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            block()
            true
        } else false
    }
}

fun EditText.onSearchSubmit(block: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            block()
            true
        } else false
    }
}

fun TextView.setStrikeThrough() {
    // OR-ing the flag keeps the existing paint flags, and repeating the call changes nothing.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * getDimension already returns pixels scaled for density and font scale, so the size is set in PX.
 * A 16sp dimen at scale 2 gives 32px, which the SP unit would scale again to 64.
 */
fun TextView.setTextSizeSp(@DimenRes dimenId: Int) = setTextSize(
    TypedValue.COMPLEX_UNIT_PX,
    context.resources.getDimension(dimenId)
)

fun TextView.setUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun View.showKeyboard() {
    getSystemService(context, InputMethodManager::class.java)
        ?.showSoftInput(
            this, InputMethodManager.SHOW_FORCED
        )
}

/**
 * Focus is requested first so that this view is the one the keyboard is shown for.
 */
fun View.showKeyboardFragment() {
    requestFocus()
    getSystemService(context, InputMethodManager::class.java)
        ?.showSoftInput(this, 0)
}

/**
 * Shows the keyboard when it is hidden and hides it when it is shown, with the forced and
 * not-always flags.
 */
fun View.toggleKeyboardVisibility() {
    getSystemService(context, InputMethodManager::class.java)
        ?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
}

fun View.visible() = run { visibility = VISIBLE }

/** The names many screens call visible() and gone() by. */
fun View.show() = visible()

fun View.hide() = gone()
