package com.symelor.homedelivery.drateTec.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.Disposable
import unnamed.LifecycleHelper
import unnamed.OrderInProcessBottomSheetBinding
import unnamed.OrderInProcessViewModel
import unnamed.OrderInProcessViewModelFactory
import unnamed.OrderSwitcher
import unnamed.OrdersAdapter
import unnamed.Resource
import unnamed.ServiceLocator
import unnamed.StoreDefaults

/**
 * A bottom sheet that lists in-process orders to pick from
 */
class DrateTecBottomSheet : BaseBottomDialogFragment() {

    companion object {
        fun newInstance(selectedOrderId: String, title: CharSequence): DrateTecBottomSheet {
            val fragment = DrateTecBottomSheet()
            val args = Bundle()
            args.putCharSequence("sheet_title", title)
            // This key must match the one read by selectedOrderId, or the sheet falls back to the
            // default text.
            args.putString("selected_order_it", selectedOrderId)
            fragment.arguments = args
            return fragment
        }
    }

    private val sheetTitle by lazy {
        arguments?.getCharSequence("sheet_title") ?: StoreDefaults.defaultText()
    }

    private val selectedOrderId by lazy {
        // A missing key yields the store default text, and an empty string results only when the
        // fragment has no arguments.
        arguments?.getString("selected_order_it", StoreDefaults.defaultText()) ?: ""
    }

    /**
     * Screen identifier.
     */
    override val screenName: String get() = "DrateTecBottomSheet"

    private val ordersAdapter by lazy { OrdersAdapter() }
    private val lifecycleHelper: LifecycleHelper by lazy { ServiceLocator.lifecycleHelper() }
    /**
     * vmFactory must be assigned before the view model is first read in onViewCreated, or an
     * UninitializedPropertyAccessException is thrown.
     */
    private val viewModel: OrderInProcessViewModel by viewModels { vmFactory }
    lateinit var vmFactory: OrderInProcessViewModelFactory
    private lateinit var binding: OrderInProcessBottomSheetBinding
    private var subscription: Disposable? = null
    private var orderSwitcher: OrderSwitcher? = null


    /**
     * Fetches the orders for the selected order id
     */
    fun fetchOrders() {
        viewModel.fetchOrders(selectedOrderId)
    }

    /**
     * Called when a fragment is first attached to its context. onCreate(Bundle) will be called after this.
     */
    override fun onAttach(context: Context) {
        lifecycleHelper.attach(this)
        super.onAttach(context)

        // the parent fragment must handle the order selection
        if (parentFragment !is OrderSwitcher) {
            // A missing parent fragment also fails this check, so the sheet must be shown from a
            // fragment that implements OrderSwitcher.
            throw RuntimeException("OrderSwitcher is not implemented")
        }

        orderSwitcher = parentFragment as OrderSwitcher
    }


    /**
     * Called to have the fragment instantiate its user interface view. This will be called between [.onCreate] and [.onViewCreated].
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderInProcessBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Disposes the adapter event subscription
     */
    override fun onDestroyView() {
        // dispose the subscriber
        subscription?.dispose()
        super.onDestroyView()
    }

    /**
     * Called when the fragment is no longer attached to its activity.
     */
    override fun onDetach() {
        // dereference order switcher
        orderSwitcher = null
        super.onDetach()
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // This runs last so that the adapter is attached and the observer is registered before any
        // result arrives.
        fetchOrders()
    }

    /**
     * Observes the view model
     */
    private fun observeViewModel() {
        // listener for orders
        viewModel.ordersLiveData().observe(viewLifecycleOwner, { result ->
            when (result) {
                is Resource.Loading -> {
                    binding.progress.isVisible = result.isLoading
                    binding.rvOrdersList.isVisible = !result.isLoading
                }
                is Resource.Success -> {
                    binding.progress.isVisible = false
                    binding.rvOrdersList.isVisible = true
                    ordersAdapter.submitList(result.data)
                }
                is Resource.Error -> {
                    binding.progress.isVisible = false
                    // On error, both the progress indicator and the list are hidden, leaving only
                    // the error message.
                    binding.rvOrdersList.isVisible = false
                    showError(result.message)
                }
                else -> {
                    // do nothing
                }
            }
        })

        ordersAdapter.events().subscribe {
            when (it.code) {
                168 -> {
                    // The event payload is cast to String, so any other type throws. The parent
                    // receives the selection before the sheet closes.
                    orderSwitcher?.selectOrder(it.data as String)
                    dismiss()
                }
            }
        }.also {
            // The subscription is kept so that onDestroyView can dispose it, because each new view
            // subscribes again.
            subscription = it
        }

    }

    /**
     * Setup the views
     */
    private fun setupViews() {
        binding.rvOrdersList.adapter = ordersAdapter

        // setup close button action
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // set the title
        binding.titleText.text = sheetTitle
    }
}
