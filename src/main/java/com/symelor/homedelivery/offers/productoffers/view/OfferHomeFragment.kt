/*
 * Shows a list of product offers, optionally tied to one store whose id and name arrive in the
 * fragment arguments, and binds chat, cart and notification badges to toolbar action views.
 * onViewCreated wires the views, attaches the adapter, observes the view model's offers stream and
 * then asks for data through updateLocation with the current storeId. Each Result state toggles
 * the shimmer, the list, the empty view and the error holder. The store id and name live both in
 * the arguments and in fields; saved state is copied back into the arguments before setupViews
 * reads them again. Adapter streams are collected in a CompositeDisposable that is cleared when
 * the view is destroyed.
 */
package com.symelor.homedelivery.offers.productoffers.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.chip.Chip
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.orFalse
import app.network.Result
import com.symelor.homedelivery.R
import app.deeplink.ComponentRegistry
import com.symelor.homedelivery.offers.productoffers.view.adapter.ProductOffersAdapter
import app.viewmodel3.HomeDeliveryViewModel
import app.viewmodel3.HomeDeliveryViewModelFactory
import app.nav.auth.Auth
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.home.Home as HomeDestination
import app.deeplink.order.TopSavingProductBottomSheet
import app.navigation.launch.launchIntent
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.sharedui.views.EmptyContentView
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import javax.inject.Inject

class OfferHomeFragment : BaseFragment() {

    companion object Factory {
        /**
         * Passing both values as null builds a bundle with only the menu flag; any other mix
         * stores both keys, so storeId "12" with a null storeName is kept, but setupViews then
         * hides the store chip because it needs both to be non-null.
         */
        fun newInstance(
                storeId: String?,
                storeName: String?,
                menuToBeInflated: Boolean,
        ): OfferHomeFragment {
            return when {
                storeId == null && storeName == null -> OfferHomeFragment().apply {
                    arguments = bundleOf("isMenuToBeInflated" to menuToBeInflated)
                }
                else -> OfferHomeFragment().apply {
                    arguments = bundleOf(
                            "isMenuToBeInflated" to menuToBeInflated,
                            "store-id" to storeId,
                            "store-name" to storeName
                    )
                }
            }
        }
    }

    private val fragmentScreenName = "OfferHomeFragment"

    private val fragmentLayoutResId = R.layout.fragment_offer_home

    private val offerAdapter by lazy { ProductOffersAdapter() }

    private val injector by lazy { ComponentRegistry.getOfferHomeComponent() }

    @Inject
    lateinit var viewModelFactory: HomeDeliveryViewModelFactory

    private val viewModel: HomeDeliveryViewModel by viewModels { viewModelFactory }

    private val menuResId = R.menu.explore_tab_menu

    /**
     * orFalse turns the null from missing arguments into false, so a fragment built without the
     * factory shows no options menu.
     */
    private val menuToBeInflated: Boolean by lazy {
        arguments?.getBoolean("isMenuToBeInflated", false).orFalse()
    }

    private val disposables = CompositeDisposable()

    /**
     * Set from the arguments in setupViews, cleared when the store chip is closed, and written to
     * the saved state so a recreated view keeps the same store.
     */
    private var storeId: String? = null

    private var storeName: String? = null

    private fun loadOffers() {
        viewModel.updateLocation(true, storeId)
    }

    override val layoutResId: Int get() {
        return fragmentLayoutResId
    }

    override val menuId: Int get() {
        return menuResId
    }

    private fun isMenuToBeInflated(): Boolean {
        return menuToBeInflated
    }

    override val screenName: String get() {
        return fragmentScreenName
    }

