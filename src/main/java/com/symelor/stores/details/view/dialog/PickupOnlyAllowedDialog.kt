/*
 * Shows a fixed dialog saying only pickup is allowed, which closes from its okay text or by the
 * user dismissing it. onCreateView inflates the layout, onStart sizes the window to 85% of the
 * screen width with content height, and onViewCreated wires the okay text to dismiss.
 */
package com.symelor.stores.details.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.base.BaseFragment
import com.symelor.core.utils.getScreenWidth

internal class PickupOnlyAllowedDialog : BaseFragment() {

    companion object {
        fun create() = PickupOnlyAllowedDialog()
    }

    override val screenName: String
        get() = "DialogPickupOnlyAllowed"

    override val dismissible = true

    /**
     * The layout is inflated with no parent, so the dialog's width is set in onStart rather than
     * by the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(LayoutIds.dialog_pickup_only_available, null, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // With no dialog window, for example when the fragment is not shown as a dialog, no
        // resizing happens.
        dialog?.window?.run {
            // A width of 1080 gives (1080 * 0.85).toInt() = 918 for the window.
            val width = getScreenWidth(this)
            setLayout((width * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOkayButton()
    }

    /**
     * requireView is valid here because this is only called from onViewCreated.
     */
    private fun setupOkayButton() = requireView().findViewById<AppCompatTextView>(ViewIds.tvOkay).run {
        setOnClickListener {
            dismiss()
        }
    }
}
