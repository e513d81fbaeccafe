/*
 * Shows one past order so its items can be added to the cart again. The order id comes from the
 * fragment arguments, and the view model is asked to fetch the order. Two LiveData streams are
 * rendered: orderLiveData fills the store name, item count, address and item list, while
 * resultLiveData drives the add-to-cart progress state. After a successful load, the order's
 * address id is kept in orderLocationId and compared with viewModel.storeName. That comparison
 * decides whether the button relabels and refreshes the order directly, or shows UpdateCartDialog,
 * whose confirm() retries the order. Injection must happen in onAttach before the view model is
 * first read.
 */
package com.symelor.homedelivery.reOrder.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.address.label.AddressLabelHelper
import app.network.Result
import app.menu.DrawableRes
import app.menu.LayoutIds
import app.menu.StringResources
import app.checkout.model.AddressModel
import app.deeplink.ComponentRegistry
import app.reorder.model.ReOrderUiModel
import app.reorder.viewmodel.ReOrderViewModel
import app.reorder.viewmodel.ReOrderViewModelFactory
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launch
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.setUnderline
import app.ui.util.visible
import com.symelor.homedelivery.reOrder.view.adapter.ReOrderAdapter
import com.symelor.homedelivery.reOrder.view.adapter.UpdateCartDialog
import javax.inject.Inject
import app.ui.bindings.FragmentReOrderBinding

class ReOrderFragment : BaseFragment(), ReOrderDialogInteraction {

    override val screenName: String = "ReOrderFragment"

    override val layoutResId: Int = LayoutIds.fragment_re_order

    /**
     * Resolved on first read, which happens in getData from onViewCreated; it throws if the
     * fragment was built without newInstance, because no arguments bundle carries KEY_ID.
     */
    private val orderId by lazy {
        arguments?.getString(KEY_ID) ?: throw RuntimeException("newInstance method not invoked")
    }

    companion object {
        private const val KEY_ID = "order-id"

        /**
         * Stores the id in a one-entry bundle under KEY_ID, which is the only key orderId reads.
         */
        fun newInstance(orderId: String): BaseFragment = ReOrderFragment().apply {
            arguments = Bundle(1).apply {
                putString(KEY_ID, orderId)
            }
        }
    }

    /**
     * Assigned on every successful order load and read by the add-to-cart click and the
     * resultLiveData success branch. It must be set before either runs, and the button is hidden
     * in the loading and failure states.
     */
    private  lateinit var orderLocationId: String


    @Inject
    lateinit var viewModelFactory: ReOrderViewModelFactory

    /**
     * The factory used here is injected in onAttach, so the lazy view model can only be created
     * after the fragment is attached.
     */
    private val viewModel by viewModels<ReOrderViewModel> { viewModelFactory }
    private lateinit var binding: FragmentReOrderBinding
    private val adapter by lazy { ReOrderAdapter() }