    override fun onAttach(context: Context) {
        // Binding before super.onAttach fills the lateinit viewModelFactory before any lifecycle
        // callback can touch the lazily created viewModel; in the other order, the first access
        // would fail.
        injector.bind(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With false, the framework never calls onCreateOptionsMenu, so none of the badge
        // observers below are registered.
        setHasOptionsMenu(isMenuToBeInflated())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // singleOrNull yields null when no item matches and also when more than one does;
        // bindChatIcon then returns early and leaves chat unbound.
        val chatItem = menu.children
                .singleOrNull { it.itemId == R.id.menuChat }

        bindChatIcon(chatItem?.actionView)

        val cartItem = menu.findItem(R.id.menuCart)
        bindCartIcon(cartItem?.actionView)

        val notificationItem = menu.findItem(R.id.menuNotification)
        bindNotificationIcon(notificationItem?.actionView)
    }

    private fun bindChatIcon(view: View?) {
        if (view == null) {
            return
        }

        view.setOnClickListener {
            openChat()
        }

        // Existing observers are removed first because the observer is tied to the fragment rather
        // than the view, so every re-creation of the menu would otherwise add another one.
        viewModel.itemCount.removeObservers(this)
        viewModel.itemCount.observe(this) {
            // The badge is hidden for null or 0. DecimalFormat("00") pads to at least two
            // digits, so 5 becomes "05" and 123 stays "123".
            if (it != null && it != 0) {
                view.findViewById<View>(R.id.tvChatCount)?.visible()
                view.findViewById<TextView>(R.id.tvChatCount)?.text =
                        DecimalFormat("00").format(it)
            } else {
                view.findViewById<View>(R.id.tvChatCount)?.gone()
            }
        }

        viewModel.loadDeliveryLocation()
    }

    private fun bindCartIcon(view: View?) {
        if (view == null) {
            return
        }
        view.setOnClickListener {
            AnalyticsHolder.instance.logEvent("Explore_cart")
            // The when on a Boolean covers both values: the cart sheet opens only when a delivery
            // location exists, and otherwise the auth screen opens.
            when (viewModel.hasDeliveryLocation()) {
                true -> launchIntent(CartMenuBottomSheet(), fragmentContext)
                false -> launchIntent(Auth(), fragmentContext)
            }
        }

        viewModel.cartCount.removeObservers(this)
        viewModel.cartCount.observe(this) {
            // cartCount holds Long values, so it is compared with 0L; the same two-digit padding
            // turns 7 into "07".
            if (it != null && it != 0L) {
                view.findViewById<View>(R.id.tvCartCount)?.visible()
                view.findViewById<TextView>(R.id.tvCartCount)?.text =
                        DecimalFormat("00").format(it)
            } else {
                view.findViewById<View>(R.id.tvCartCount)?.gone()
            }
        }
        viewModel.refreshAddresses()
    }

    private fun bindNotificationIcon(view: View?) {
        if (view == null) {
            return
        }

        view.setOnClickListener {
            when (viewModel.hasDeliveryLocation()) {
                true -> launchIntent(HomeDestination(), fragmentContext)
                false -> launchIntent(Auth(), fragmentContext)
            }
        }
        viewModel.unreadNotificationCount.removeObservers(this)
        viewModel.unreadNotificationCount.observe(this) {
            // The badge is hidden only when the count is exactly 0; a null count leaves it
            // visible. Any exception while updating hides the badge and is sent to analytics.
            try {
                view.findViewById<View>(R.id.tvNotification)?.let { badge ->
                    badge.isGone = it != null && it == 0
                }
            } catch (exception: Exception) {
                view.findViewById<View>(R.id.tvNotification)?.gone()
                AnalyticsHolder.instance.logException(exception)
            }
        }
        viewModel.clearLocation()
    }

    /**
     * Without a delivery location the user is sent to auth; with one, Freshchat conversations open
     * using the application context.
     */
    private fun openChat() {
        if (!viewModel.hasDeliveryLocation()) {
            launchIntent(Auth(), fragmentContext)
        } else {
            Freshchat.showConversations(fragmentContext.applicationContext)
        }
    }

    private fun setupOfferList() {
        val listview: RecyclerView = requireView().findViewById(R.id.rvOfferHome)
        offerAdapter.attachToRecyclerView(listview)
    }

    private fun setupViews() {

        // Pull-to-refresh and the retry button both clear the adapter before reloading, so no old
        // offers stay in place while the next result is pending.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlOffer).setOnRefreshListener {
            offerAdapter.clearItems()
            loadOffers()
        }

        requireView().findViewById<View>(R.id.inc_error_holder)
                .findViewById<View>(R.id.btnRetry)
                ?.setOnClickListener {
                    offerAdapter.clearItems()
                    loadOffers()
                }

        // The store is read from the arguments on every call, so the values that
        // onViewStateRestored copies in take effect here.
        storeId = arguments?.getString("store-id")
        storeName = arguments?.getString("store-name")

        val storeChip = requireView().findViewById<Chip>(R.id.ccStore)
        if (storeId != null && storeName != null) {
            storeChip.visible()
            storeChip.text = storeName
        } else {
            storeChip.gone()
        }

        // Closing the chip drops the store filter and requests data with a null storeId, which is
        // the same call loadOffers makes after the fields are cleared.
        storeChip.setOnCloseIconClickListener {
            it?.gone()
            storeId = null
            storeName = null
            viewModel.updateLocation(true, storeId)
        }

        // setupViews runs from onViewCreated and again from onViewStateRestored, so this call and
        // the listener setup above happen twice for each new view; setting a listener again
        // replaces the old one.
        viewModel.refreshOffers()
    }

