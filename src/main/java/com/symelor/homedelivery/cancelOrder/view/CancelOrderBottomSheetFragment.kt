/*
 * Bottom sheet that lets the user pick a reason and cancel an order. onViewCreated reads the order
 * id from arguments, wires the reason adapter and the cancel button, subscribes to two LiveData
 * streams, then asks the view model to refresh. The banners stream fills the reason list and
 * enables the button. A click builds a CancelOrderRequest, and the shopDetails stream reports that
 * submission, closing the sheet on success.
 */
package com.symelor.homedelivery.cancelOrder.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.deeplink.ComponentRegistry
import app.extensions.getEmptyString as emptyString
import app.extensions.toast
import app.menu.StringResources
import app.network.Result
import app.cancelorder.di.CancelOrderViewAttacher
import app.support.viewmodel.SupportViewModel
import app.support.viewmodel.SupportViewModelFactory
import app.ui.base.BottomSheetFragment
import app.ui.bindings.CancelOrderSheetBinding
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.data.cancelorder.ui.CancelOrderReasonsUiModel
import com.symelor.data.delivery.order.CancelOrderRequest
import com.symelor.homedelivery.cancelOrder.view.reasons.CancelReasonsAdapter
import javax.inject.Inject

class CancelOrderBottomSheetFragment : BottomSheetFragment() {
    /**
     * Set by injector.attach in onAttach; it must be in place before viewModel is first read in
     * onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: SupportViewModelFactory
    private lateinit var binding: CancelOrderSheetBinding

    private val injector: CancelOrderViewAttacher by lazy {
        ComponentRegistry.getCancelOrderComponent()
    }
    private val reasonsAdapter: CancelReasonsAdapter by lazy { CancelReasonsAdapter() }
    /**
     * Assigned only from a non-empty Success on viewModel.banners; the cancel click reads it to
     * find the checked reason.
     */
    private lateinit var dataList: List<CancelOrderReasonsUiModel>
    override val screenName: String get() = "CancelOrderBottomSheetFragment"
    /**
     * Created lazily on first access with viewModelFactory, so it relies on the injection done in
     * onAttach.
     */
    val viewModel: SupportViewModel by viewModels { viewModelFactory }
    private lateinit var orderID: String
    override fun onAttach(context: Context) {
        // Injects before super.onAttach so viewModelFactory is already set when later lifecycle
        // steps touch viewModel.
        injector.attach(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = CancelOrderSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orderID is set before the click handler can submit, and the observers are registered
        // before refresh starts loading.
        readOrderId()
        setupViews()
        observeViewModel()
        loadReasons()
    }

    fun loadReasons() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun readOrderId() {
        // Throws if the fragment was built without newInstance, because the ORDER_ID argument is
        // then absent.
        orderID = arguments?.getString(ORDER_ID) ?: throw IllegalArgumentException("orderId not found")
    }

    private fun setupViews() {
        reasonsAdapter.attachToRecyclerView(binding.rcReasons)
        binding.btnCancel.setOnClickListener {
            // Takes the first checked reason; with none checked, both view model fields fall back
            // to emptyString().
            val selected = dataList.find { it.isChecked }
            viewModel.selectedCity = selected?.identifier ?: emptyString()
            viewModel.selectedArea = selected?.otherReasons ?: emptyString()
            // The "OTHER" reason needs a typed explanation
            if (viewModel.selectedCity == "OTHER" && viewModel.selectedArea.isEmpty()) {
                // Shows the error as a toast and leaves the sheet open, so nothing is sent.
                val error = getString(StringResources.error_mention_your_reason_here)
                error.toast(context)
            } else {
                // Sends the identifier and free text; the outcome arrives on
                // viewModel.shopDetails.
                viewModel.submitRequest(orderID, CancelOrderRequest(viewModel.selectedCity, viewModel.selectedArea))
            }
        }
    }

    fun observeViewModel() {
        viewModel.banners.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    // Only a loading Progress disables the button; a non-loading Progress changes
                    // nothing.
                    if (result.isLoading) binding.btnCancel.isEnabled = !result.isLoading
                }
                is Result.Success -> {
                    // An empty list is ignored, which leaves dataList unassigned and the button
                    // state unchanged.
                    if (result.data.isNotEmpty()) {
                        dataList = result.data as List<CancelOrderReasonsUiModel>
                        reasonsAdapter.submitList(result.data)
                        binding.btnCancel.isEnabled = true
                    }
                }
                is Result.Failure -> {
                    // Keeps the user from submitting while no reason list is loaded.
                    binding.btnCancel.isEnabled = false
                    handleApiError(result.error)
                }
            }
        }
        viewModel.shopDetails.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.isLoading) {
                        binding.btnCancel.isEnabled = !result.isLoading
                        binding.progress.visible()
                    }
                }
                is Result.Success -> {
                    binding.progress.gone()
                    // A successful cancellation closes the sheet through setResultAndFinish.
                    setResultAndFinish()
                }
                is Result.Failure -> {
                    binding.progress.gone()
                    // Re-enabled so the user can retry the submission.
                    binding.btnCancel.isEnabled = true
                    handleApiError(result.error)
                }
            }
        }
    }

    companion object {
        private const val ORDER_ID = "order-id"

        /**
         * Stores the id under ORDER_ID, which readOrderId requires later.
         */
        fun newInstance(orderID: String) = CancelOrderBottomSheetFragment().apply {
            arguments = bundleOf(ORDER_ID to orderID)
        }
    }
}
