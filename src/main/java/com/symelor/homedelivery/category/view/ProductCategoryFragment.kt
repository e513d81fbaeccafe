/*
 * Shows a grid of product categories for either one store or one store type, and opens the product
 * list for a category when its tile is tapped. The arguments set by one of the two factory
 * functions decide which id is used. fetchCategories selects that store or store type on the
 * CheckoutViewModel and asks it to refresh. observeState then switches between shimmer, error
 * panel and grid as the stores result moves through progress, failure and success. The same view
 * model feeds the bottom cart bar and the cart, chat and notification badges in the options menu,
 * and adapter clicks arrive on an Rx stream whose subscription is cleared with the view.
 */
package com.symelor.homedelivery.category.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import app.network.Result
import app.menu.MenuIds
import app.menu.StringResources
import app.menu.ViewIds
import home.di.CategoryCallback
import app.checkout.viewmodel2.CheckoutViewModel
import app.checkout.viewmodel2.CheckoutViewModelFactory
import app.ui.bindings.FragmentProductCategoryBinding
import app.deeplink.ComponentRegistry
import app.nav.auth.Auth
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.home.Home as HomeDestination
import app.navigation.launch.launchIntent
import app.deeplink.order.ProductList
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.facebook.shimmer.ShimmerFrameLayout
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import com.symelor.homedelivery.category.view.adapter.CategoryGridAdapter
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.text.DecimalFormat
import javax.inject.Inject

class ProductCategoryFragment : BaseFragment() {

    /**
     * Both factories write key_store_id_available, which storeIdAvailable reads to choose between
     * the store id and the store type id; the id that was not given reads back as an empty string.
     */
    companion object Factory {
        fun newInstance(storeId: String) =
            ProductCategoryFragment().apply {
                arguments = bundleOf(
                    "key_store_id" to storeId,
                    "key_store_id_available" to true
                )
            }

        fun newInstanceForStoreType(storeTypeId: String) =
            ProductCategoryFragment().apply {
                arguments = bundleOf(
                    "key_store_type_id" to storeTypeId,
                    "key_store_id_available" to false
                )
            }
    }

    /**
     * The viewModels delegate builds the view model with this factory on first access, so
     * injection must have run before viewModel is first read.
     */
    @Inject
    lateinit var vmf: CheckoutViewModelFactory

    private lateinit var binding: FragmentProductCategoryBinding

    private val adapter: CategoryGridAdapter by lazy { CategoryGridAdapter() }
    private val injector: CategoryCallback by lazy { ComponentRegistry.getProductCategoryComponent() }
    override val menuId: Int
        get() = MenuIds.explore_tab_menu
    /**
     * A fragment made by newInstance has no key_store_type_id, so this is empty there and is still
     * passed to ProductList as the store type id.
     */
    private val storeTypeId: String by lazy {
        arguments?.getString("key_store_type_id") ?: ""
    }
    private val storeId: String by lazy {
        arguments?.getString("key_store_id") ?: ""
    }
    /**
     * getBoolean on a non-null bundle returns false for a missing key, so the exception is thrown
     * only when no arguments bundle was set at all.
     */
    private val storeIdAvailable: Boolean by lazy {
        arguments?.getBoolean("key_store_id_available")
            ?: throw RuntimeException("companion method not invoked")
    }
    /**
     * Holds the adapter interaction subscription made in setupViews; it is cleared in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()
    private val viewModel: CheckoutViewModel by viewModels { vmf }
    override val screenName: String
        get() = "ProductCategoryFrag"

    /**
     * A tap opens the cart bottom sheet; the badge shows the cart count padded to two digits, so 5
     * shows as 05 and 123 as 123, and it is hidden at zero.
     */
    private fun bindCart(actionView: View?) {
        if (actionView == null) return
        actionView.setOnClickListener {
            AnalyticsHolder.instance.logEvent("Explore_cart")
            launchIntent(CartMenuBottomSheet(), requireContext())
        }
        // Removing this fragment's observers first stops a repeated menu creation from leaving an
        // observer tied to an older action view; the bottom bar observer in observeState is owned
        // by viewLifecycleOwner and is not removed here.
        viewModel.cartSummary.removeObservers(this)
        viewModel.cartSummary.observe(this, Observer {
            if (it.cartCount == 0L) {
                actionView.findViewById<View>(ViewIds.tvCartCount)?.gone()
            } else {
                actionView.findViewById<View>(ViewIds.tvCartCount)?.visible()
                actionView.findViewById<TextView>(ViewIds.tvCartCount)?.text =
                    DecimalFormat("00").format(it.cartCount)
            }
        })
    }