    private fun observeOffers() {
        // Observing with viewLifecycleOwner ends the observer with the view, because requireView
        // would throw once the view is gone.
        viewModel.getOffers().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    // A Progress result whose isLoading is false changes no views and leaves the
                    // last state on screen.
                    if (it.isLoading) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.srlOffer)
                                .isRefreshing =
                                false
                        requireView().findViewById<ShimmerFrameLayout>(R.id.progressShimmer)
                                .visible()
                        requireView().findViewById<View>(R.id.inc_error_holder).gone()
                        requireView().findViewById<EmptyContentView>(R.id.emptyContent).gone()
                        requireView().findViewById<RecyclerView>(R.id.rvOfferHome).gone()
                    }
                }
                is Result.Success -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srlOffer)
                            .isRefreshing =
                            false
                    requireView().findViewById<ShimmerFrameLayout>(R.id.progressShimmer).gone()
                    requireView().findViewById<View>(R.id.inc_error_holder).gone()
                    val list = it.data
                    // An empty list shows the empty view and skips setItems, so the adapter keeps
                    // its previous items behind the hidden list.
                    if (list.isEmpty()) {
                        requireView().findViewById<EmptyContentView>(R.id.emptyContent)
                                .visible()
                        requireView().findViewById<RecyclerView>(R.id.rvOfferHome).gone()
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.rvOfferHome).visible()
                        requireView().findViewById<EmptyContentView>(R.id.emptyContent).gone()
                        offerAdapter.setItems(list)
                    }
                }
                is Result.Failure -> {
                    requireView().findViewById<EmptyContentView>(R.id.emptyContent).gone()
                    requireView().findViewById<RecyclerView>(R.id.rvOfferHome).gone()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srlOffer)
                            .isRefreshing =
                            false
                    requireView().findViewById<ShimmerFrameLayout>(R.id.progressShimmer).gone()
                    // The error image starts as the general placeholder and reloads when clicked.
                    // The lambda given to handleError swaps in the no-internet image and text, and
                    // the holder is made visible only after both steps.
                    val view: ImageView? = requireView().findViewById<View>(R.id.inc_error_holder)
                            .findViewById(R.id.ivErrorPlaceHolder)
                    view?.setImageResource(R.drawable.dog_error_holder)
                    view?.setOnClickListener {
                        loadOffers()
                    }
                    handleError(it.error, {
                        requireView().findViewById<View>(R.id.inc_error_holder)
                                .findViewById<ImageView>(R.id.ivErrorPlaceHolder)
                                ?.setImageResource(R.drawable.no_internet_placeholder)
                        requireView().findViewById<View>(R.id.inc_error_holder)
                                .findViewById<TextView>(R.id.tvErrorText)?.setText(R.string.no_internet)
                    })
                    requireView().findViewById<View>(R.id.inc_error_holder).visible()
                }
            }
        }

        // Each load-more request from the adapter calls selectAddress with the current storeId,
        // including null after the chip has been closed.
        offerAdapter.loadMoreRequests.subscribe {
            viewModel.selectAddress(storeId)
        }.addToComposite(disposables)

        offerAdapter.interactions.subscribe {
            when (it.type) {
                // Clicks on a top saving product
                3026, 3027 -> {
                    if (!viewModel.hasDeliveryLocation()) {
                        launchIntent(Auth(), fragmentContext)
                        return@subscribe
                    }
                    val primaryProduct = it.entity as TopSavingProductUiModel
                    AnalyticsHolder.instance.logCleverTapEvent("TopSavingProduct_Clicked", mapOf("Page" to "See_All_Top_Saving_Offer", "Product_Name" to primaryProduct.primaryProductName, "Product_id" to primaryProduct.primaryProductId, "Product Price" to primaryProduct.primaryProductSP))
                    launchIntent(TopSavingProductBottomSheet(primaryProduct.primaryProductId, primaryProduct.shopId), fragmentContext)
                }
            }
        }.addToComposite(disposables)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the CompositeDisposable usable, so the subscriptions
        // added when the next view is created are still tracked.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupOfferList()
        observeOffers()
        // The location request comes before the first load, and it runs only after observeOffers
        // has attached its observer, so the first Progress result is seen.
        viewModel.requestLocation()
        loadOffers()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Saved values overwrite the arguments because setupViews reads only the arguments. For
        // example, after the chip is closed, null is saved, and restoring replaces the original
        // store id, so the filter stays cleared.
        savedInstanceState?.let {
            arguments?.putString("store-id", savedInstanceState.getString("store-id"))
            arguments?.putString("store-name", savedInstanceState.getString("store-name"))
        }
        setupViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The current fields are saved rather than the arguments, which can still hold a store
        // that the user has already removed.
        outState.putString("store-id", storeId)
        outState.putString("store-name", storeName)
    }
}
