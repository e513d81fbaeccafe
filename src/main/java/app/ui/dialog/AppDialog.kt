/*
 * Wraps an Android Dialog that always uses the dialog_material layout, and configures it from a
 * mutable Builder. The init block runs before the secondary constructor's body. So
 * requestWindowFeature and then setContentView are done before the findViewById lookups, which
 * depend on that layout being set. Each of the three buttons gets its text and is then either
 * shown with a click handler or hidden with gone. show and dismiss check isShowing, so a repeated
 * call does nothing.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Window

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import app.R
import app.ui.util.gone
import app.ui.util.visible

class AppDialog private constructor(context: Context) {
    private val dialog: Dialog = Dialog(context)

    private constructor(builder: Builder) : this(builder.context) {
        dialog.apply {
            // cancelable is applied only to touches outside the window. Nothing here changes
            // cancelling with the back key.
            setCanceledOnTouchOutside(builder.cancelable)
            setOnDismissListener(builder.onDismissListener)
            findViewById<AppCompatTextView>(R.id.tvDiaTitle).text = builder.title
            findViewById<AppCompatTextView>(R.id.tvDiaDescription).text = builder.description
            findViewById<AppCompatButton>(R.id.btnPositive).text = builder.positiveText
            findViewById<AppCompatButton>(R.id.btnNegative).text = builder.negativeText
            findViewById<AppCompatButton>(R.id.btnNeutral).text = builder.neutralText
            bindButton(
                findViewById(R.id.btnPositive),
                builder.showPositive,
                builder.positiveListener
            )
            bindButton(
                findViewById(R.id.btnNegative),
                builder.showNegative,
                builder.negativeListener
            )
            bindButton(
                findViewById(R.id.btnNeutral),
                builder.showNeutral,
                builder.neutralListener
            )
        }
    }

    init {
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_material)
        }
    }

    /**
     * A click dismisses the dialog first and then calls the listener with this wrapper, so the
     * listener runs after the dialog has closed. A null listener still dismisses.
     */
    private fun bindButton(
        button: AppCompatButton,
        showButton: Boolean,
        listener: ButtonClickListener?
    ) {
        if (showButton) {
            button.visible()
            button.setOnClickListener {
                dismiss()
                listener?.onClick(this)
            }
        } else {
            button.gone()
        }
    }


    /**
     * All three buttons are shown by default, with null text unless set, so callers must set
     * showNegative or showNeutral to false to hide them.
     */
    class Builder(val context: Context) {
        var title: String? = null
        var description: String? = null
        var onDismissListener: DialogInterface.OnDismissListener? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var neutralText: String? = null
        var positiveListener: ButtonClickListener? = null
        var negativeListener: ButtonClickListener? = null
        var neutralListener: ButtonClickListener? = null
        var showPositive: Boolean = true
        var showNegative: Boolean = true
        var showNeutral: Boolean = true
        var cancelable: Boolean = true
        fun build() = AppDialog(this)
        /**
         * Each call builds and shows a new dialog, so calling it twice opens two dialogs.
         */
        fun show() = build().show()
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    interface ButtonClickListener {
        fun onClick(dialog: AppDialog)
    }
}