    /**
     * A tap opens the chat conversations; the chat badge follows viewModel.cartCount with the same
     * two-digit format and is hidden at zero.
     */
    private fun bindChat(actionView: View?) {
        if (actionView == null) return
        actionView.setOnClickListener {
            openChat()
        }
        viewModel.cartCount.removeObservers(this)
        viewModel.cartCount.observe(this, Observer {
            if (it == 0) {
                actionView.findViewById<View>(ViewIds.tvChatCount)?.gone()
            } else {
                actionView.findViewById<View>(ViewIds.tvChatCount)?.visible()
                actionView.findViewById<TextView>(ViewIds.tvChatCount)?.text =
                    DecimalFormat("00").format(it)
            }
        })
        // Runs on every menu creation that finds a chat action view, after the badge observer is
        // attached.
        viewModel.clearCheckout()
    }

    private fun observeState() {
        viewModel.stores.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress<*> -> {
                    // The shimmer appears only while the grid is empty, so a refresh after
                    // categories have loaded keeps them on screen instead of flashing the
                    // placeholder.
                    if (it.isLoading && adapter.itemCount == 0) {
                        requireView().findViewById<ShimmerFrameLayout>(ViewIds.progressShimmer)
                            .visible()
                        requireView().findViewById<RecyclerView>(ViewIds.rvCategory).gone()
                        requireView().findViewById<View>(ViewIds.inc_error_holder).gone()
                    }
                }
                is Result.Failure<*> -> {
                    // On failure the grid is hidden even if it had data, and the error panel with
                    // its retry button is shown.
                    requireView().findViewById<ShimmerFrameLayout>(ViewIds.progressShimmer).gone()
                    requireView().findViewById<RecyclerView>(ViewIds.rvCategory).gone()
                    requireView().findViewById<View>(ViewIds.inc_error_holder).visible()
                    showError(it.error)
                }
                is Result.Success<*> -> {
                    requireView().findViewById<ShimmerFrameLayout>(ViewIds.progressShimmer).gone()
                    requireView().findViewById<View>(ViewIds.inc_error_holder).gone()
                    requireView().findViewById<RecyclerView>(ViewIds.rvCategory).visible()
                    // The adapter receives the whole result list, which is also what a tapped tile
                    // later passes on as child.
                    adapter.updateData(it.data as List<Any>)
                }
            }
        })
        // For example, a cart with 3 items and no savings shows the bar with num_of_items
        // formatted with 3 and hides the savings row, while a cart with 0 items hides the whole
        // bar.
        viewModel.cartSummary.observe(viewLifecycleOwner, Observer { cartSummary ->
            binding.totalAmtSaved.tvBottomCartAmount.text =
                getString(StringResources.rupees) + NumberFormatter.format(cartSummary.cartAmount)
            binding.totalAmtSaved.tvBottomCartCount.text =
                getString(StringResources.num_of_items, cartSummary.cartCount.toInt())
            binding.totalAmtSaved.tvBottomCartTotalSavingAmt.text =
                getString(
                    StringResources.total_amt_saved,
                    NumberFormatter.format(cartSummary.totalSavingAmount)
                )
            binding.totalAmtSaved.relTotalAmtSaved.visibility =
                if (cartSummary.totalSavingAmount == 0.0) View.GONE else View.VISIBLE
            binding.totalAmtSaved.clBottomCartLabel.visibility =
                if (cartSummary.cartCount != 0L) View.VISIBLE else View.GONE
        })
    }

    /**
     * A tap opens the home destination; the badge is hidden when the pending count is 0 and shown
     * for any other value.
     */
    private fun bindNotification(actionView: View?) {
        if (actionView == null) return
        actionView.setOnClickListener {
            launchIntent(HomeDestination(), requireContext())
        }
        viewModel.pendingCount.removeObservers(this)
        viewModel.pendingCount.observe(this, Observer {
            // Any exception while toggling the badge hides it and is reported to analytics instead
            // of leaving the observer.
            try {
                // hides the badge when nothing is pending
                actionView.findViewById<View>(ViewIds.tvNotification)?.let { badge ->
                    badge.isGone = it == 0
                }
            } catch (e: Exception) {
                actionView.findViewById<View>(ViewIds.tvNotification)?.gone()
                AnalyticsHolder.instance.logException(e)
            }
        })
        // Runs each time a notification action view is bound, after its observer is attached.
        viewModel.clearSelection()
    }

    private fun setupViews() {
        // Refreshes the cart up front so the bottom bar and badges get current totals while the
        // categories load.
        viewModel.refreshCart()

        binding.totalAmtSaved.clBottomCartLabel.setOnClickListener {
            AnalyticsHolder.instance.trackEvent(
                "BottomCartButton_Clicked",
                mapOf("Page" to "Category_Listing")
            )
            launchIntent(CartMenuBottomSheet(), requireContext())
        }

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.rvCategory)
        adapter.setupRecyclerView(recyclerView)

        // Each call adds a new subscription to the adapter stream, so clearing it in onDestroyView
        // keeps a recreated view from handling one click twice.
        adapter.interactions.subscribe {
            when (it.type) {
                // a category tile was clicked
                513 -> {
                    // A user whose checkout is not ready goes to the auth flow, and none of the
                    // analytics below are sent.
                    if (viewModel.isCheckoutReady().not()) {
                        launchIntent(Auth(), requireContext())
                    } else {
                        val category = it.entity as DeliveryStoreCategoryUiModel

                        AnalyticsHolder.instance.logFBEvent(
                            details = mapOf(
                                "Page" to "Category_Listing",
                                "Category_Id" to category.id,
                                "Store_Id" to storeId
                            ),
                            facebookEvent = FacebookEvent.VIEW_CONTENT
                        )
                        AnalyticsHolder.instance.trackEvent(
                            "Category Clicked",
                            mapOf(
                                "Page" to "Category_Listing",
                                "Category Name" to category.displayName,
                                "Category-id" to category.id
                            )
                        )
                        AnalyticsHolder.instance.trackEvent(
                            "LL_Category_Viewed",
                            mapOf(
                                "Page" to "Category_Listing",
                                "Category Name" to category.displayName,
                                "Category Id" to category.id,
                                "Item Count" to getEmptyString()
                            )
                        )
                        launchIntent(
                            ProductList(
                                categoryId = category.id,
                                storeTypeId = storeTypeId,
                                storeId = if (storeIdAvailable) storeId else null,
                                storeTypeName = category.displayName,
                                child = adapter.items as Serializable
                            ),
                            requireContext()
                        )
                    }
                }
            }
        }.addToComposite(disposables)
        // Retry repeats the same store or store type selection and refresh as the first load.
        requireView().findViewById<View>(ViewIds.inc_error_holder)
            .findViewById<View>(ViewIds.btnRetry)?.setOnClickListener { fetchCategories() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // singleOrNull returns null when zero or several items carry the chat id, and bindChat
        // then does nothing; cart and notification use findItem instead.
        bindChat(menu.children.singleOrNull { it.itemId == ViewIds.menuChat }?.actionView)
        bindCart(menu.findItem(ViewIds.menuCart)?.actionView)
        bindNotification(menu.findItem(ViewIds.menuNotification)?.actionView)
    }

    override fun onAttach(context: Context) {
        // The fragment is registered with the injector before the base attach runs.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated view is not attached to the container; the fragment framework adds the
        // returned root.
        binding = FragmentProductCategoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun fetchCategories() {
        // Selecting before refreshStores means the refresh runs against the chosen store or store
        // type.
        storeIdAvailable.let {
            if (it) viewModel.selectStore(storeId) else
                viewModel.selectStoreType(storeTypeId)
        }
        viewModel.refreshStores()
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so setupViews can add a fresh
        // subscription when the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews attaches the adapter to the grid before observeState can push data into it,
        // and fetchCategories runs last so the stores observer is already in place.
        setupViews()
        observeState()
        fetchCategories()
    }

    private fun openChat() {
        // Passes the application context, so the chat screen is not tied to this fragment's
        // activity.
        Freshchat.showConversations(requireContext().applicationContext)
    }

}
