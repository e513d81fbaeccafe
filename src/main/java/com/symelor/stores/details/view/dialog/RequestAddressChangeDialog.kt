/*
 * Asks the user to confirm an address change and reports which button they pressed to a host.
 * onAttach chooses the host and onDetach clears it. The layout comes from layoutResId, and onStart
 * widens the window to 90% of the screen. Each button in onViewCreated notifies the host first and
 * then dismisses.
 */
package com.symelor.stores.details.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.button.MaterialButton
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.base.BaseFragment
import com.symelor.core.utils.getScreenWidth

class RequestAddressChangeDialog : BaseFragment() {

    override val screenName: String
        get() = "RequestAddressChangeDialog"

    override val layoutResId: Int
        get() = LayoutIds.dialog_request_address_change

    override val dismissible = true

    private var listener: RequestAddressChangeDialogInteractions? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is checked first, so if both the activity and the parent fragment implement
        // the callbacks, the activity wins. If neither does, attaching fails at once.
        listener = when (context) {
            is RequestAddressChangeDialogInteractions -> context
            else -> when (parentFragment) {
                is RequestAddressChangeDialogInteractions -> parentFragment as RequestAddressChangeDialogInteractions
                else -> throw RuntimeException("RequestAddressChangeDialogInteractions not implemented")
            }
        }
    }

    override fun onDetach() {
        // Clearing the host drops the reference after detach, and the safe calls below then do
        // nothing.
        listener = null
        super.onDetach()
    }

    private fun setDialogWidth() {
        dialog?.window?.run {
            val width = getScreenWidth(this)
            // A width of 1080 gives (1080 * 0.9).toInt() = 972.
            setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the width is applied again each time the dialog becomes
        // visible.
        setDialogWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatButton>(ViewIds.btnCancel).run {
            setOnClickListener {
                // The host is told before dismiss, while the dialog is still attached.
                listener?.onCancelClicked()
                dismiss()
            }
        }

        requireView().findViewById<MaterialButton>(ViewIds.btnOkay).run {
            setOnClickListener {
                listener?.onOkayClicked()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
