/*
 * Shows a store's top-saving offers in a swipe-to-refresh list, driven by a shared HomeViewModel,
 * with optional chat, cart and notification buttons in the toolbar. newInstance packs the store
 * id, store name and menu flag into arguments, which are read back in onCreate and onViewCreated.
 * onViewCreated wires the header, list and observers, then resets filters and starts the first
 * load. The result of getOrders() decides which of shimmer, list, empty view or error holder is
 * visible. Adapter events come back through two Rx subjects whose subscriptions are kept in
 * disposables and cleared when the view is destroyed.
 */
package com.symelor.homedelivery.offers.topSavingOfferForShop.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.freshchat.consumer.sdk.Freshchat
import analytics.AnalyticsHolder
import app.interaction.Interaction
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import app.network.Result
import com.symelor.homedelivery.R
import app.deeplink.ComponentRegistry
import app.homedelivery.offers.di.TopSavingOfferListener
import app.home.viewmodel2.HomeViewModel
import app.home.viewmodel2.HomeViewModelFactory
import com.symelor.homedelivery.offers.topSavingOfferForShop.view.adapter.TopSavingOfferAdapter
import app.nav.auth.Auth
import app.navigation.home.Home as HomeDestination
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.ui.util.gone
import app.ui.util.visible
import app.ui.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.symelor.sharedui.views.EmptyContentView
import app.navigation.launch.launchIntent

