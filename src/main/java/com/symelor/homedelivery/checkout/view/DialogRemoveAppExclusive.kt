/*
 * A confirmation dialog for the remove-app-exclusive action that reports a confirm to its host.
 * onAttach keeps the host as the listener only when it implements RemoveAppExclusiveListener, and
 * onDetach clears it. This means a detached host never receives the callback. Both buttons close
 * the dialog, but only the confirm button first calls onConfirmRemove.
 */
package com.symelor.homedelivery.checkout.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.DialogRemoveAppExclusiveBinding
import unnamed.RemoveAppExclusiveListener
import com.symelor.core.utils.screenWidth

class DialogRemoveAppExclusive : BaseFragment() {

    companion object {
        fun newInstance(): DialogRemoveAppExclusive {
            return DialogRemoveAppExclusive()
        }
    }

    override val screenName: String = "DialogRemoveAppExclusive"
    override val dismissible: Boolean = true

    private lateinit var binding: DialogRemoveAppExclusiveBinding

    /**
     * Stays null when the host context does not implement the interface. In that case, confirming
     * simply dismisses the dialog.
     */
    private var listener: RemoveAppExclusiveListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RemoveAppExclusiveListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRemoveAppExclusiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * The width is recomputed on each start, so a screenWidth of 1080 gives 918.
     */
    override fun onStart() {
        super.onStart()
        // Dialog spans 85% of the screen width
        dialog?.window?.let { it.setLayout((it.screenWidth() * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT) }
    }

    private fun bindClickListeners() {
        binding.dismissButton.setOnClickListener(::onDismissClicked)
        binding.confirmButton.setOnClickListener(::onConfirmClicked)
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The callback fires before dismiss, so the host handles the confirmation while the dialog
        // is still attached.
        listener?.onConfirmRemove()
        dismiss()
    }

}
