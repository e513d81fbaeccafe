/*
 * Shows a confirmation dialog whose title and message switch between logout and delete wording,
 * based on a Boolean stored in the fragment arguments. newInstance is the entry point: it puts the
 * Boolean into the arguments and keeps the caller's callback in a field. The view lifecycle then
 * styles and sizes the dialog window, binds the texts and wires the two buttons. Only the confirm
 * button reaches the callback, and it always passes true; cancel just dismisses.
 */
package com.symelor.account.logoutOrDelete.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.ConfirmLogoutOrDeleteBinding
import unnamed.DrawableResIds
import unnamed.StringResIds
import unnamed.windowSize

class ConfirmLogoutOrDeleteFragment : BaseFragment() {

    companion object {
        fun newInstance(
            isForLogout: Boolean, confirmClicked: (Boolean) -> Unit
        ) = ConfirmLogoutOrDeleteFragment().run {
            confirmClickedListener = confirmClicked
            // The flag goes into arguments so that fromLogoutLabel can read it back lazily the
            // first time bindTexts needs it.
            arguments = bundleOf(BUNDLE_FROM_LOGOUT_LABEL to isForLogout)
            this
        }

        private const val BUNDLE_FROM_LOGOUT_LABEL = "from_logout_label"
    }

    override val analyticsEnabled = true

    override val screenName = "ConfirmLogoutOrDeleteFragment"

    private lateinit var binding: ConfirmLogoutOrDeleteBinding

    private var confirmClickedListener: ((Boolean) -> Unit)? = null

    /**
     * This is null when no arguments are set, and bindTexts compares it with true, so both null
     * and false select the delete texts.
     */
    private val fromLogoutLabel by lazy {
        arguments?.getBoolean(BUNDLE_FROM_LOGOUT_LABEL)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ConfirmLogoutOrDeleteBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawableResource(DrawableResIds.dialogBackground)
        dialog?.window?.setDimAmount(0.5f)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The width is 85 percent of windowSize, truncated to Int, so 1000 gives 850, while
            // the height follows the content.
            setLayout((windowSize * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.btnConfirm.setOnClickListener {
            // If no callback was given, the dialog still dismisses without notifying anyone.
            confirmClickedListener?.invoke(true)
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun bindTexts() {
        binding.tvTitle.text = getString(
            if (fromLogoutLabel == true) StringResIds.confirmLogoutTitle
            else StringResIds.confirmDeleteTitle
        )

        binding.tvMessage.text = getString(
            if (fromLogoutLabel == true) StringResIds.confirmLogoutMessage
            else StringResIds.confirmDeleteMessage
        )
    }
}
