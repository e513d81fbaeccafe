/*
 * Shows a dialog that asks the user to confirm a location change for one address and reports the
 * result to the host. Arguments packed by newInstance supply the address id and a cart flag.
 * bindViews picks the label text and wires the two buttons. The change button asks the view model
 * to change the address, and observeViewModel turns each Resource on its primary LiveData into UI
 * state: a spinner while loading, restored buttons on error, and on success a callback to the
 * host, a message and dismissal. The event bus is registered in onAttach and unregistered in
 * onDetach.
 */
package com.symelor.address.changeLocation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.ChangeLocationViewModel
import unnamed.ChangeLocationViewModelFactory
import unnamed.DialogChangeLocationBinding
import unnamed.EventBus
import unnamed.MainComponent
import unnamed.R
import unnamed.Resource
import unnamed.hide
import com.symelor.core.utils.screenWidth
import unnamed.show

class ChangeLocationDialogFragment : BaseFragment() {

    // Views
    private lateinit var binding: DialogChangeLocationBinding

    // Factory
    lateinit var vmFactory: ChangeLocationViewModelFactory

    // ViewModel
    private val viewModel: ChangeLocationViewModel by viewModels { vmFactory }
    override val logTag: String = "ChangeLocationDialogFra"
    private val eventBus: EventBus by lazy { MainComponent.eventBus() }
    override val cancelableDialog: Boolean = true

    // Interaction Listener
    private lateinit var interactionListener: InteractionListener

    // Arguments
    private val addressId by lazy {
        // Read lazily on first use. A fragment created without the arguments bundle, or without
        // this key, throws here rather than when it is constructed.
        arguments?.getString(ARG_ADDRESS_ID) ?: throw IllegalArgumentException("Must call through newInstance()")
    }
    private val addressLabel by lazy {
        arguments?.getString(ARG_ADDRESS_LABEL) ?: throw IllegalArgumentException("Must call through newInstance()")
    }
    private val cartEnabled by lazy {
        // This is null only when there is no arguments bundle at all, because Bundle.getBoolean
        // yields false for a missing key. That is why bindViews compares it with true.
        arguments?.getBoolean(ARG_CART_ENABLED_LABEL)
    }

    override fun onAttach(context: Context) {
        eventBus.register(this)
        super.onAttach(context)

        // The listener is set only when the host implements InteractionListener. Otherwise the
        // lateinit field stays unset, and the success branch in observeViewModel throws when it
        // reads it.
        if (context is InteractionListener) {
            interactionListener = context
        }
    }

    override fun onDetach() {
        eventBus.unregister(this)
        super.onDetach()
    }

    // Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate view
        binding = DialogChangeLocationBinding.inflate(inflater, container, false)

        // Setup dialog style
        dialog?.window?.setBackgroundDrawableResource(R.drawable.change_location_dialog_background)
        dialog?.window?.setDimAmount(0.5f)

        // Return root view
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Setup dialog size after view is created
        dialog?.window?.let {
            // Set the width of the Dialog and set the height to wrap content
            val width = (it.screenWidth() * 0.85).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // On a 1080-pixel-wide screen, 1080 * 0.85 gives 918.0, which truncates to a width of
            // 918.
            it.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind views
        bindViews()

        // Observe view model
        observeViewModel()
    }

    // Private Methods
    private fun observeViewModel() {
        // The first access to viewModel here builds it through vmFactory, so vmFactory must be
        // assigned before onViewCreated runs.
        viewModel.mutablePrimaryCTALiveData.observe(this, { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // A Loading with isLoading false changes nothing and leaves the views as they
                    // already are.
                    if (resource.isLoading) {
                        binding.progress.show()
                        binding.btnCancel.hide()
                        binding.btnChangeLocation.hide()
                    }
                }
                is Resource.Error -> {
                    // The buttons come back so the user can retry or cancel after a failure.
                    binding.progress.hide()
                    binding.btnCancel.show()
                    binding.btnChangeLocation.show()

                    handleSuccessfulOrFailedCta(resource.error)
                }
                is Resource.Success -> {
                    binding.progress.hide()
                    binding.btnCancel.show()
                    binding.btnChangeLocation.show()

                    // The host is notified before the dialog is dismissed.
                    interactionListener.onLocationChangeRequested(addressId)
                    showSuccessMessage()
                    dismiss()
                }
            }
        })
    }

    private fun bindViews() {

        // Cancel button click listener
        binding.btnCancel.setOnClickListener(::onCancelClick)

        // Location label
        binding.location.text =
            getString(if (cartEnabled == true) R.string.label_change_location else R.string.label_distributor_expansion)

        // Primary button
        binding.btnChangeLocation.setOnClickListener(::onChangeLocationClick)
    }

    // Click Listeners
    private fun onChangeLocationClick(view: View) {
        // No result is returned here. The outcome arrives through the LiveData observed in
        // observeViewModel.
        viewModel.requestChangingAddress(addressId)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    // Interaction Listener
    interface InteractionListener {
        fun onLocationChangeRequested(addressId: String)
    }

    // Statics
    companion object {
        private const val ARG_ADDRESS_ID = "args_address_id"
        private const val ARG_ADDRESS_LABEL = "args_address_label"
        private const val ARG_CART_ENABLED_LABEL = "cart_enabled_label"

        /**
         * Builds the arguments bundle that the lazy readers expect. Creating the fragment without
         * it makes addressId throw on first use.
         */
        fun newInstance(addressId: String, addressLabel: String, cartEnabled: Boolean) =
            ChangeLocationDialogFragment().apply {
                arguments = bundleOf(
                    ARG_ADDRESS_ID to addressId,
                    ARG_ADDRESS_LABEL to addressLabel,
                    ARG_CART_ENABLED_LABEL to cartEnabled
                )
            }
    }
}
