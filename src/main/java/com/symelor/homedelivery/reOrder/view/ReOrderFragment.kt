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
import kotlinx.android.synthetic.main.fragment_re_order.*
import kotlinx.android.synthetic.main.fragment_re_order.view.*

class ReOrderFragment : BaseFragment(), ReOrderDialogInteraction {

    override val screenName: String = "ReOrderFragment"

    override val layoutResId: Int = LayoutIds.fragment_re_order

    private val orderId by lazy {
        // Throws on first read if the fragment was built without newInstance; getData in
        // onViewCreated reads it, so a missing argument fails as soon as the view is created.
        arguments?.getString(KEY_ID) ?: throw RuntimeException("newInstance method not invoked")
    }

    companion object {
        private const val KEY_ID = "order-id"

        /**
         * The order id goes into the fragment arguments, so orderId can still read it after the
         * framework recreates the fragment.
         */
        fun newInstance(orderId: String): BaseFragment = ReOrderFragment().apply {
            arguments = Bundle(1).apply {
                putString(KEY_ID, orderId)
            }
        }
    }

    // Assigned only when an order load succeeds, from the order address id. It is compared with
    // viewModel.storeName to choose direct cart update or the confirmation dialog.
    private  lateinit var orderLocationId: String


    @Inject
    lateinit var viewModelFactory: ReOrderViewModelFactory

    private val viewModel by viewModels<ReOrderViewModel> { viewModelFactory }
    private val adapter by lazy { ReOrderAdapter() }

