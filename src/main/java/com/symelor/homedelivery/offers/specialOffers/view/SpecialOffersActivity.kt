/*
 * Shows a list of special offers, optionally narrowed to one store and an offer type taken from
 * the fragment arguments. onAttach injects the view model factory, and onViewCreated reads the
 * arguments, wires the list, swipe-refresh and retry, observes the view model's offers LiveData
 * and asks for the first load, with each Result state switching between shimmer, list, empty and
 * error views. Adapter events arrive on two Rx subjects: count changes reload the offers, and
 * interactions are dispatched by type code to add-to-cart, analytics and store navigation. Toolbar
 * action views for chat, cart and notifications are wired in onCreateOptionsMenu and show badges
 * fed by view model LiveData, while adapter subscriptions live in a CompositeDisposable cleared in
 * onDestroyView.
 */
package com.symelor.homedelivery.offers.specialOffers.view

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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.network.Result
import app.menu.DrawableRes
import app.menu.LayoutIds
import app.menu.MenuIds
import app.menu.StringResources
import app.menu.ViewIds
import app.deeplink.ComponentRegistry
import app.di2.SpecialOffersBinder
import app.homedelivery.offers.viewmodel.OffersViewModel
import app.homedelivery.offers.viewmodel.OffersViewModelFactory
import app.nav.auth.Auth
import app.navigation.home.Home as HomeDestination
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launchIntent
import app.navigation.stores.Details as StoreDetails
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.facebook.shimmer.ShimmerFrameLayout
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.chip.Chip
import com.symelor.data.offer2.Offer
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import com.symelor.homedelivery.offers.specialOffers.view.adapter.SpecialOffersAdapter
import com.symelor.sharedui.views.EmptyContentView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * When arguments are absent, storeId and storeName stay null, the store chip is hidden and
 * offerType falls back to Offer.getSpecialOfferTypes().
 */
class SpecialOffersActivity: BaseFragment() {
    companion object {
        fun newInstance(
            storeId: String?,
            storeName: String?,
            offerType: String?
        ): SpecialOffersActivity {
            return SpecialOffersActivity().apply {
                // These keys must match the ones read in setupViews and by offerType; null values
                // are stored as null entries, so the readers see the same result as a missing key.
                arguments= bundleOf(
                    "store-id" to storeId,
                    "store-name" to storeName,
                    "offer-type" to offerType
                )
            }
        }

    }

    override val layoutResId: Int = LayoutIds.fragment_special_offer

    /**
     * Set by specialOffersBinder.bind in onAttach; it has to be in place before viewModel is first
     * touched, because the viewModels delegate reads it lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: OffersViewModelFactory


    /**
     * Both are filled from arguments in setupViews; storeId is passed unchanged, null included, to
     * every load call below.
     */
    private var storeId:String?=null
    private var storeName:String?=null

    /**
     * Lazy and held by the fragment, so the same adapter and its subjects survive view recreation
     * and are attached again to each new RecyclerView.
     */
    private val adapter:SpecialOffersAdapter by lazy {
        SpecialOffersAdapter()
    }


    private val offerType:String by lazy {
        // Bundle.getString with a default returns that default when the key is missing or holds
        // null. A null offerType passed to newInstance therefore also falls back to
        // Offer.getSpecialOfferTypes().
        arguments?.getString("offer-type", Offer.getSpecialOfferTypes())?:Offer.getSpecialOfferTypes()
    }

    /**
     * Resolved on first use, which is the bind call in onAttach.
     */
    private val specialOffersBinder: SpecialOffersBinder by lazy {
        ComponentRegistry.getSpecialOfferComponent()
    }


    /**
     * onCreateOptionsMenu looks for chat, cart and notification items; any item or action view
     * that is absent is skipped by the null checks in the setup methods.
     */
    override val menuId: Int = MenuIds.explore_tab_menu

    private fun setupRecyclerView() {
        val rvCatalogue=requireView().findViewById<RecyclerView>(ViewIds.rvSpecialOffer)
        adapter.attachToRecyclerView(rvCatalogue )
    }