    private val injector by lazy { ComponentRegistry.getReOrderComponent() }
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    override fun onAttach(context: Context) {
        // Binds this fragment to the component before super.onAttach so viewModelFactory is
        // populated before any lifecycle code touches the view model.
        injector.bindReOrderView(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentReOrderBinding.bind(view)
        setupListeners()
        setupRecyclerView()
        observeViewModel()
        // Observers are registered before the first fetch so the whole loading-to-result sequence
        // is rendered.
        getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the contained subscriptions but keeps the composite usable, which
        // matters because the view can be recreated while the fragment and this lazy instance live
        // on.
        disposables.clear()
    }

    private fun setupListeners() {
        // Pull-to-refresh repeats the same fetch as the initial load.
        binding.srlOrders.setOnRefreshListener(::getData)
        binding.btnRetry.setOnClickListener {
            getData()
        }

        binding.tvViewAll.setUnderline()
        binding.tvViewAll.setOnClickListener {
            // Fetches with an extra third true argument compared with getData. The adapter is then
            // redrawn at once with its current items, before the new result arrives.
            viewModel.fetchOrder(orderId,true,true)
            adapter.notifyDataSetChanged()

        }

        // Same location as the order: add directly, otherwise ask before updating the cart
        binding.btnAddToCart.setOnClickListener {
            if (viewModel.storeName==orderLocationId) viewModel.refreshOrder()
            else UpdateCartDialog.show(childFragmentManager)


        }

    }


    private fun observeViewModel() {
        viewModel.resultLiveData.observe(viewLifecycleOwner, object : Observer<Result<Unit>> {
            override fun onChanged(result: Result<Unit>) {
                when (result) {
                    is Result.Progress -> {
                        // Only a loading Progress swaps the button for the spinner; a non-loading
                        // Progress leaves both as they are.
                        if (result.isLoading) {
                            binding.btnAddToCart.gone()
                            binding.pbAddToCart.visible()
                        }


                    }
                    is Result.Failure -> {
                        binding.pbAddToCart.visibility = View.GONE
                        binding.btnAddToCart.visibility = View.VISIBLE
                        // The three values handed to the unloggable-error block are passed
                        // unchanged to ClearCartBottomSheet.
                        handleError(result.error,
                            unloggableErrorBlock = { storeId, productId, clearString ->
                                ClearCartBottomSheet(storeId,productId,clearString)
                                    .launch(fragmentContext)
                            })

                    }
                    is Result.Success -> {
                        binding.btnAddToCart.visibility = View.VISIBLE
                        binding.pbAddToCart.visibility = View.GONE
                        // On a successful add, the order's address is selected before the cart
                        // menu sheet opens.
                        viewModel.selectAddress(orderLocationId)
                        CartMenuBottomSheet().launch(fragmentContext)
                    }
                }
            }
        })

        viewModel.orderLiveData.observe(viewLifecycleOwner, object : Observer<Result<ReOrderUiModel>> {
            override fun onChanged(result: Result<ReOrderUiModel>) {
                when (result) {
                    is Result.Progress -> {
                        if (result.isLoading) {
                            // Always true inside this branch, so the refresh spinner shows while
                            // every order view is hidden.
                            binding.srlOrders.isRefreshing = result.isLoading
                            binding.inc_error_holder.gone()
                            binding.tvStoreName.gone()
                            binding.tvStoreNameTitle.gone()
                            binding.tvProductList.gone()
                            binding.tvItemCount.gone()
                            binding.clitems.gone()
                            binding.clAddress.gone()
                            binding.llChangeLocation.gone()
                            binding.btnAddToCart.gone()

                        }
                    }

                    is Result.Success -> {
                        val order = result.data
                        binding.srlOrders.isRefreshing = false
                        binding.tvStoreName.text = order.storeName
                        // The count is prefixed to the localized suffix, e.g. three items give "3"
                        // followed by the num_items string.
                        binding.tvItemCount.text = order.items.size.toString()+getString(StringResources.num_items)

                        binding.tvStoreName.visible()
                        binding.tvStoreNameTitle.visible()
                        binding.tvProductList.visible()
                        binding.tvItemCount.visible()
                        binding.clitems.visible()
                        binding.clAddress.visible()
                        binding.llChangeLocation.visible()
                        binding.btnAddToCart.visible()
                        // The view-all link is shown only for eligible orders and is hidden
                        // otherwise, even if a previous load showed it.
                        if (order.isEligible)binding.tvViewAll.visible()
                        else binding.tvViewAll.gone()

                        bindAddress(order.orderAddress)
                        orderLocationId = order.orderAddress.id
                        // When the ids match, the change-location row is hidden and the button is
                        // relabelled. Otherwise both keep the state set just above and from the
                        // layout.
                        if (viewModel.storeName==orderLocationId) {
                            binding.llChangeLocation.gone()
                            binding.btnAddToCart.setText(StringResources.add_to_cart)
                        }
                        adapter.updateItems(order.items)

                    }

                    is Result.Failure -> {
                        binding.srlOrders.isRefreshing = false
                        binding.inc_error_holder.visible()
                        binding.tvStoreName.gone()
                        binding.tvStoreNameTitle.gone()
                        binding.tvProductList.gone()
                        binding.tvItemCount.gone()
                        binding.clitems.gone()
                        binding.clAddress.gone()
                        binding.llChangeLocation.gone()
                        binding.btnAddToCart.gone()

                        // Tapping the placeholder image re-fetches the order, like the retry
                        // button.
                        binding.ivErrorPlaceHolder.apply {
                            setImageResource(DrawableRes.dog_error_holder)
                            setOnClickListener {
                                getData()
                            }
                        }

                        // The same error goes through handleError twice, first with a block that
                        // switches the placeholder to the no-internet image and text, then with
                        // the block that opens ClearCartBottomSheet.
                        handleError(
                            result.error,
                            errorBlock = {
                                binding.ivErrorPlaceHolder.setImageResource(
                                    DrawableRes.no_internet_placeholder
                                )
                                binding.tvErrorText.setText(StringResources.no_internet)
                            }
                        )
                        handleError(
                            result.error,
                            unloggableErrorBlock = { storeId, productId, clearString ->
                                ClearCartBottomSheet(storeId,productId,clearString)
                                    .launch(fragmentContext)
                            }
                        )
                        // The error holder is made visible again after both handlers have run.
                        binding.inc_error_holder.visible()
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        adapter.attachTo(binding.rvItems)
    }

    private fun bindAddress(address: AddressModel) {
        val addressLayout = binding.clAddress
        addressLayout.visible()

        binding.ivAddressIcon.setImageResource(DrawableRes.ic_green_check_circle)
        // The stored label is localized through AddressLabelHelper with the layout's context, and
        // the address line shows googleAddress.
        binding.tvLabel.text = AddressLabelHelper.localizeLabel(addressLayout.context, address.label)
        binding.tvAddress.text = address.googleAddress

    }

    /**
     * Shared by the initial load, pull-to-refresh, the retry button and the error placeholder tap.
     */
    private fun getData() {
        viewModel.fetchOrder(orderId, true)
    }

    override fun confirm() {
        // Reached through ReOrderDialogInteraction and calls retryOrder, whereas a matching
        // location on the add-to-cart click calls refreshOrder.
        viewModel.retryOrder()
    }
}
