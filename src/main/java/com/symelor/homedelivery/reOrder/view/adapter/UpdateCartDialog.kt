/*
 * Shows the update cart confirmation dialog for a parent fragment that implements
 * ReOrderDialogInteraction. onAttach takes that parent as the callback and onDetach clears it, so
 * confirm reaches the parent only while the dialog is attached. The confirm button calls confirm
 * and then dismisses; the close icon and the not-confirmed button only dismiss.
 */
package com.symelor.homedelivery.reOrder.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import app.shared.delivery.R.id.btnConfirmed
import app.shared.delivery.R.id.btnNotConfirmed
import app.shared.delivery.R.id.ivClose
import app.shared.delivery.R.layout.dialog_update_cart
import app.ui.base.BaseFragment
import com.google.android.material.textview.MaterialTextView
import com.symelor.core.utils.getScreenWidth
import com.symelor.homedelivery.reOrder.view.ReOrderDialogInteraction

class UpdateCartDialog : BaseFragment() {

    private var interaction: ReOrderDialogInteraction? = null

    override val layoutResId: Int = dialog_update_cart
    override val screenName: String = "UpdateCartDialog"
    override val cancellable: Boolean = true

    companion object UpdateCartDialogLauncher {
        fun show(mgr: FragmentManager) {
            // isCancelable set to false keeps back presses and outside taps from closing the
            // dialog, leaving its buttons as the way out.
            val dialog = UpdateCartDialog().apply { isCancelable = false }
            dialog.show(mgr, "UpdateCartDialog")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when there is no parent fragment or the parent does not implement
        // ReOrderDialogInteraction, so the dialog must be shown from a fragment's child
        // FragmentManager.
        parentFragment?.also {
            interaction = it as? ReOrderDialogInteraction
                ?: throw RuntimeException("not implemented ReorderDialogInteraction")
        } ?: also {
            throw RuntimeException("not implemented ReorderDialogInteraction")
        }
    }

    override fun onDetach() {
        interaction = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // dialog spans 90% of the screen width
        dialog?.window?.also { window ->
            val width = (getScreenWidth(window) * 0.9).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        requireView().findViewById<AppCompatImageView>(ivClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<MaterialTextView>(btnNotConfirmed).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<MaterialTextView>(btnConfirmed).setOnClickListener {
            // confirm runs before dismiss, so the parent is told while interaction is still set.
            interaction?.confirm()
            dismiss()
        }
    }
}