    /**
     * Must run before triggerLoad, since it is what copies storeId from the arguments into the
     * field used by every load.
     */
    private fun setupViews() {
        val bundle=arguments
        storeId=bundle?.getString("store-id")
        storeName=bundle?.getString("store-name")
        val storeChip =requireView().findViewById<Chip>(ViewIds.ccStore)
        // The chip is shown only when both id and name are present; either one null hides it.
        if (storeId!=null&&storeName!=null){
            storeChip.visible()
            storeChip.text = storeName
        }else{
            storeChip.gone()
        }
        storeChip.isCloseIconVisible = false
        // Swipe-refresh and the retry button share one path: empty the adapter first so stale
        // offers are not shown, then request a fresh load.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlSpecialOffer).setOnRefreshListener {
            adapter.clearItems()
            triggerLoad()
        }
        requireView().findViewById<View>(ViewIds.incErrorHolderSpecialOffer).findViewById<View>(ViewIds.btnRetry)
            ?.setOnClickListener {
                adapter.clearItems()
                triggerLoad()
            }
        viewModel.refreshCart()
    }

    /**
     * Passes true as the first argument, unlike the count-driven reload, which goes through
     * loadOffersWithoutRefresh.
     */
    private fun triggerLoad() {
        viewModel.loadOffers(true,storeId, offerType)
    }

    /**
     * Chat opens only when the view model reports a selected address; otherwise the Auth
     * destination is launched instead.
     */
    private fun openChat() {
        if (viewModel.isAddressSelected()){
            Freshchat.showConversations(fragmentContext.applicationContext)
        }else{
            Auth().launchIntent(
                fragmentContext
            )
        }
    }


    override val screenName: String = "SpecialOfferFragment"




    /**
     * Called once per view from onViewCreated; the offers observer is bound to viewLifecycleOwner,
     * and the two adapter subscriptions are disposed in onDestroyView, so a recreated view does
     * not stack subscribers.
     */
    private fun observeViewModel() {
        viewModel.offers.observe(viewLifecycleOwner, Observer {

            when (it) {
                is Result.Progress -> {
                    // A Progress result with isLoading false changes nothing, so the views keep
                    // whatever the previous result set.
                    if (it.isLoading) {
                        requireView().findViewById<View>(ViewIds.incErrorHolderSpecialOffer).gone()
                        requireView().findViewById<EmptyContentView>(ViewIds.emptyContentSpecialOffer).gone()
                        requireView().findViewById<RecyclerView>(ViewIds.rvSpecialOffer).gone()
                        // The swipe spinner is stopped here because the shimmer takes over as the
                        // loading indicator.
                        requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlSpecialOffer).isRefreshing = false
                        requireView().findViewById<ShimmerFrameLayout>(ViewIds.progressShimmerSpecialOffer).visible()
                    }
                }
                is Result.Success -> {
                    requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlSpecialOffer).isRefreshing = false
                    requireView().findViewById<ShimmerFrameLayout>(ViewIds.progressShimmerSpecialOffer).gone()
                    requireView().findViewById<View>(ViewIds.incErrorHolderSpecialOffer).gone()

                    // An empty result does not call setItems, so the adapter keeps its current
                    // items; refresh and retry clear them before loading.
                    if (it.data.isEmpty()) {
                        requireView().findViewById<EmptyContentView>(ViewIds.emptyContentSpecialOffer).visible()
                        requireView().findViewById<RecyclerView>(ViewIds.rvSpecialOffer).gone()

                    } else {
                        requireView().findViewById<RecyclerView>(ViewIds.rvSpecialOffer).visible()
                        requireView().findViewById<EmptyContentView>(ViewIds.emptyContentSpecialOffer).gone()


                        adapter.setItems(it.data)
                    }
                }
                is Result.Failure -> {
                    requireView().findViewById<ShimmerFrameLayout>(ViewIds.progressShimmerSpecialOffer).gone()
                    requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlSpecialOffer).isRefreshing = false
                    requireView().findViewById<EmptyContentView>(ViewIds.emptyContentSpecialOffer).gone()

                    requireView().findViewById<RecyclerView>(ViewIds.rvSpecialOffer).gone()

                    // The placeholder image is reset to the default error drawable and made
                    // tappable to retry before handleError may swap it for the no-internet
                    // variant.
                    requireView().findViewById<View>(ViewIds.incErrorHolderSpecialOffer).findViewById<ImageView>(
                        ViewIds.ivErrorPlaceHolder
                    )?.apply {
                        setImageResource(DrawableRes.dog_error_holder)
                        setOnClickListener { triggerLoad() }
                    }
                    // This block switches the image and text to the no-internet resources; when it
                    // runs is decided by handleError.
                    handleError(it.error, {
                        requireView().findViewById<View>(ViewIds.incErrorHolderSpecialOffer).findViewById<ImageView>(
                            ViewIds.ivErrorPlaceHolder
                        )?.apply { this.setImageResource(DrawableRes.no_internet_placeholder) }
                        requireView().findViewById<View>(ViewIds.incErrorHolderSpecialOffer).findViewById<TextView>(
                            ViewIds.tvErrorText
                        )?.apply { this.setText(StringResources.no_internet) }
                    })

                    // The lambda's storeId, productId and clearString come from handleError and
                    // shadow the fragment's storeId field; they are handed straight to
                    // ClearCartBottomSheet.
                    handleError(it.error, unloggableErrorBlock = { storeId, productId, clearString ->
                        ClearCartBottomSheet(storeId, productId, clearString).launchIntent(fragmentContext)
                        requireView().findViewById<View>(ViewIds.incErrorHolderSpecialOffer).visible()
                    })
                    // The error holder is made visible on every Failure, whichever handleError
                    // block ran.
                    requireView().findViewById<View>(ViewIds.incErrorHolderSpecialOffer).visible()
                }
            }

        })
        // The emitted value is ignored; each emission reloads the offers for the current storeId
        // and offerType through loadOffersWithoutRefresh.
        adapter.countSubject.subscribe {
            viewModel.loadOffersWithoutRefresh(storeId, offerType)
        }.addToComposite(compositeDisposable)
        adapter.interactionSubject.subscribe {
            // Interaction type codes emitted by the offer adapter
            when (it.type) {
                // Codes 3008 and 3009 run the same steps and differ only in the type passed to
                // addToCart. The entity must be a SpecialBogoOfferUiModel, or the cast throws
                // inside the subscriber.
                3008 -> {
                    if (viewModel.isAddressSelected()){
                        val data = it.entity as SpecialBogoOfferUiModel
                        AnalyticsHolder.instance.logEvent(
                            "BogoOffer_AddToCart",
                            mapOf(
                                "Page" to "Special_Offer_Listing",
                                "Store_id" to data.storeId,
                                "Store_Name" to data.storeName,
                                "Offer_Name" to data.offerName,
                                "saved_amount" to data.displayTag,
                                "total_amount" to data.primaryProductMRP,
                                )
                        )
                        viewModel.addToCart(data,it.type)
                    }else{
                        Auth().launchIntent(fragmentContext)
                    }
                }
                3009 -> {
                    if (viewModel.isAddressSelected()){
                        val data = it.entity as SpecialBogoOfferUiModel
                        AnalyticsHolder.instance.logEvent(
                            "BogoOffer_AddToCart",
                            mapOf(
                                "Page" to "Special_Offer_Listing",
                                "Store_id" to data.storeId,
                                "Store_Name" to data.storeName,
                                "Offer_Name" to data.offerName,
                                "saved_amount" to data.displayTag,
                                "total_amount" to data.primaryProductMRP,
                                )
                        )
                        viewModel.addToCart(data,it.type)
                    }else{
                        Auth().launchIntent(fragmentContext)
                    }
                }
                // Codes 3014 and 3018 log the same three analytics events and open the store page;
                // unlike the add-to-cart codes they do not check for a selected address.
                3014->{
                    val data = it.entity as ValueOfferUiModel
                    AnalyticsHolder.instance.logEvent(
                        "Launch_ShopFront",
                        mapOf("Page" to "Special_Offer_Listing",
                            "Store id" to data.storeId,
                            "Store Name" to data.storeName,
                            "Store type" to data.storeTypeName)
                    )
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Special_Offer_Listing")
                            put("Section Name", "Value Offer")
                            put("Store Id", data.storeId)
                            put("Store Name", data.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logEvent(
                        "LL_Shop", mapOf(
                            "Page" to "Special_Offer_Listing",
                            "Shop Name" to data.storeName
                        )
                    )
                    StoreDetails(storeId = data.storeId,storeName = data.storeName, isOnHomeDelivery = true, fromNotification = false).launchIntent(
                        fragmentContext
                    )
                }
                3018->{
                    val data = it.entity as SpendOfferUiModel
                    AnalyticsHolder.instance.logEvent(
                        "Launch_ShopFront",
                        mapOf("Page" to "Special_Offer_Listing",
                            "Store id" to data.storeId,
                            "Store Name" to data.storeName,
                            "Store type" to data.storeTypeName)
                    )
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Special_Offer_Listing")
                            put("Section Name", "Value Offer")
                            put("Store Id", data.storeId)
                            put("Store Name", data.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logEvent(
                        "LL_Shop", mapOf(
                            "Page" to "Special_Offer_Listing",
                            "Shop Name" to data.storeName
                        )
                    )
                    StoreDetails(storeId = data.storeId,storeName = data.storeName, isOnHomeDelivery = true, fromNotification = false).launchIntent(
                        fragmentContext
                    )
                }
                // Opens the store page without logging anything. Type codes that match no branch
                // are ignored.
                3030->{
                    val data = it.entity as SpecialBogoOfferUiModel
                    StoreDetails(storeId = data.storeId,storeName = data.storeName, isOnHomeDelivery = true, fromNotification = false).launchIntent(
                        fragmentContext
                    )
                }
            }
        }.addToComposite(compositeDisposable)
    }

    /**
     * Does nothing when the menu has no cart action view, so neither the click nor the badge
     * observer is set up.
     */
    private fun setupCartClick(cActionView: View?) {
        if (cActionView == null) return
        cActionView.setOnClickListener {
            if (viewModel.isAddressSelected()){
                CartMenuBottomSheet().launchIntent(
                    fragmentContext
                )
            }else{
                Auth().launchIntent(fragmentContext)
            }
        }
        val tvCartCount = cActionView.findViewById<TextView>(ViewIds.tvCartCount)
        viewModel.cartCount.observe(this, Observer {
            // The count is a Long, hence the 0L comparison. Zero hides the badge; otherwise
            // DecimalFormat("00") pads to at least two digits, so 7 shows "07", 12 shows "12" and
            // 150 shows "150".
            if (it == 0L) {
                tvCartCount?.gone()
            } else {
                tvCartCount?.visible()
                tvCartCount?.text = DecimalFormat("00").format(it)
            }
        })
        // Asks the view model for the current count so the badge fills without waiting for a cart
        // change.
        viewModel.refreshCart()
    }

    private fun setupChatClick(cActionView: View?) {
        if (cActionView == null) return
        cActionView.setOnClickListener {
            openChat()
        }
        val tvChatCount = cActionView.findViewById<TextView>(ViewIds.tvChatCount)
        viewModel.cartItemCount.observe(this, Observer {
            // Same badge rule as the cart, with an Int count: zero hides it, 3 shows "03".
            if (it == 0) {
                tvChatCount?.gone()
            } else {
                tvChatCount?.visible()
                tvChatCount?.text = DecimalFormat("00").format(it)
            }
        })
        viewModel.refreshChatCount()

    }

    private fun setupNotificationClick(cActionView: View?) {
        if (cActionView == null) return
        cActionView.setOnClickListener {
            if (viewModel.isAddressSelected()) {
                HomeDestination().launchIntent(
                    fragmentContext
                )
            }else{
                Auth().launchIntent(fragmentContext)
            }
        }
        val notificationCount = cActionView.findViewById<View>(ViewIds.tvNotification)
        // A count of 0 hides the badge and any other value shows it; if setting visibility throws,
        // the badge is hidden.
        viewModel.unreadNotificationCount.observe(this, Observer {
            try {
                // Badge visibility follows whether the count is zero
                notificationCount?.run {
                    isGone = it==0
                }
            } catch (e: Exception) {
                notificationCount?.gone()
            }

        })
        viewModel.loadNextPage()

    }



    /**
     * Adapter subscriptions from observeViewModel are added here and cleared in
     * onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Created lazily from viewModelFactory, so the first access must come after onAttach has
     * injected the factory.
     */
    private val viewModel: OffersViewModel by viewModels { viewModelFactory }



    override fun onAttach(context: Context) {
        // Binding runs before super.onAttach so the injected factory is already set when any later
        // lifecycle step reads viewModel.
        specialOffersBinder.bind(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment never receives onCreateOptionsMenu, and the toolbar action
        // views are never wired.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The chat item is taken only when exactly one top-level item has the menuChat id; zero or
        // several matches give null, and setupChatClick then returns early.
        setupChatClick(menu.children.filter { it.itemId == ViewIds.menuChat }.toList().let { if (it.size == 1) it[0] else null }?.actionView)
        setupCartClick(menu.findItem(ViewIds.menuCart)?.actionView)
        setupNotificationClick(menu.findItem(ViewIds.menuNotification)?.actionView)
    }


    /**
     * setupViews runs first so storeId and the listeners exist before observeViewModel and
     * triggerLoad; observing before the load means the first Progress result shows the shimmer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRecyclerView()
        observeViewModel()
        viewModel.reloadCart()
        triggerLoad()

    }

    override fun onDestroyView() {
        // clear, unlike dispose, disposes the subscriptions but leaves the container usable, so
        // the next view's observeViewModel can add to it again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

}
