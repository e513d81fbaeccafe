/*
 * Asks the user to confirm deleting one address. newInstance stores the id in the arguments, and
 * the fragment reads it back only when the delete button is tapped. The host context is captured
 * as AddressIdListener in onAttach and cleared in onDetach. Confirming reports the id and then
 * dismisses, while cancelling only dismisses. onStart sizes the window to 85% of the screen width.
 */
package com.symelor.address.home.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.address.databinding.DeleteLocationDialogBinding
import app.address.listener.AddressIdListener
import app.ui.base.BaseFragment
import com.symelor.core.utils.screenWidth

class DeleteAddressDialogFragment : BaseFragment() {

    override val screenName: String = "DeleteAddressDialogFragment"

    override val cancellable: Boolean = true

    /**
     * Lazy, so creating the fragment without newInstance throws only at the moment delete is
     * tapped, not when it is shown.
     */
    private val addressID by lazy {
        arguments?.getString(ARG_ADDRESS_ID) ?: throw IllegalArgumentException(MUST_CALL_WITH)
    }

    private lateinit var binding: DeleteLocationDialogBinding
    /**
     * Stays null if the host context is not an AddressIdListener. Confirming then just dismisses
     * and deletes nothing.
     */
    private var listener: AddressIdListener? = null

    companion object {
        const val ARG_ADDRESS_ID = "args_address_id"
        private const val MUST_CALL_WITH = "Must call through newInstance()"

        fun newInstance(addressId: String): DeleteAddressDialogFragment {
            return DeleteAddressDialogFragment().apply {
                arguments = bundleOf(ARG_ADDRESS_ID to addressId)
            }
        }
    }

    private fun bindListeners() {
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.deleteLocationButton.setOnClickListener {
            // The id is delivered before dismissing, while the listener is still attached.
            listener?.onAddressIdSelected(addressID)
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddressIdListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is lateinit, and bindListeners in onViewCreated relies on this inflation
        // having run first.
        binding = DeleteLocationDialogBinding.inflate(
            inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // If there is no dialog window, no resizing happens. Example: a 1080-pixel screen width
        // gives 1080 * 0.85 = 918 pixels, and the height wraps the content.
        dialog?.window?.let { window ->
            val width = window.screenWidth()
            window.setLayout((width * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }
}
