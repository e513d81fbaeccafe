/*
 * Confirmation dialog sized to 85% of the screen width. Dismiss only closes it, while Okay reports
 * onRemoveAppConfirmed to the host through CheckoutCallbacks and then closes it. The listener is
 * set in onAttach only when the attaching context implements CheckoutCallbacks, and it is cleared
 * in onDetach.
 */
package com.symelor.homedelivery.checkout.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.common.home.R
import app.ui.base.BaseFragment
import com.symelor.core.utils.getScreenWidth

class RemoveAppExclusiveDialog : BaseFragment() {

    companion object {
        fun newInstance() = RemoveAppExclusiveDialog()
    }

    private var listener: CheckoutCallbacks? = null

    override val screenName: String = "DialogRemoveAppExclusive"

    override val cancellable: Boolean
        get() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement CheckoutCallbacks, listener stays null and Okay only
        // dismisses.
        if (context is CheckoutCallbacks) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_remove_app_exclusive, null, false)
    }

    override fun onDetach() {
        // Cleared before super.onDetach, so the dialog holds no reference to the host after it
        // detaches.
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val screenWidth = getScreenWidth().toDouble()
            setLayout(
                (screenWidth * .85).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
    }

    private fun bindButtons() {
        requireView().findViewById<AppCompatTextView>(R.id.tvDismiss).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvOkay).setOnClickListener {
            // The callback runs before dismiss, while the listener is still set.
            listener?.onRemoveAppConfirmed()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