class TopSavingOfferForShopFragment :
    BaseFragment() {
    override val screenName: String get() = "TopSavingOfferForShopFragment"

    override val layoutResId: Int get() = R.layout.fragment_offer_home

    private val offerAdapter: TopSavingOfferAdapter by lazy {
        TopSavingOfferAdapter()
    }

    private val injector: TopSavingOfferListener by lazy {
        ComponentRegistry.getTopSavingForShopComponent()
    }

    /**
     * Lateinit and never assigned in this class, so it must be set before viewModel is first read
     * in onViewCreated, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: HomeViewModelFactory

    private val viewModel by viewModels<HomeViewModel> { viewModelFactory }

    override val menuId: Int get() = R.menu.explore_tab_menu

    /**
     * Defaults to false when arguments are missing or lack the key, so the options menu stays off
     * unless newInstance asked for it.
     */
    private val menuInflationFlag: Boolean by lazy {
        arguments?.getBoolean("isMenuToBeInflated", false) ?: false
    }

    companion object Factory {
        /**
         * The bundle keys here must match the strings read by menuInflationFlag and
         * setupStoreHeader; a mismatch silently falls back to false or an empty string.
         */
        fun newInstance(
            storeId: String,
            storeName: String,
            isMenuToBeInflated: Boolean
        ): TopSavingOfferForShopFragment {
            return TopSavingOfferForShopFragment().apply {
                arguments = bundleOf(
                    "isMenuToBeInflated" to isMenuToBeInflated,
                    "store-id" to storeId,
                    "store-name" to storeName
                )
            }
        }
    }

    /**
     * observeOffers registers its observer before the load starts, and setupStoreHeader stores the
     * store values on the view model before resetFilters and reloadOffers use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStoreHeader()
        setupRecyclerView()
        observeOffers()
        viewModel.resetFilters()
        reloadOffers()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach and hands over this fragment, so it runs before any lifecycle
        // code that reads viewModel.
        injector.onFragmentReady(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(menuInflationFlag)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // singleOrNull yields null when no item, or more than one item, has the chat id, and the
        // chat button is then skipped; the other two use findItem.
        bindChatButton(menu.children.singleOrNull { it.itemId == R.id.menuChat }?.actionView)
        bindCartButton(menu.findItem(R.id.menuCart)?.actionView)
        bindNotificationButton(menu.findItem(R.id.menuNotification)?.actionView)
    }

    override fun onDestroyView() {
        // clear() disposes the adapter subscriptions but leaves the container usable, so
        // observeOffers can add fresh ones when the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    private fun setupStoreHeader() {
        // With no arguments this gives an empty string, so the store id and the chip text can be
        // blank.
        val storeId = arguments?.getString("store-id", getEmptyString()).orEmpty()
        viewModel.requestId = storeId
        val storeName = arguments?.getString("store-name", getEmptyString()).orEmpty()
        // The store name is kept in nextPageToken and read back from there for the chip text
        // below.
        viewModel.nextPageToken = storeName
        // Swipe refresh and the retry button both empty the adapter before reloading, so old
        // offers are not shown under the new load.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlOffer).setOnRefreshListener {
            offerAdapter.clearItems()
            reloadOffers()
        }
        requireView().findViewById<View>(R.id.inc_error_holder).findViewById<View>(R.id.btnRetry)?.setOnClickListener {
            offerAdapter.clearItems()
            reloadOffers()
        }
        requireView().findViewById<Chip>(R.id.ccStore).visible()
        requireView().findViewById<Chip>(R.id.ccStore).text = viewModel.nextPageToken
        requireView().findViewById<Chip>(R.id.ccStore).isCloseIconVisible = false
        // Follows quantities changed elsewhere; the first page is loaded once, by reloadOffers.
        viewModel.refreshSummary()
    }

    private fun reloadOffers() {
        viewModel.loadOrdersIfNeeded(true)
    }

    private fun bindCartButton(view: View?) {
        // Each bind method returns early when the menu item has no action view, so none of its
        // observers or view-model calls run.
        view ?: return
        view.setOnClickListener {
            AnalyticsHolder.instance.logEvent("Explore_cart")
            if (viewModel.isCartEmpty()) {
                CartMenuBottomSheet().launchIntent(fragmentContext)
            } else {
                Auth().launchIntent(fragmentContext)
            }
        }
        // Observed with the fragment as owner rather than viewLifecycleOwner, and registered again
        // each time the menu is created.
        viewModel.getCount().observe(this) {
            if (it == 0L) {
                view.findViewById<View>(R.id.tvCartCount)?.gone()
            } else {
                view.findViewById<View>(R.id.tvCartCount)?.visible()
                view.findViewById<TextView>(R.id.tvCartCount)?.text =
                    DecimalFormat("00").format(it)
            }
        }
        viewModel.refreshSummary()
    }

    private val disposables = CompositeDisposable()

    private fun bindChatButton(view: View?) {
        view ?: return
        view.setOnClickListener {
            openSupportChat()
        }
        viewModel.getQuantity().observe(this, {
            // The quantity is cut to Int before the zero check, so a value above Int.MAX_VALUE
            // would wrap.
            val count = it.toInt()
            if (count == 0) {
                view.findViewById<View>(R.id.tvChatCount)?.gone()
            } else {
                view.findViewById<View>(R.id.tvChatCount)?.visible()
                view.findViewById<TextView>(R.id.tvChatCount)?.text =
                    DecimalFormat("00").format(count)
            }
        })
        viewModel.loadNextPage()
    }

    private fun bindNotificationButton(view: View?) {
        view ?: return
        view.setOnClickListener {
            if (viewModel.isCartEmpty()) {
                HomeDestination().launchIntent(fragmentContext)
            } else {
                Auth().launchIntent(fragmentContext)
            }
        }
        viewModel.getStatus().observe(this, {
            val status = it.toInt()
            // If showing or hiding the badge throws, it is hidden instead and the exception is
            // logged, so a bad view never crashes the observer.
            try {
                view.findViewById<View>(R.id.tvNotification)?.isVisible = status != 0
            } catch (ex: Exception) {
                view.findViewById<View>(R.id.tvNotification)?.gone()
                AnalyticsHolder.instance.logException(ex)
            }
        })
        viewModel.submitOrder()
    }

    private fun setupRecyclerView() {
        offerAdapter.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvOfferHome))
    }

    private fun openSupportChat() {
        if (viewModel.isCartEmpty()) {
            // Opens the Freshchat conversation list with the application context when
            // isCartEmpty() is true; otherwise the Auth screen is launched.
            Freshchat.showConversations(fragmentContext.applicationContext)
        } else {
            Auth().launchIntent(fragmentContext)
        }
    }

    private fun observeOffers() {
        viewModel.getOrders().observe(viewLifecycleOwner, {
            when (it) {
                is Result.Progress -> {
                    // A Progress with isLoading false changes nothing on screen. While loading,
                    // the swipe spinner is stopped and only the shimmer is shown.
                    if (it.isLoading) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.srlOffer).isRefreshing = false
                        requireView().findViewById<ShimmerFrameLayout>(R.id.progressShimmer).visible()
                        requireView().findViewById<View>(R.id.inc_error_holder).gone()
                        requireView().findViewById<EmptyContentView>(R.id.emptyContent).gone()
                        requireView().findViewById<RecyclerView>(R.id.rvOfferHome).gone()
                    }
                }
                is Result.Success -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srlOffer).isRefreshing = false
                    requireView().findViewById<ShimmerFrameLayout>(R.id.progressShimmer).gone()
                    requireView().findViewById<View>(R.id.inc_error_holder).gone()
                    // On an empty result the adapter is not updated, so its earlier items stay in
                    // it while the list is hidden behind the empty view.
                    if (it.data.isEmpty()) {
                        requireView().findViewById<EmptyContentView>(R.id.emptyContent).visible()
                        requireView().findViewById<RecyclerView>(R.id.rvOfferHome).gone()
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.rvOfferHome).visible()
                        requireView().findViewById<EmptyContentView>(R.id.emptyContent).gone()
                        offerAdapter.replaceItems(it.data)
                    }
                }
                is Result.Failure -> {
                    requireView().findViewById<EmptyContentView>(R.id.emptyContent).gone()
                    requireView().findViewById<RecyclerView>(R.id.rvOfferHome).gone()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srlOffer).isRefreshing = false
                    requireView().findViewById<ShimmerFrameLayout>(R.id.progressShimmer).gone()
                    // Tapping the error image reloads without clearing the adapter, unlike swipe
                    // refresh and the retry button.
                    requireView().findViewById<View>(R.id.inc_error_holder).findViewById<ImageView>(R.id.ivErrorPlaceHolder)?.let {
                        it.setImageResource(R.drawable.dog_error_holder)
                        it.setOnClickListener {
                            reloadOffers()
                        }
                    }
                    // handleError runs twice on the same error, once with a block that swaps in
                    // the no-internet image and text, and once with a block that opens
                    // ClearCartBottomSheet with the store id, product id and message it is given.
                    handleError(it.error, {
                        requireView().findViewById<View>(R.id.inc_error_holder).findViewById<ImageView>(R.id.ivErrorPlaceHolder)
                            ?.setImageResource(R.drawable.no_internet_placeholder)
                        requireView().findViewById<View>(R.id.inc_error_holder).findViewById<TextView>(R.id.tvErrorText)
                            ?.setText(R.string.no_internet)
                    })
                    handleError(it.error, unloggableErrorBlock = { storeId, productId, clearString ->
                        ClearCartBottomSheet(storeId, productId, clearString).launchIntent(fragmentContext)
                    })
                    // The error holder is shown after the handlers run, so any image or text they
                    // changed is already in place.
                    requireView().findViewById<View>(R.id.inc_error_holder).visible()
                }
            }
        })
        // Every emission from the adapter's item-count subject triggers reloadOrders.
        offerAdapter.itemCountSubject.subscribe {
            viewModel.reloadOrders()
        }.addToComposite(disposables)
        offerAdapter.interactionSubject
            .subscribe(Consumer<Interaction> { interaction ->
                when {
                    // Only these two interaction types are handled, and any other type is ignored.
                    // The entity is cast without a check, so any other entity type with these
                    // codes throws ClassCastException.
                    interaction.type == 3026 || interaction.type == 3027 -> {
                        val product = interaction.entity as TopSavingProductUiModel
                        if (viewModel.isCartEmpty()) {
                            // The interaction type is passed on unchanged, so the view model
                            // receives the code that chose this branch.
                            viewModel.updateItemQuantity(product, interaction.type)
                        } else {
                            Auth().launchIntent(fragmentContext)
                        }
                    }
                    else -> {

                    }
                }
            }).addToComposite(disposables)
    }
}