    private val cartStore by lazy { ComponentRegistry.getReOrderComponent() }
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    override fun onAttach(context: Context) {
        cartStore.bindReOrderView(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRecyclerView()
        observeViewModel()
        getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.d()
    }

    private fun setupListeners() {
        srlOrders.setOnRefreshListener(::getData)
        inc_error_holder.btnRetry?.setOnClickListener {
            getData()
        }

        tvViewAll.setUnderline()
        tvViewAll.setOnClickListener {
            // Unlike getData, this passes a third true flag. The adapter is redrawn right away,
            // before the new result arrives.
            viewModel.fetchOrder(orderId,true,true)
            adapter.notifyDataSetChanged()

        }

        // Same location as the order: add directly, otherwise ask before updating the cart
        btnAddToCart.setOnClickListener {
            if (viewModel.storeName==orderLocationId) viewModel.refreshOrder()
            else UpdateCartDialog.show(childFragmentManager)


        }

    }


    private fun observeViewModel() {
        viewModel.resultLiveData.observe(this, object : Observer<Result<Unit>> {
            override fun onChanged(result: Result<Unit>) {
                when (result) {
                    is Result.Progress -> {
                        // Only a loading Progress changes the button and spinner; Success and
                        // Failure restore them.
                        if (result.isLoading) {
                            btnAddToCart.gone()
                            pbAddToCart.visible()
                        }


                    }
                    is Result.Failure -> {
                        pbAddToCart.visibility = View.GONE
                        btnAddToCart.visibility = View.VISIBLE
                        showError(result.error,
                            onStoreClashError = { storeId, productId, clearString ->
                                ClearCartBottomSheet(storeId,productId,clearString)
                                    .launch(fragmentContext)
                            })

                    }
                    is Result.Success -> {
                        btnAddToCart.visibility = View.VISIBLE
                        pbAddToCart.visibility = View.GONE
                        // After the cart update succeeds, the order's address is selected before
                        // the cart sheet opens.
                        viewModel.selectAddress(orderLocationId)
                        CartMenuBottomSheet().launch(fragmentContext)
                    }
                }
            }
        })

        viewModel.orderLiveData.observe(this, object : Observer<Result<ReOrderUiModel>> {
            override fun onChanged(result: Result<ReOrderUiModel>) {
                when (result) {
                    is Result.Progress -> {
                        if (result.isLoading) {
                            // Inside this branch isLoading is always true, so the spinner is
                            // switched on.
                            srlOrders.isRefreshing = result.isLoading
                            inc_error_holder.gone()
                            tvStoreName.gone()
                            tvStoreNameTitle.gone()
                            tvProductList.gone()
                            tvItemCount.gone()
                            clitems.gone()
                            clAddress.gone()
                            llChangeLocation.gone()
                            btnAddToCart.gone()

                        }
                    }

                    is Result.Success -> {
                        val order = result.data
                        srlOrders.isRefreshing = false
                        tvStoreName.text = order.storeName
                        // The count and the string are joined with no separator, e.g. 3 items
                        // gives "3" followed by num_items.
                        tvItemCount.text = order.items.size.toString()+getString(StringResources.num_items)

                        tvStoreName.visible()
                        tvStoreNameTitle.visible()
                        tvProductList.visible()
                        tvItemCount.visible()
                        clitems.visible()
                        clAddress.visible()
                        llChangeLocation.visible()
                        btnAddToCart.visible()
                        // The view-all link shows only for eligible orders and is hidden again on
                        // every other successful load.
                        if (order.isEligible)tvViewAll.visible()
                        else tvViewAll.gone()

                        bindAddress(order.orderAddress)
                        // Must be assigned before the comparison below; the add-to-cart click and
                        // the Success branch of resultLiveData both read it.
                        orderLocationId = order.orderAddress.id
                        // Same location: hide the change-location row that was just made visible
                        // and relabel the button. Otherwise both keep their layout state, so these
                        // lines must stay after the visibility block.
                        if (viewModel.storeName==orderLocationId) {
                            llChangeLocation.gone()
                            btnAddToCart.setText(StringResources.add_to_cart)
                        }
                        adapter.updateItems(order.items)

                    }

                    is Result.Failure -> {
                        srlOrders.isRefreshing = false
                        inc_error_holder.visible()
                        tvStoreName.gone()
                        tvStoreNameTitle.gone()
                        tvProductList.gone()
                        tvItemCount.gone()
                        clitems.gone()
                        clAddress.gone()
                        llChangeLocation.gone()
                        btnAddToCart.gone()

                        // Tapping the error placeholder retries the load, like the retry button
                        // and pull-to-refresh.
                        inc_error_holder.ivErrorPlaceHolder?.apply {
                            setImageResource(DrawableRes.dog_error_holder)
                            setOnClickListener {
                                getData()
                            }
                        }

                        // Two calls with the same error, each passing one handler. The first swaps
                        // the placeholder image and text for the no-internet case; the second
                        // opens the clear-cart sheet on a store clash.
                        showError(
                            result.error,
                            msg = {
                                inc_error_holder.ivErrorPlaceHolder.setImageResource(
                                    DrawableRes.no_internet_placeholder
                                )
                                inc_error_holder.tvErrorText?.setText(StringResources.no_internet)
                            }
                        )
                        showError(
                            result.error,
                            onStoreClashError = { storeId, productId, clearString ->
                                ClearCartBottomSheet(storeId,productId,clearString)
                                    .launch(fragmentContext)
                            }
                        )
                        inc_error_holder.visible()
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        adapter.attachTo(rvItems)
    }

    private fun bindAddress(address: AddressModel) {
        val addressLayout = clAddress
        addressLayout.visible()

        addressLayout.ivAddressIcon.setImageResource(DrawableRes.ic_green_check_circle)
        addressLayout.tvLabel.text = AddressLabelHelper.localizeLabel(addressLayout.context, address.label)
        addressLayout.tvAddress.text = address.googleAddress

    }

    private fun getData() {
        // Pull-to-refresh, the retry button and the placeholder tap all reload through here with
        // the same flag.
        viewModel.fetchOrder(orderId, true)
    }

    // ReOrderDialogInteraction callback; confirming retries the order through the view model.
    override fun confirm() {
        viewModel.retryOrder()
    }
}
