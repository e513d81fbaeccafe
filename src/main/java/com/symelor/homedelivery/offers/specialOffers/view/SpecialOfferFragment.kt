/*
 * Shows special offers, optionally for one store, as either the general offer list or a
 * collection-scoped list chosen by the offer-type argument, and drives a bottom cart bar and a
 * value-offer unlocking strip from the cart summary. Arguments stored by newInstance are read
 * lazily. Every onResume sets up the recycler, the LiveData observers, the Rx subscriptions and
 * the broadcast receiver, and onPause removes them again, so each resume starts a fresh cycle.
 * Data flows from SpecialOfferViewModel into the views, while OfferListAdapter events flow back as
 * paging requests, analytics, cart additions and navigation. State kept in the view model
 * (selected category, reload-pending flag, strip counters, search query) ties these paths
 * together.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.freshchat.consumer.sdk.Freshchat
import com.symelor.homedelivery.R
import com.symelor.sharedui.activities.base.BaseFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.json.JSONObject

import unnamed.Analytics
import unnamed.BottomCartSheet
import unnamed.BuyGetCategoryOfferUiModel
import unnamed.CartItem
import unnamed.CartSheet
import unnamed.CheckoutSheet
import unnamed.CouponUiModel
import unnamed.LocalBroadcastReceiver
import unnamed.NavigationListener
import unnamed.OfferAdapter
import unnamed.OfferBundle
import unnamed.OfferListAdapter
import unnamed.OfferTypeConstants
import unnamed.PriceFormatter
import unnamed.ProdactunUtils
import unnamed.ProductDetailNavigation
import unnamed.ProductItem
import unnamed.Resource
import unnamed.SchedulerProvider
import unnamed.SpecialBogoOfferUiModel
import unnamed.SpecialOfferBinding
import unnamed.SpecialOfferComponent
import unnamed.SpecialOfferListener
import unnamed.SpecialOfferViewModel
import unnamed.SpendOfferUiModel
import unnamed.StoreDefaults
import unnamed.StoreListingDestination
import unnamed.ValueOfferUiModel
import unnamed.ViewModelFactory
import com.symelor.core.utils.copyToClipboard
import unnamed.hide
import app.ui.util.invisible
import unnamed.show

/**
 * Hosts the offer list. The host context receives cart and toolbar callbacks only if it implements
 * SpecialOfferListener or NavigationListener.
 */
class SpecialOfferFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException, and the runnable posted by hideAnimationsLater reads
     * it up to four seconds after it is posted.
     */
    private lateinit var binding: SpecialOfferBinding
    override val screenName: String = "SpecialOfferFragment"

    /**
     * Re-read from the arguments on every readArguments call. refreshOffers forwards storeID only
     * when storeName is non-empty, so both values matter for store scoping.
     */
    private var storeID: String? = null
    private var storeName: String? = null

    /**
     * Lazy, so one adapter instance lives as long as the fragment; setupRecyclerView re-attaches
     * it to the RecyclerView on every resume.
     */
    private val offerAdapter: OfferListAdapter by lazy {
        OfferListAdapter()
    }

    /**
     * Falls back to DEFAULT when the arguments bundle is missing or the key holds null. A value
     * equal to DEFAULT selects loadOffers and loadMoreOffers and hides the cart-summary UI; any
     * other value selects the collection loads and enables the cart summary.
     */
    private val offerType by lazy {
        arguments?.getString("offer-type", OfferTypeConstants.DEFAULT.value()) ?: OfferTypeConstants.DEFAULT.value()
    }

    /**
     * Sent with collection loads, collection paging and category reloads. A missing or null
     * argument falls back to StoreDefaults.empty().
     */
    private val collectionId by lazy {
        arguments?.getString("collection-id", StoreDefaults.empty()) ?: StoreDefaults.empty()
    }
    /**
     * Seeds the view model's selected category each time readArguments runs, which resets any
     * category chosen by a 3046 event on the previous resume.
     */
    private val subCollectionId by lazy {
        arguments?.getString("sub-collection-id", StoreDefaults.empty()) ?: StoreDefaults.empty()
    }
    /**
     * An empty title makes analytics use "Special_Offer_Listing" as the page, while a non-empty
     * one builds an Offers_Tab page label. It is also passed to addToCart.
     */
    private val sectionTitle by lazy {
        arguments?.getString("offer-section-title", StoreDefaults.empty()) ?: StoreDefaults.empty()
    }

    private val component: SpecialOfferComponent by lazy {
        SpecialOfferComponent.create()
    }

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate asks this
     * factory for the instance.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read by the toolbar observer for the theme flag and passed to ProdactunUtils.shouldAnimate.
     * It also supplies the collapsed flags read for strips with three or more offers.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Supplies the io scheduler used by the debounced search pipeline.
     */
    @Inject
    lateinit var scheduler: SchedulerProvider

    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach. Calls go through ?. so they do nothing while it is null.
     */
    private var listener: SpecialOfferListener? = null
    private var navigationListener: NavigationListener? = null

    /**
     * Created on first access with viewModelFactory and scoped to this fragment, so the same
     * instance and its state survive pause and resume cycles.
     */
    private val viewModel by viewModels<SpecialOfferViewModel> { viewModelFactory }

    override val layoutResId: Int get() = R.layout.fragment_special_offers


    /**
     * Cleared, not disposed, in onPause and onDestroyView. A cleared CompositeDisposable still
     * accepts new subscriptions, which lets the next onResume add fresh ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * One subject for the fragment's lifetime. readArguments attaches a new debounced subscriber
     * on every resume, and onPause clears the previous one through disposables.
     */
    private val searchSubject: PublishSubject<String> by lazy {
        PublishSubject.create()
    }
    /**
     * Forwards the value its callback receives into searchSubject. It is registered for
     * "global-search-edit-text" in onResume and unregistered in onPause and onDestroyView.
     */
    private val broadcastReceiver by lazy {
        LocalBroadcastReceiver { searchSubject.onNext(it) }
    }

    override fun onAttach(context: Context) {
        // Injection runs first so the injected fields are set before the rest of onAttach and any
        // later lifecycle step reads them.
        component.inject(this)
        super.onAttach(context)
        if (context is SpecialOfferListener) listener = context
        if (context is NavigationListener) navigationListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and none of the
        // search, favourite or cart menu views would be set up.
        this.setHasOptionsMenu(true)
    }

    /**
     * Works only on items already present in the menu and inflates nothing itself. Every lookup
     * tolerates a missing item, so a menu without an item simply skips that setup.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val views = menu.children
        // singleOrNull yields null for zero matches and also for more than one, so duplicate
        // searchIcon ids skip the setup as well.
        val searchMenuItem = views.filter { it.itemId == R.id.searchIcon }.singleOrNull()
        setupSearchView(searchMenuItem?.actionView)

        val addToFavouriteMenu = menu.findItem(R.id.addToFavorite)
        addToFavouriteMenu?.isVisible = false

        val cartItem = menu.findItem(R.id.cartIcon)
        setupCartView(cartItem?.actionView)
    }

    /**
     * A click on this action view opens the chat through openChat. The view is shown only while
     * the chat badge count is above zero: a null count counts as 0 and hides it, and a count of 3
     * shows it.
     */
    private fun setupSearchView(searchView: View?) {
        if (searchView == null) return
        searchView.setOnClickListener {
            openChat()
        }
        val badgeCount = viewModel.chatBadgeCount()
        // The observer is bound to the fragment's lifecycle rather than the view's, and onPause
        // does not remove it.
        badgeCount.observe(this, Observer { count ->
            searchView.isVisible = (count ?: 0) > 0
        })
        // The load is started after the observer is registered; LiveData would still deliver the
        // latest value to an observer added later.
        viewModel.loadChatBadgeCount()
    }

    /**
     * Logged-in users go to CheckoutSheet and guests to CartSheet. The icon's visibility follows
     * cartIconVisibility, where null means hidden.
     */
    private fun setupCartView(cartView: View?) {
        if (cartView == null) {
            return
        }

        cartView.setOnClickListener {
            if (viewModel.isUserLoggedIn()) {
                CheckoutSheet().navigate(fragmentContext())
            } else {
                CartSheet().navigate(fragmentContext())
            }
        }

        val showCartIcon = viewModel.cartIconVisibility()
        showCartIcon.observe(this, Observer { visible ->
            cartView.isVisible = visible ?: false
        })
        viewModel.loadCartIconVisibility()
    }

    /**
     * Inflates without attaching to the container because the fragment manager adds the returned
     * root view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SpecialOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears subscriptions and unregisters the receiver a second time after onPause.
     * LocalBroadcastManager returns without effect for a receiver it no longer holds, so the
     * repeated call does nothing.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(fragmentContext()).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Drops the host references so no callback reaches a context the fragment has left.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        navigationListener = null
    }

    /**
     * Removes the observers that observeViewModel adds, so the next onResume does not stack a
     * second copy of each one. Rx subscriptions and the receiver are released in the same step.
     */
    override fun onPause() {
        viewModel.cartSummary().removeObservers(this)
        viewModel.offers().removeObservers(this)
        viewModel.collectionOffers().removeObservers(this)
        viewModel.moreOffers().removeObservers(this)
        viewModel.toolbarInfo().removeObservers(this)
        disposables.clear()
        LocalBroadcastManager.getInstance(fragmentContext()).unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    /**
     * The order matters. readArguments sets the selected category and subscribes to search before
     * observeViewModel registers observers, and the observers exist before reset and refreshOffers
     * emit, so the loading state reaches the screen. The receiver is registered only after its
     * search subscription exists.
     */
    override fun onResume() {
        super.onResume()
        readArguments()
        setupRecyclerView()
        observeViewModel()
        // Runs before refreshOffers so the new load starts from the view model's reset state, not
        // from the previous resume's state.
        viewModel.reset()
        refreshOffers()
        registerBroadcastReceiver()
        // Only collection offer types load the cart summary. The default type hides the
        // saved-amount frame and the value-offer label directly, because the cart observer would
        // otherwise never run for it.
        if (offerType != OfferTypeConstants.DEFAULT.value()) {
            viewModel.loadCartSummary()
        } else {
            binding.flParentSavedAmt.hide()
            binding.clLabelValueOffer.hide()
        }
        // Logs a page-load event on every resume, so returning from another screen logs it again.
        trackOffersPageLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Re-attaching on each resume binds the one lazy adapter to whatever RecyclerView the current
     * binding holds.
     */
    private fun setupRecyclerView() {
        offerAdapter.attachTo(binding.rvSpecialOffer)
    }

    /**
     * Besides reading the arguments, this installs the refresh and retry listeners, the debounced
     * search subscription and the bottom cart click handler, and it starts the toolbar load. It
     * runs on every resume.
     */
    private fun readArguments() {
        storeID = arguments?.getString("store-id")
        storeName = arguments?.getString("store-name")
        // An empty subCollectionId falls back to StoreDefaults.empty(), so the category-selection
        // checks in the collection observers compare against that value.
        viewModel.setSelectedCategoryId(subCollectionId.takeIf { it.isNotEmpty() } ?: StoreDefaults.empty())
        val tvSearch = binding.chipStoreName
        // The store chip is shown only when both id and name are present, and that case also
        // clears the reload-pending flag. A missing name hides the chip even when an id exists.
        if (storeID != null && storeName != null) {
            viewModel.setReloadPending(false)
            tvSearch.show()
            tvSearch.text = storeName
        } else {
            tvSearch.hide()
        }

        // The chip never shows a close icon, so the store filter cannot be dismissed from here.
        tvSearch.isCloseIconVisible = false

        // Pull-to-refresh and the retry button both run the same load as onResume, for the current
        // offer type.
        binding.swipeRefreshOffers.setOnRefreshListener {
            refreshOffers()
        }
        binding.layoutNoOffers.btnRetry.setOnClickListener {
            refreshOffers()
        }

        // Only text that stays unchanged for 800 ms passes. Typing "r", "ri", "rice" within that
        // window sends just "rice". Empty strings are dropped after debounce, so clearing the
        // field never reloads; event 3048 is the path that clears the query. The subscriber runs
        // on scheduler.io(), so setSearchQuery and refreshOffers are called off the main thread.
        searchSubject
            .debounce(800, TimeUnit.MILLISECONDS)
            .observeOn(scheduler.io())
            .subscribeOn(scheduler.io())
            .filter { it.isNotEmpty() }
            .subscribe({ searchText ->
                viewModel.setSearchQuery(searchText)
                // The query is stored even while search is suspended; only the reload is skipped.
                if (!viewModel.isSearchSuspended()) {
                    refreshOffers()
                }
            }, {
                // After an error the subscription ends, so further broadcasts are ignored until
                // the next resume subscribes again.
                it.printStackTrace()
            })
            .addTo(disposables)

        // Logs the click with the listing page name, then opens BottomCartSheet regardless of
        // login state.
        binding.layoutBottomCart.clBottomCartLabel.setOnClickListener {
            Analytics.instance().logEvent(
                "BottomCartButton_Clicked",
                mapOf("Page" to "Special_Offer_Listing"),
            )
            BottomCartSheet().navigate(fragmentContext())
        }

        // If the toolbar value arrives before observeViewModel registers its observer, LiveData
        // still delivers the latest value once it is observed.
        viewModel.loadToolbarInfo()
    }

    /**
     * The first-page load passes the store id only when storeName is non-empty; storeID "S1" with
     * a null or empty storeName sends StoreDefaults.empty() instead. DEFAULT calls loadOffers, and
     * any other type calls loadCollectionOffers with collectionId.
     */
    private fun refreshOffers() {
        if (offerType == OfferTypeConstants.DEFAULT.value()) {
            viewModel.loadOffers(
                true,
                if (storeName.isNullOrEmpty()) StoreDefaults.empty() else storeID,
                offerType,
            )
        } else {
            viewModel.loadCollectionOffers(
                true,
                if (storeName.isNullOrEmpty()) StoreDefaults.empty() else storeID,
                offerType,
                collectionId,
            )
        }
    }

    /**
     * Uses the same receiver instance each time, so it pairs with the unregister calls in onPause
     * and onDestroyView.
     */
    private fun registerBroadcastReceiver() {
        LocalBroadcastManager.getInstance(fragmentContext())
            .registerReceiver(broadcastReceiver, IntentFilter("global-search-edit-text"))
    }

    /**
     * Registers five LiveData observers against the fragment lifecycle and two adapter Rx
     * subscriptions. It runs on every resume and relies on onPause to remove the previous
     * observers and clear the subscriptions.
     */
    private fun observeViewModel() {
        viewModel.cartSummary().observe(this, Observer {
            // The default offer type never shows the value-offer label or the saved-amount frame,
            // even if a summary arrives.
            if (offerType == OfferTypeConstants.DEFAULT.value()) {
                binding.clLabelValueOffer.hide()
                binding.flParentSavedAmt.hide()
                return@Observer
            }

            viewModel.setValueOfferAmount(it.valueOfferAmount())

            // True only when there is no discount, at least one item and no value-offer amount,
            // all compared exactly. Two items with discount 0.0 and value amount 0.0 give true;
            // any value amount such as 0.01 gives false.
            viewModel.setNoDiscountApplied(it.discountAmount() == 0.0 && it.itemCount() > 0L && it.valueOfferAmount() == 0.0)

            // The free-delivery animation is hidden first; renderValueStrip restarts it through
            // playBgRays when a strip animation is due.
            binding.lottieFreeDelivery.hide()
            // The strip counter resets when a value offer applies to a non-empty cart, or when
            // both items and value amount are zero. In every other case it grows by one: 3 items
            // with value amount 0.0 adds one, and so do 0 items with value amount 50.0.
            if (it.valueOfferAmount() > 0.0 && it.itemCount() > 0L) {
                viewModel.setStripUpdateCount(0)
                viewModel.setStripAnimated(false)
            } else if (it.itemCount() == 0L && it.valueOfferAmount() == 0.0) {
                viewModel.setStripUpdateCount(0)
                viewModel.setStripAnimated(false)
            } else {
                viewModel.setStripUpdateCount(viewModel.stripUpdateCount() + 1)
            }

            // Concatenates the label resource and the formatted total without a separator, so any
            // spacing must come from the string resource.
            binding.layoutBottomCart.tvCartTotal.text =
                "${getString(R.string.cart_total)}${PriceFormatter.formatAmount(it.cartTotal())}"

            binding.layoutBottomCart.tvItemCount.text = getString(R.string.items, it.itemCount().toInt())
            // The bottom cart bar is shown only when the summary has at least one item.
            binding.layoutBottomCart.clBottomCartLabel.isVisible = !(it.itemCount() == 0L)

            binding.layoutBottomCart.tvSavedAmount.text =
                context?.getString(R.string.you_save, PriceFormatter.formatAmount(it.savedAmount()))
            // The saved-amount row hides only for an exact 0.0, so a tiny remainder such as 0.001
            // still shows it.
            binding.layoutBottomCart.relTotalAmtSaved.isVisible = it.savedAmount() != 0.0
            // The listener is told on every summary with items, not only when the cart changes
            // from empty to non-empty.
            if (it.itemCount() > 0) {
                listener?.onCartNotEmpty()
            }
            // toLong truncates the value amount toward zero, so 149.75 is shown as 149 in the
            // unlocked strip text.
            renderValueStrip(it.valueOffers(), it.valueOfferAmount().toLong())
        })
        // Default-type first-page results. Loading acts only when isLoading() is true: it swaps
        // the list for the shimmer and stops the swipe spinner, so only one progress indicator
        // shows.
        viewModel.offers().observe(this, Observer { dw ->
            when (dw) {
                is Resource.Loading -> {
                    if (dw.isLoading()) {
                        binding.layoutNoOffers.root.hide()
                        binding.emptyContentSpecialOffer.hide()
                        binding.rvSpecialOffer.hide()
                        binding.swipeRefreshOffers.isRefreshing = false
                        binding.progressShimmerSpecialOffer.show()
                    }
                }

                is Resource.Success -> {
                    binding.swipeRefreshOffers.isRefreshing = false
                    binding.progressShimmerSpecialOffer.hide()
                    binding.layoutNoOffers.root.hide()
                    // Only ProductItem rows decide hasProducts, but the whole result, including
                    // non-product rows, goes to the adapter.
                    val result = dw.data()
                    val products = result.filterIsInstance<ProductItem>()

                    viewModel.setHasProducts(products.isNotEmpty())
                    binding.rvSpecialOffer.show()
                    binding.emptyContentSpecialOffer.hide()
                    offerAdapter.submitItems(dw.data())
                }

                is Resource.Error -> {
                    binding.progressShimmerSpecialOffer.hide()
                    binding.swipeRefreshOffers.isRefreshing = false
                    // On error the empty-content view is shown, and tapping its image retries the
                    // same load the retry button uses.
                    binding.emptyContentSpecialOffer.show()
                    binding.rvSpecialOffer.hide()
                    binding.layoutNoOffers.ivNoOffers.setImageResource(R.drawable.ic_no_offers)
                    binding.layoutNoOffers.ivNoOffers.setOnClickListener {
                        refreshOffers()
                    }
                    // handleError comes from the base class. It is called with a retry callback
                    // and then again with an onAction callback that opens CartSheet.
                    handleError(dw.error(), { refreshOffers() })
                    handleError(dw.error(), onAction = {
                        CartSheet().navigate(fragmentContext())
                    })
                }
            }
        })

        // Collection-type first-page results. They follow the same Loading, Success and Error
        // handling as offers(), plus the BOGO category reload below.
        viewModel.collectionOffers().observe(this, Observer { dw ->
            when (dw) {
                is Resource.Loading -> {
                    if (dw.isLoading()) {
                        binding.layoutNoOffers.root.hide()
                        binding.emptyContentSpecialOffer.hide()
                        binding.rvSpecialOffer.hide()
                        binding.swipeRefreshOffers.isRefreshing = false
                        binding.progressShimmerSpecialOffer.show()
                    }
                }

                is Resource.Success -> {
                    binding.swipeRefreshOffers.isRefreshing = false
                    binding.progressShimmerSpecialOffer.hide()
                    binding.layoutNoOffers.root.hide()
                    val result = dw.data()
                    val products = result.filterIsInstance<ProductItem>()

                    viewModel.setHasProducts(products.isNotEmpty())
                    binding.rvSpecialOffer.show()
                    binding.emptyContentSpecialOffer.hide()
                    offerAdapter.submitItems(dw.data())

                    // With no category selected there is nothing to reload, so the pending flag is
                    // cleared.
                    if (viewModel.selectedCategoryId() == StoreDefaults.empty()) {
                        viewModel.setReloadPending(false)
                    }
                    // A category reload runs only for a store-scoped SPECIAL_BOGO_OFFER list with
                    // the flag pending. The flag is cleared right after, so one pending reload
                    // yields exactly one reloadCategoryOffers call. Without a store id, nothing is
                    // reloaded even when the flag is set.
                    val hasStoreID = this@SpecialOfferFragment.storeID != null
                    val isBogoOffer = offerType == "SPECIAL_BOGO_OFFER"
                    val isReLoadEvent = viewModel.isReloadPending()
                    if (hasStoreID && isBogoOffer && isReLoadEvent) {
                        viewModel.reloadCategoryOffers(collectionId)
                        viewModel.setReloadPending(false)
                    }
                }

                is Resource.Error -> {
                    binding.progressShimmerSpecialOffer.hide()
                    binding.swipeRefreshOffers.isRefreshing = false
                    binding.emptyContentSpecialOffer.show()
                    binding.rvSpecialOffer.hide()
                    binding.layoutNoOffers.ivNoOffers.setImageResource(R.drawable.ic_no_offers)
                    binding.layoutNoOffers.ivNoOffers.setOnClickListener {
                        refreshOffers()
                    }
                    handleError(dw.error(), { refreshOffers() })
                    handleError(dw.error(), onAction = {
                        CartSheet().navigate(fragmentContext())
                    })
                }
            }
        })

        // Paging results. Loading shows the small circular indicator instead of the shimmer, so
        // the rows already listed stay visible while the next page loads.
        viewModel.moreOffers().observe(this, Observer { dw ->
            when (dw) {
                is Resource.Loading -> {
                    if (dw.isLoading())
                        binding.progressCircular.visibility = if (dw.isLoading()) View.VISIBLE else View.GONE
                }

                is Resource.Success -> {
                    binding.progressCircular.hide()
                    binding.swipeRefreshOffers.isRefreshing = false
                    binding.progressShimmerSpecialOffer.hide()
                    binding.layoutNoOffers.root.hide()
                    val result = dw.data()
                    val products = result.filterIsInstance<ProductItem>()

                    viewModel.setHasProducts(products.isNotEmpty())
                    binding.rvSpecialOffer.show()
                    binding.emptyContentSpecialOffer.hide()
                    offerAdapter.submitItems(dw.data())

                    // The same one-shot BOGO category reload as in the collection observer, so a
                    // pending reload can also be served by a paging result.
                    if (viewModel.selectedCategoryId() == StoreDefaults.empty()) {
                        viewModel.setReloadPending(false)
                    }
                    val hasStoreID = this@SpecialOfferFragment.storeID != null
                    val isBogoOffer = offerType == "SPECIAL_BOGO_OFFER"
                    val isReLoadEvent = viewModel.isReloadPending()
                    if (hasStoreID && isBogoOffer && isReLoadEvent) {
                        viewModel.reloadCategoryOffers(collectionId)
                        viewModel.setReloadPending(false)
                    }
                }

                is Resource.Error -> {
                    binding.progressCircular.hide()
                    binding.progressShimmerSpecialOffer.hide()
                    binding.swipeRefreshOffers.isRefreshing = false
                    binding.emptyContentSpecialOffer.show()
                    binding.rvSpecialOffer.hide()
                    binding.layoutNoOffers.ivNoOffers.setImageResource(R.drawable.ic_no_offers)
                    binding.layoutNoOffers.ivNoOffers.setOnClickListener {
                        refreshOffers()
                    }
                    // This retry also turns the swipe spinner on before reloading, which the other
                    // two error paths do not do.
                    handleError(dw.error(), {
                        binding.swipeRefreshOffers.isRefreshing = true
                        refreshOffers()
                    })
                    handleError(dw.error(), onAction = {
                        CartSheet().navigate(fragmentContext())
                    })
                }
            }
        })

        // Only Success updates the host toolbar; Loading and Error leave it as it was. The theme
        // flag defaults to false when the preference is absent.
        viewModel.toolbarInfo().observe(this, Observer { dw ->
            when (dw) {
                is Resource.Success -> {
                    navigationListener?.updateToolbar(
                        dw.data().title(),
                        dw.data().subtitle(),
                        dw.data().imageUrl(),
                        sharedPreferences.getBoolean("is_white_theme", false),
                    )
                }
                else -> {}
            }
        })

        // Each reload event from the adapter requests the next page unless a load-more is already
        // running, which keeps concurrent page requests from overlapping. Unlike refreshOffers,
        // paging passes storeID as it is, even when storeName is empty.
        offerAdapter.reloadEvents()
            .subscribe {
                if (offerType == OfferTypeConstants.DEFAULT.value()) {
                    if (!viewModel.isLoadingMore())
                        viewModel.loadMoreOffers(storeID, offerType)
                } else {
                    if (!viewModel.isLoadingMore())
                        viewModel.loadMoreCollectionOffers(storeID, offerType, collectionId)
                }
            }
            .addTo(disposables)

        // Item actions raised by the offer list, keyed by action type
        offerAdapter.interactionEvents()
            .subscribe { event ->
                when (event.type()) {
                    // Both event types need a SpecialBogoOfferUiModel payload, and the hard cast
                    // throws ClassCastException for any other type. Guests are sent to CartSheet,
                    // and nothing is logged or added. Logged-in users get the analytics event,
                    // then addToCart with the event type and the current category name.
                    3008, 3009 -> {
                        if (viewModel.isUserLoggedIn()) {
                            val item = event.payload() as SpecialBogoOfferUiModel
                            Analytics.instance().logEvent(
                                "BogoOffer_AddToCart",
                                mapOf(
                                    "Page" to if (sectionTitle.isEmpty()) "Special_Offer_Listing" else "Offers_Tab_$sectionTitle}",
                                    "Store_id" to item.storeId(),
                                    "Store_Name" to item.storeName(),
                                    "Offer_Name" to item.offerName(),
                                    "saved_amount" to item.discount(),
                                    "total_amount" to item.offerPrice(),
                                ),
                            )
                            viewModel.addToCart(item, event.type(), sectionTitle, viewModel.selectedCategoryName())
                        } else {
                            CartSheet().navigate(fragmentContext())
                        }
                    }
                    // Needs a ValueOfferUiModel payload. Three analytics events are logged before
                    // the store listing opens for the offer's store id.
                    3014 -> {
                        val item = event.payload() as ValueOfferUiModel
                        Analytics.instance().logEvent(
                            "Launch_ShopFront",
                            mapOf(
                                "Page" to "Special_Offer_Listing",
                                "Store id" to item.storeId(),
                                "Store Name" to item.storeName(),
                                "Store type" to item.storeType(),
                            ),
                        )
                        Analytics.instance().logJsonEvent(
                            "Shop Launch",
                            JSONObject().apply {
                                put("Page Name", "Special_Offer_Listing")
                                put("Section Name", "Value Offer")
                                put("Store Id", item.storeId())
                                put("Store Name", item.storeName())
                            },
                        )
                        Analytics.instance().logEvent(
                            "LL_Shop",
                            mapOf(
                                "Page" to "Special_Offer_Listing",
                                "Shop Name" to item.storeName(),
                            ),
                        )

                        StoreListingDestination(item.storeId()).navigate(fragmentContext())
                    }
                    // Needs a SpendOfferUiModel payload. It follows the same analytics and
                    // navigation as 3014, with the same "Value Offer" section name in the JSON
                    // event.
                    3018 -> {
                        val item = event.payload() as SpendOfferUiModel
                        Analytics.instance().logEvent(
                            "Launch_ShopFront",
                            mapOf(
                                "Page" to "Special_Offer_Listing",
                                "Store id" to item.storeId(),
                                "Store Name" to item.storeName(),
                                "Store type" to item.storeType(),
                            ),
                        )
                        Analytics.instance().logJsonEvent(
                            "Shop Launch",
                            JSONObject().apply {
                                put("Page Name", "Special_Offer_Listing")
                                put("Section Name", "Value Offer")
                                put("Store Id", item.storeId())
                                put("Store Name", item.storeName())
                            },
                        )
                        Analytics.instance().logEvent(
                            "LL_Shop",
                            mapOf(
                                "Page" to "Special_Offer_Listing",
                                "Shop Name" to item.storeName(),
                            ),
                        )

                        StoreListingDestination(item.storeId()).navigate(fragmentContext())
                    }
                    // Opens the store listing for a BOGO payload and logs nothing.
                    3030 -> {
                        val item = event.payload() as SpecialBogoOfferUiModel
                        StoreListingDestination(item.storeId()).navigate(fragmentContext())
                    }
                    // Logs a select_content bundle event and a product-viewed event, then opens
                    // product detail with fromSpecialOffer set. The product id is converted with
                    // toString.
                    3035 -> {
                        val item = event.payload() as SpecialBogoOfferUiModel
                        // Category, brand, currency and an index of 1 are fixed strings and values
                        // here, so every selection reports the same ones.
                        val contentBundle = Bundle().apply {
                            putString("item_id", item.itemId())
                            putString("item_name", item.productName())
                            putString("item_category", "unKnown Category")
                            putString("item_variant", StoreDefaults.empty())
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", item.sellingPrice())
                            putString("currency", "INR")
                            putLong("index", 1L)
                        }
                        // The single item bundle is wrapped in a one-element parcelable list under
                        // "items".
                        val bundle = Bundle().apply {
                            putParcelableArrayList("items", arrayListOf(contentBundle))
                            putString("item_list_name", "Special_Offer_Listing")
                        }
                        Analytics.instance().logBundleEvent("select_content", bundle)

                        Analytics.instance().logEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "Special_Offer_Listing",
                                "Product Id" to item.productId(),
                                "Product Name" to item.productName(),
                                "Retail Price" to item.retailPrice(),
                                "Discount name" to item.discount(),
                                "Price" to item.offerPrice(),
                                "Currency" to "INR",
                                "Unit" to StoreDefaults.empty(),
                                "Image" to item.imageUrl(),
                                "Ad" to ProdactunUtils.adLabel(item.isAd()),
                            ),
                        )

                        ProductDetailNavigation(
                            item.storeId(),
                            item.productId().toString(),
                            fromSpecialOffer = true,
                        ).navigate(fragmentContext())
                    }
                    // Needs a BuyGetCategoryOfferUiModel payload. The same event name is logged
                    // three times with different key sets, and all three are logged on every tap.
                    3046 -> {
                        val uiModel = event.payload() as BuyGetCategoryOfferUiModel
                        Analytics.instance().logEvent(
                            "Offer_Category_Clicked",
                            mapOf(
                                "Page" to if (sectionTitle.isEmpty()) "Special_Offer_Listing" else "Offers_Tab_$sectionTitle}",
                                "Category Type" to "Product",
                                "Category" to uiModel.categoryId(),
                            ),
                        )
                        Analytics.instance().logEvent(
                            "Offer_Category_Clicked",
                            mapOf(
                                "Page" to if (sectionTitle.isEmpty()) "Special_Offer_Listing" else "Offers_Tab_$sectionTitle}",
                                "Category Type" to "Product",
                                "Category Name" to uiModel.categoryName(),
                                "Category Id" to uiModel.categoryId(),
                                "Item Count" to StoreDefaults.empty(),
                            ),
                        )
                        Analytics.instance().logEvent(
                            "Offer_Category_Clicked",
                            mapOf(
                                "Page" to if (sectionTitle.isEmpty()) "Special_Offer_Listing" else "Offers_Tab_$sectionTitle}",
                                "Category Type" to "Product",
                                "Category-id" to uiModel.categoryId(),
                                "Category Name" to uiModel.categoryName(),
                            ),
                        )

                        // Tapping the category that is already selected only logs events. A
                        // different id such as "C2" while "C1" is selected updates the id and the
                        // name, then reloads offers for collectionId.
                        if (viewModel.selectedCategoryId() != uiModel.categoryId()) {
                            viewModel.setSelectedCategoryId(uiModel.categoryId())
                            viewModel.setSelectedCategoryName(uiModel.categoryName())

                            viewModel.reloadCategoryOffers(collectionId)
                        }
                    }
                    // A null coupon code copies StoreDefaults.empty(). The analytics event is
                    // logged either way.
                    3047 -> {
                        val coupon = event.payload() as CouponUiModel
                        copyToClipboard(
                            fragmentContext(),
                            coupon.couponCode() ?: StoreDefaults.empty(),
                            "Copied",
                        )
                        Analytics.instance().logEvent(
                            "Coupon_Code_Copied",
                            mapOf(
                                "Page" to "Special_Offer_Listing",
                                "Section" to "Coupons",
                                "Page Section" to "Coupons",
                            ),
                        )
                    }
                    // Clears the stored search query and reloads. The debounced search pipeline
                    // drops empty text, so clearing is only possible through this event.
                    3048 -> {
                        viewModel.setSearchQuery(StoreDefaults.empty())
                        refreshOffers()
                    }
                }
            }.addTo(disposables)
    }

    /**
     * Guests are sent to CartSheet instead of the chat SDK's conversation screen. The application
     * context is passed to that screen.
     */
    private fun openChat() {
        if (viewModel.isUserLoggedIn()) {
            Freshchat.showConversations(fragmentContext().applicationContext)
        } else {
            CartSheet().navigate(fragmentContext())
        }
    }

    /**
     * Here the section title follows "Offers_Tab" with no separator, unlike the "Offers_Tab_"
     * pages used by the item events.
     */
    private fun trackOffersPageLoad() {
        Analytics.instance().logEvent(
            "Offers_Section_Page_Load",
            mapOf("Page" to "Offers_Tab$sectionTitle"),
        )
    }

    /**
     * Picks a strip layout by offer count: 0 hides the strip, 1 shows either the unlocked final
     * message or the initial prompt, 2 shows two fixed slots, and 3 or more switch to a
     * RecyclerView. Every path ends by scheduling hideAnimationsLater.
     */
    private fun renderValueStrip(data: OfferBundle, total: Long) {
        if (data.count() == 0) {
            binding.layoutValueStrip.cvValueUnlockingStrip.hide()
        } else if (data.count() == 1) {
            // A single unlocked offer shows the final message built from the truncated total and
            // the offer title in upper case. For example, 149 and "bonus" render with "BONUS".
            if (data.offers()[0].isUnlocked()) {
                binding.layoutValueStrip.cvValueUnlockingStrip.show()
                binding.layoutValueStrip.valueStrip.hide()
                binding.layoutValueStrip.frameLayoutRecyclerView.hide()
                binding.layoutValueStrip.addItems.show()
                // API levels up to M set the background with the deprecated setter and other
                // levels use the property. Both paths use the same drawable.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    binding.layoutValueStrip.cvValueUnlockingStrip.setBackgroundDrawable(
                        AppCompatResources.getDrawable(
                            fragmentContext(),
                            R.drawable.strip_final,
                        ),
                    )
                } else {
                    binding.layoutValueStrip.cvValueUnlockingStrip.background = ContextCompat.getDrawable(
                        fragmentContext(),
                        R.drawable.strip_final,
                    )
                }
                binding.layoutValueStrip.tvStripFinal.text =
                    getString(R.string.strip_final, PriceFormatter.formatAmount(total), data.offers()[0].title().uppercase())
            } else {
                // A single locked offer uses only slot one; the divider, slot two, the list and
                // the add-items prompt are hidden.
                binding.layoutValueStrip.valueStrip.show()
                binding.layoutValueStrip.verticalLine.hide()
                binding.layoutValueStrip.valueStripItemTwo.hide()
                binding.layoutValueStrip.frameLayoutRecyclerView.hide()
                binding.layoutValueStrip.addItems.hide()
                binding.layoutValueStrip.cvValueUnlockingStrip.show()

                // On API levels up to M the icons are set as view backgrounds, while later levels
                // set them as image content, so the two paths draw them differently.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    binding.layoutValueStrip.cvValueUnlockingStrip.setBackgroundDrawable(
                        AppCompatResources.getDrawable(
                            fragmentContext(),
                            R.drawable.strip_bg,
                        ),
                    )
                    binding.layoutValueStrip.ivOfferOneIcon.setBackgroundDrawable(
                        AppCompatResources.getDrawable(
                            fragmentContext(),
                            ProdactunUtils.offerIconRes(
                                data.offers()[0].offerType(),
                                data.offers()[0].isUnlocked(),
                            ),
                        ),
                    )
                    binding.layoutValueStrip.ivOfferOneStatus.setBackgroundDrawable(
                        AppCompatResources.getDrawable(
                            fragmentContext(),
                            ProdactunUtils.lockIconRes(data.offers()[0].isUnlocked()),
                        ),
                    )
                } else {
                    binding.layoutValueStrip.cvValueUnlockingStrip.background = ContextCompat.getDrawable(
                        fragmentContext(),
                        R.drawable.strip_bg,
                    )
                    binding.layoutValueStrip.ivOfferOneIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragmentContext(),
                            ProdactunUtils.offerIconRes(
                                data.offers()[0].offerType(),
                                data.offers()[0].isUnlocked(),
                            ),
                        ),
                    )
                    binding.layoutValueStrip.ivOfferOneStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragmentContext(),
                            ProdactunUtils.lockIconRes(data.offers()[0].isUnlocked()),
                        ),
                    )
                }

                // Slot one shows the initial-strip text in dark grey while the offer is still
                // locked.
                binding.layoutValueStrip.tvOfferOneTitle.text = getString(R.string.strip_initial)
                binding.layoutValueStrip.tvOfferOneTitle.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.dark_grey,
                    ),
                )
                binding.layoutValueStrip.tvOfferOneName.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.dark_grey,
                    ),
                )
                // If the bold font cannot be loaded, the exception is logged and the view keeps
                // its current typeface.
                try {
                    val fontFamily = ResourcesCompat.getFont(fragmentContext(), R.font.bold)
                    val typeface =
                        Typeface.create(fontFamily, Typeface.NORMAL)
                    binding.layoutValueStrip.tvOfferOneName.typeface = typeface
                } catch (e: Exception) {
                    Analytics.instance().logException(e)
                }
                val displayText = data.offers()[0].title().uppercase()
                binding.layoutValueStrip.tvOfferOneName.text = displayText
                // ProdactunUtils.shouldAnimate decides from preferences and the offer whether the
                // rays play. Otherwise they are made invisible but still take up layout space.
                if (ProdactunUtils.shouldAnimate(sharedPreferences, data.offers()[0])) {
                    playBgRays(1)
                } else {
                    binding.layoutValueStrip.lottieBgRaysOne.invisible()
                }
            }
        } else if (data.count() == 2) {
            // Two offers show both slots and the divider, and hide the list and the add-items
            // prompt.
            binding.layoutValueStrip.cvValueUnlockingStrip.show()
            binding.layoutValueStrip.frameLayoutRecyclerView.hide()
            binding.layoutValueStrip.addItems.hide()

            binding.layoutValueStrip.verticalLine.show()
            binding.layoutValueStrip.valueStripItemTwo.show()
            binding.layoutValueStrip.valueStrip.show()

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                binding.layoutValueStrip.cvValueUnlockingStrip.setBackgroundDrawable(
                    AppCompatResources.getDrawable(
                        fragmentContext(),
                        R.drawable.strip_bg,
                    ),
                )
                binding.layoutValueStrip.ivOfferOneIcon.setBackgroundDrawable(
                    AppCompatResources.getDrawable(
                        fragmentContext(),
                        ProdactunUtils.offerIconRes(
                            data.offers()[0].offerType(),
                            data.offers()[0].isUnlocked(),
                        ),
                    ),
                )
                binding.layoutValueStrip.ivOfferOneStatus.setBackgroundDrawable(
                    AppCompatResources.getDrawable(
                        fragmentContext(),
                        ProdactunUtils.lockIconRes(data.offers()[0].isUnlocked()),
                    ),
                )
                binding.layoutValueStrip.ivOfferTwoIcon.setBackgroundDrawable(
                    AppCompatResources.getDrawable(
                        fragmentContext(),
                        ProdactunUtils.offerIconRes(
                            data.offers()[1].offerType(),
                            data.offers()[1].isUnlocked(),
                        ),
                    ),
                )
                binding.layoutValueStrip.ivOfferTwoStatus.setBackgroundDrawable(
                    AppCompatResources.getDrawable(
                        fragmentContext(),
                        ProdactunUtils.lockIconRes(data.offers()[1].isUnlocked()),
                    ),
                )
            } else {
                binding.layoutValueStrip.cvValueUnlockingStrip.background = ContextCompat.getDrawable(
                    fragmentContext(),
                    R.drawable.strip_bg,
                )
                binding.layoutValueStrip.ivOfferOneIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext(),
                        ProdactunUtils.offerIconRes(
                            data.offers()[0].offerType(),
                            data.offers()[0].isUnlocked(),
                        ),
                    ),
                )
                binding.layoutValueStrip.ivOfferOneStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext(),
                        ProdactunUtils.lockIconRes(data.offers()[0].isUnlocked()),
                    ),
                )
                binding.layoutValueStrip.ivOfferTwoIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext(),
                        ProdactunUtils.offerIconRes(
                            data.offers()[1].offerType(),
                            data.offers()[1].isUnlocked(),
                        ),
                    ),
                )
                binding.layoutValueStrip.ivOfferTwoStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext(),
                        ProdactunUtils.lockIconRes(data.offers()[1].isUnlocked()),
                    ),
                )
            }

            // The remaining amount goes into the text through toString, with no PriceFormatter
            // formatting, unlike the other amounts on this screen.
            binding.layoutValueStrip.tvOfferOneTitle.text = getString(R.string.strip_left, data.offers()[0].remainingAmount().toString())
            binding.layoutValueStrip.tvOfferOneName.text = getString(R.string.strip_offer, data.offers()[0].title())

            // Slot one uses the medium font here; a loading failure is logged and the current
            // typeface is kept.
            try {
                val fontFamily = ResourcesCompat.getFont(fragmentContext(), R.font.medium)
                val typeface =
                    Typeface.create(fontFamily, Typeface.NORMAL)
                binding.layoutValueStrip.tvOfferOneName.typeface = typeface
            } catch (e: Exception) {
                Analytics.instance().logException(e)
            }

            binding.layoutValueStrip.tvOfferTwoTitle.text = getString(R.string.strip_left, data.offers()[1].remainingAmount().toString())
            binding.layoutValueStrip.tvOfferTwoName.text = getString(R.string.strip_offer, data.offers()[1].title())

            // An unlocked first offer gets white and haze text with no rays. A locked one gets
            // dark grey text.
            if (data.offers()[0].isUnlocked()) {
                binding.layoutValueStrip.lottieBgRaysOne.invisible()
                binding.layoutValueStrip.tvOfferOneTitle.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.white,
                    ),
                )
                binding.layoutValueStrip.tvOfferOneName.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.dark_grey_haze,
                    ),
                )
            } else {
                binding.layoutValueStrip.tvOfferOneTitle.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.dark_grey,
                    ),
                )
                binding.layoutValueStrip.tvOfferOneName.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.dark_grey,
                    ),
                )
                // Rays for slot one play only when offer one is locked, offer two is already
                // unlocked and shouldAnimate agrees for offer one. Two locked offers never animate
                // slot one.
                if (data.offers()[1].isUnlocked()) {
                    if (ProdactunUtils.shouldAnimate(sharedPreferences, data.offers()[0])) {
                        playBgRays(1)
                    } else {
                        binding.layoutValueStrip.lottieBgRaysOne.invisible()
                    }
                } else {
                    binding.layoutValueStrip.lottieBgRaysOne.invisible()
                }
            }
            // Slot two is styled on its own state. When it is locked, shouldAnimate for offer two
            // alone decides its rays.
            if (data.offers()[1].isUnlocked()) {
                binding.layoutValueStrip.lottieBgRaysTwo.invisible()
                binding.layoutValueStrip.tvOfferTwoTitle.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.white,
                    ),
                )
                binding.layoutValueStrip.tvOfferTwoName.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.dark_grey_haze,
                    ),
                )
            } else {
                binding.layoutValueStrip.tvOfferTwoTitle.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.dark_grey,
                    ),
                )
                binding.layoutValueStrip.tvOfferTwoName.setTextColor(
                    ContextCompat.getColor(
                        fragmentContext(),
                        R.color.dark_grey,
                    ),
                )
                if (ProdactunUtils.shouldAnimate(sharedPreferences, data.offers()[1])) {
                    playBgRays(2)
                } else {
                    binding.layoutValueStrip.lottieBgRaysTwo.invisible()
                }
            }
        } else {
            // Three or more offers: the last locked one decides the collapsed state and the animation
            val bg: CartItem = data.offers().findLast { !it.isUnlocked() } ?: CartItem.empty()

            // The collapsed flag is read from preferences, with true when the key is absent. A
            // VALUE_OFFER uses a key joined with its offer id, so offer id 42 reads
            // "VALUE_OFFER42". Other types use the type string as the key. When every offer is
            // unlocked, the values come from CartItem.empty().
            val valueOfferCollapsed = if (bg.offerType() == "VALUE_OFFER") {
                sharedPreferences.getBoolean("VALUE_OFFER${bg.offerId()}", true)
            } else {
                sharedPreferences.getBoolean(bg.offerType(), true)
            }

            // A new adapter is built on every cart summary, so the list always reflects the latest
            // offers and collapsed flag.
            val adapter =
                OfferAdapter(data.offers(), valueOfferCollapsed)
            binding.layoutValueStrip.rvValueOffers.adapter = adapter
            // Fewer than five offers get a grid with one column per offer, so 3 offers form a
            // single row of 3. Five or more switch to a horizontally scrolling row.
            binding.layoutValueStrip.rvValueOffers.layoutManager = if (data.count() < 5) {
                GridLayoutManager(context, data.count(), LinearLayoutManager.VERTICAL, false)
            } else {
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                binding.layoutValueStrip.cvValueUnlockingStrip.setBackgroundDrawable(
                    AppCompatResources.getDrawable(
                        fragmentContext(),
                        R.drawable.strip_bg,
                    ),
                )
            } else {
                binding.layoutValueStrip.cvValueUnlockingStrip.background = ContextCompat.getDrawable(
                    fragmentContext(),
                    R.drawable.strip_bg,
                )
            }

            // Only the list container stays visible; the two fixed slots and the add-items prompt
            // are hidden.
            binding.layoutValueStrip.valueStrip.hide()
            binding.layoutValueStrip.addItems.hide()
            binding.layoutValueStrip.frameLayoutRecyclerView.show()
            binding.layoutValueStrip.cvValueUnlockingStrip.show()

            // Type 0 plays neither slot's rays, but playBgRays still restarts the free-delivery
            // animation.
            if (ProdactunUtils.shouldAnimate(sharedPreferences, bg)) {
                playBgRays(0)
            }
        }
        // Runs for every count, including the hidden strip, so each summary schedules another
        // hide.
        hideAnimationsLater()
    }

    /**
     * Type 1 plays slot one's rays, 2 plays slot two's, and any other value plays neither. Every
     * call restarts the free-delivery animation.
     */
    private fun playBgRays(type: Int) {
        when (type) {
            1 -> {
                binding.layoutValueStrip.lottieBgRaysOne.show()
                binding.layoutValueStrip.lottieBgRaysOne.playAnimation()
            }
            2 -> {
                binding.layoutValueStrip.lottieBgRaysTwo.show()
                binding.layoutValueStrip.lottieBgRaysTwo.playAnimation()
            }
            else -> {}
        }
        // Cancelling and resetting progress to 0 makes the animation start from its first frame,
        // even if it was mid-play.
        if (binding.lottieFreeDelivery.isAnimating) {
            binding.lottieFreeDelivery.cancelAnimation()
        }
        binding.lottieFreeDelivery.setProgress(0f)
        binding.lottieFreeDelivery.show()
        binding.lottieFreeDelivery.playAnimation()
    }

    /**
     * Each call posts its own runnable on the main thread after 4000 ms, and nothing here cancels
     * an earlier one. Renders at 0 s and 1 s therefore hide the animations at 4 s and again at 5
     * s, so an animation started at 1 s is cut after 3 s.
     */
    private fun hideAnimationsLater() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.lottieFreeDelivery.cancelAnimation()
            binding.lottieFreeDelivery.hide()
            // invisible keeps the ray views in the layout, so hiding them does not shift the strip
            // contents.
            binding.layoutValueStrip.lottieBgRaysOne.invisible()
            binding.layoutValueStrip.lottieBgRaysTwo.invisible()
        }, 4000)
    }

    companion object {

        /**
         * Every value may be null. For offer type, collection id, sub-collection id and title, a
         * null is replaced by the lazy defaults when read. A null store id or store name stays
         * null, which hides the store chip and drops store scoping from first-page loads.
         */
        fun newInstance(
            storeID: String?,
            storeName: String?,
            collectionId: String?,
            subCollectionId: String?,
            offerType: String?,
            offerSectionTitle: String?,
        ): SpecialOfferFragment {
            val fragment = SpecialOfferFragment()
            // The keys must match the strings read by the lazy fields and readArguments, or the
            // defaults apply.
            fragment.arguments = bundleOf(
                "store-id" to storeID,
                "store-name" to storeName,
                "collection-id" to collectionId,
                "sub-collection-id" to subCollectionId,
                "offer-type" to offerType,
                "offer-section-title" to offerSectionTitle,
            )
            return fragment
        }
    }
}
