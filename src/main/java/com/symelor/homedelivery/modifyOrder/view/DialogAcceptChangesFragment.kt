/*
 * Shows a fragment-based confirmation dialog with a title and message from its arguments, and
 * reports acceptance to the host. newInstance stores the title, message and cancel-order flag,
 * which lazy properties read later. onAttach captures the host as the listener. onStart sizes and
 * styles the dialog window once it exists. Accept passes the flag to the listener and then
 * dismisses; cancel only dismisses.
 */
package com.symelor.homedelivery.modifyOrder.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.symelor.homedelivery.R
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.DialogAcceptChangesBinding
import unnamed.UtilFunctions

class DialogAcceptChangesFragment : BaseFragment() {

    private val tag = "NotDeliverableDialogFragment"
    /**
     * Assigned only when the host implements InteractionListener. If it does not, pressing accept
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var interactionListener: InteractionListener
    private val isCancelable = true

    private lateinit var binding: DialogAcceptChangesBinding

    /**
     * Nullable, so a missing bundle or key leaves the text empty instead of throwing.
     */
    private val title: String? by lazy { arguments?.getString(ARGS_TILE_TEXT) }
    private val message: String? by lazy { arguments?.getString(ARGS_MESSAGE_TEXT) }
    /**
     * Falls back to false when there is no arguments bundle.
     */
    private val isCancelOrder: Boolean by lazy { arguments?.getBoolean(ARGS_IS_CANCEL_ORDER) ?: false }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InteractionListener) {
            interactionListener = context
        }
    }

    companion object {
        fun newInstance(
            title: String,
            message: String,
            isCancelOrder: Boolean
        ): DialogAcceptChangesFragment {
            return DialogAcceptChangesFragment().apply {
                arguments = bundleOf(
                    ARGS_TILE_TEXT to title,
                    ARGS_MESSAGE_TEXT to message,
                    ARGS_IS_CANCEL_ORDER to isCancelOrder
                )
            }
        }

        private const val ARGS_TILE_TEXT = "args_tile_text"
        private const val ARGS_MESSAGE_TEXT = "args_message_text"
        private const val ARGS_IS_CANCEL_ORDER = "args_is_cancel_order"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAcceptChangesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sets the width to 85% of the display width and truncates it to whole pixels; for
        // example, 1080 px gives 918. The height wraps the content.
        dialog?.window?.apply { setLayout((UtilFunctions.getDisplayWidth(this) * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT) }
        dialog?.window?.apply { setBackgroundDrawableResource(R.drawable.shape_dialog_transparent_bg) }
        // Dims the screen behind the dialog at half strength.
        dialog?.window?.apply { setDimAmount(0.5f) }
    }

    override val screenName: String get() = tag

    /**
     * Passes the always-true flag up to the base class.
     */
    override val cancellable: Boolean get() = isCancelable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.let {
            it.titleText.text = title
            it.messageText.text = message
            it.acceptButton.setOnClickListener {
                // The listener is called before dismiss, so the host gets the flag while the
                // dialog is still attached.
                interactionListener.onChangesAccepted(isCancelOrder)
                dismiss()
            }
            it.cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }

    interface InteractionListener {
        fun onChangesAccepted(isCancelOrder: Boolean)
    }
}
