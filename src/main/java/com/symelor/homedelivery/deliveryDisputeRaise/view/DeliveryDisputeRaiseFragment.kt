/*
 * Shows the dispute bottom sheet: it injects its view-model factory on attach, copies the factory
 * arguments into the view model, then submits at once and mirrors the submission state on screen.
 * The spinner, the retry button and the two result cards are toggled so only one group shows at a
 * time, with the delivered flag choosing between the thanks and regret cards. The retry and both
 * OK buttons are wired once in initArguments.
 */
package com.symelor.homedelivery.deliveryDisputeRaise.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.network.Result
import app.menu.StringResources
import app.ui.bindings.DeliveryDisputeBinding
import app.delivery.dispute.di.DisputeRaiseListener
import app.delivery.dispute.viewmodel.DisputeViewModel
import app.delivery.dispute.viewmodel.DisputeViewModelFactory
import app.deeplink.ComponentRegistry
import app.ui.base.BottomSheetFragment
import app.ui.util.gone
import app.ui.util.visible
import javax.inject.Inject

class DeliveryDisputeRaiseFragment : BottomSheetFragment() {

    override val screenName = "DeliveryDisputeRaiseFragment"
    private val injector: DisputeRaiseListener by lazy { ComponentRegistry.getDeliveryDisputeComponent() }
    private lateinit var binding: DeliveryDisputeBinding

    @Inject
    internal lateinit var vmf: DisputeViewModelFactory
    /**
     * Lazy, so vmf must be injected before the first access, which happens in onViewCreated.
     */
    private val viewModel by viewModels<DisputeViewModel> { vmf }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmf is ready whenever viewModel is first read.
        injector.onDisputeRaiseRequested(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DeliveryDisputeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must reach the view model before submit runs, and the observer is registered
        // before submit so the states it emits reach the UI.
        initArguments()
        observeState()
        submitDispute()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun submitDispute() {
        viewModel.submit()
    }

    /**
     * Initialize [arguments] that are supplied by newInstance factory
     * @throws RuntimeException when we don't use [newInstance] factory method
     */
    private fun initArguments() {
        with(arguments) {
            // The order id is stored as viewModel.reason and the store name as comment; a null
            // arguments bundle throws.
            viewModel.reason = this?.getString(KEY_ORDER_ID) ?: throw RuntimeException("newInstance not used")
            viewModel.comment = this?.getString(KEY_STORE_NAME) ?: throw RuntimeException("newInstance not used")
            // getBoolean yields false for a missing key, so this line throws only when arguments
            // is null.
            viewModel.isDelivery = this?.getBoolean(KEY_IS_DELIVERED) ?: throw RuntimeException("newInstance not used")

        }
        // The store name fills the thank-you string's placeholder.
        binding.tvThanks.text = hostContext.getString(StringResources.thank_you_for_ordering_from_store, viewModel.comment)
        binding.tvThanksOk.setOnClickListener { setResultAndFinish() }
        binding.tvRegretOk.setOnClickListener { setResultAndFinish() }
        // Retry repeats the same submit with the fields already set above.
        binding.btnRetry.setOnClickListener { submitDispute() }
    }

    /**
     * Observe the view model's state and update the UI
     */
    private fun observeState() {
        viewModel.getLiveData().observe(viewLifecycleOwner) { state ->
            with(binding) {
                when (state) {
                    is Result.Progress -> {
                        cvThanks.gone()
                        cvRegret.gone()
                        btnRetry.gone()
                        progress.visible()
                    }
                    is Result.Failure -> {
                        progress.gone()
                        cvThanks.gone()
                        cvRegret.gone()
                        btnRetry.visible()
                        // Both cards stay hidden on failure; only the retry button is offered
                        // alongside the error handling.
                        handleApiError(state.error)
                    }
                    is Result.Success -> {
                        progress.gone()
                        btnRetry.gone()
                        // For example, newInstance(isDelivered = true) ends in cvThanks, while
                        // false ends in cvRegret.
                        if (viewModel.isDelivery) {
                            cvThanks.visible()
                            cvRegret.gone()
                        } else {
                            cvThanks.gone()
                            cvRegret.visible()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Get an instance of [DeliveryDisputeRaiseFragment]
         */
        fun newInstance(orderId: String, storeName: String, isDelivered: Boolean) =
            DeliveryDisputeRaiseFragment().apply {
                // Keys here must match those read in initArguments; the arguments bundle survives
                // fragment recreation.
                arguments = bundleOf(
                    KEY_ORDER_ID to orderId,
                    KEY_IS_DELIVERED to isDelivered,
                    KEY_STORE_NAME to storeName,
                )
            }
    }
}

/**
 * File-private keys, so only this file's newInstance writes them and initArguments reads them.
 */
private const val KEY_ORDER_ID = "key_order_id"
private const val KEY_IS_DELIVERED = "key_is_delivered"
private const val KEY_STORE_NAME = "key_store_name"
