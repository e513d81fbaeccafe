/*
 * Shows a dialog fragment with a refund-processing message and a close button. newInstance stores
 * the message in the arguments bundle. After the view is inflated, setupViews reads the message
 * lazily and shows it. onStart sizes and styles the dialog window.
 */
package com.symelor.homedelivery.orderComplete.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.DrawableResIds
import unnamed.RefundProcessingBinding
import unnamed.getScreenWidth

class RefundProcessingDialogFragment : BaseFragment() {

    private lateinit var binding: RefundProcessingBinding

    override val screenName: String = "RefundProcessingDialogFragment"

    override val isDialog: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefundProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is 85% of the screen width truncated to Int, so 1080 px gives 918; height wraps
        // the content.
        dialog?.window?.setLayout((getScreenWidth(dialog?.window!!) * 0.85).toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dialog?.window?.setBackgroundDrawableResource(DrawableResIds.dialogBackground);
        dialog?.window?.setDimAmount(0.5f);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private val reason by lazy {
        // Read on first use; a fragment created without newInstance has no message argument and
        // throws here.
        arguments?.getString(MESSAGE) ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private fun setupViews() {

        // An empty message leaves the text view's existing text unchanged.
        if (reason.isNotEmpty()) {
            binding.messageText.text = reason
        }

        binding.closeButton.setOnClickListener { dismiss() }
    }

    companion object {

        private const val MESSAGE = "args_message"

        fun newInstance(reason: String): RefundProcessingDialogFragment = RefundProcessingDialogFragment().apply {
            arguments = bundleOf(
                MESSAGE to reason
            )
        }

    }

}
