/*
 * Drives a store-scoped product search screen: typed text goes through an 800 ms reactive chain
 * into the view model as a suggestion request, while keyboard submit and suggestion taps run a
 * full search. Suggestion and search results arrive as UiState LiveData, and both render into one
 * RecyclerView adapter with a progress bar and an empty view. Adapter click events are routed by
 * integer type to analytics, navigation destinations or cart, variant and offer calls on the view
 * model. A cart-summary observer, set up with the options menu, updates the bottom cart bar, the
 * menu badge and a value-unlock strip whose Lottie views are reset 4 seconds after each update.
 * onViewCreated must read the arguments into the view model before the listeners, observers and
 * the restored term use them, and onResume and onPause call startTimer and stopTimer around a
 * self-reposting 1-second runnable that redraws timed rows.
 */
package com.symelor.stores.shopElasticSearch.view

import android.content.Context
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
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelor.data.comboOffer.uiModel.BogoOfferCompactUiModel
import com.symelor.data.elasticSearch.uiModels.ElasticSearchFilterUiModel
import com.symelor.data.elasticSearch.uiModels.ElasticSearchProductUiModel
import com.symelor.data.elasticSearch.uiModels.ElasticSearchSuggestionUiModel
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.sharedui.adapter.entities.exclusiveOfferEntity.ExclusiveOfferSingleUiModel
import com.symelor.stores.shopElasticSearch.uiModel.ShopSearchCreateCustomProductUiModel
import io.sentry.android.core.SentryLogcatAdapter
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.AnalyticsManager
import unnamed.CartDestination
import unnamed.ClearCartDestination
import unnamed.Colors
import unnamed.CustomProductDestination
import unnamed.Drawables
import unnamed.ElasticSearchFilter
import unnamed.FilterSheetHost
import unnamed.FlashSaleDestination
import unnamed.Fonts
import unnamed.Layouts
import unnamed.PriceFormatter
import unnamed.ProductDetailDestination
import unnamed.SchedulerProvider
import unnamed.SearchLandingDestination
import unnamed.SharedStrings
import unnamed.ShopElasticSearchAdapter
import unnamed.ShopElasticSearchBinding
import unnamed.ShopElasticSearchViewModel
import unnamed.ShopElasticSearchViewModelFactory
import unnamed.StoresComponentProvider
import unnamed.Strings
import unnamed.TimedItem
import unnamed.TimerRefreshHost
import unnamed.UiState
import unnamed.UnknownInteractionException
import unnamed.ValueUnlockAdapter
import unnamed.ValueUnlockInfo
import unnamed.ValueUnlockItem
import unnamed.ViewIds
import unnamed.adLabel
import unnamed.b5b
import app.ui.util.clearText
import app.extensions.getEmptyString as emptyString
import unnamed.ete
import app.ui.util.gone
import unnamed.hide
import app.ui.util.hideKeyboard
import unnamed.i
import unnamed.lockIconRes
import unnamed.onKeyboardSubmit
import unnamed.onTextChanged
import unnamed.shouldAnimateUnlock
import app.ui.util.showKeyboard
import unnamed.valueIconRes
import unnamed.vc2
import app.ui.util.visible

class ShopElasticSearchFragment : BaseFragment(), TimerRefreshHost {

    /**
     * Assigned in onCreateView; any code that touches it before then or after the view is gone
     * fails on the lateinit access.
     */
    private lateinit var binding: ShopElasticSearchBinding

    /**
     * Set only when the attaching context implements FilterSheetHost and cleared in onDetach;
     * while it is null, filter clicks log analytics but open nothing.
     */
    private var shopHost: FilterSheetHost? = null

    override val screenName = "ElasticSearchFragment"
    private val component by lazy { StoresComponentProvider.shopElasticSearchComponent() }
    private val layoutId = Layouts.fragmentShopElasticSearch
    /**
     * Takes text from the search field's change listener; the chain built in setupSearchInput
     * turns it into suggestion fetches.
     */
    private val searchSubject: ete<String> by lazy { b5b.H<String>() }
    private val searchAdapter by lazy { ShopElasticSearchAdapter() }
    /**
     * Main-looper handler returned by timerHandler, so the timer runnable and its reposts run on
     * the UI thread where adapter notifications are allowed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Redraws timed rows and then posts itself again 1000 ms later, so once started it keeps
     * running once a second until it is removed from the handler.
     */
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            refreshTimerItems()
            timerHandler().postDelayed(this, 1000L)
        }
    }
    private val disposables by lazy { vc2() }

    @Inject
    lateinit var vmf: ShopElasticSearchViewModelFactory

    @Inject
    lateinit var scheduler: SchedulerProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The factory lambda reads the injected vmf, so the view model must not be touched before
     * onAttach has run injection.
     */
    private val viewModel: ShopElasticSearchViewModel by viewModels { vmf }

    override val layoutResId: Int get() = layoutId


    override fun timerRunnable(): Runnable = refreshRunnable

    override fun timerHandler(): Handler = handler

    /**
     * The timer stops while the screen is paused, so timed rows are not redrawn in the background.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
        binding.etShopElasticSearch.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
        binding.etShopElasticSearch.showKeyboard()
    }

    /**
     * Entry point for the host screen to pass back the filter chosen in the sheet opened by the
     * filter click branch.
     */
    fun applyFilter(filter: ElasticSearchFilter) {
        viewModel.applyFilter(filter)
    }

    /**
     * Puts a term already held by the view model back into the field, for example after the view
     * is recreated, and always asks for suggestions, even when the term is empty.
     */
    private fun restoreSearchTerm() = viewModel.apply {
        if (getSearchTerm().isNotEmpty()) {
            binding.etShopElasticSearch.setText(getSearchTerm())
            // Puts the cursor after the restored text; for "milk" the selection index is 4.
            binding.etShopElasticSearch.setSelection(getSearchTerm().length)
        }
        fetchSuggestions()
    }

    /**
     * All three arguments are required: a missing key throws RuntimeException with the view model
     * half-filled. newInstance always sets all three, and an empty string passes the check.
     */
    private fun readArguments() = viewModel.apply {
        setStoreId(arguments?.getString(ARG_STORE_ID) ?: throw RuntimeException("storeId not invoked"))
        setStoreName(arguments?.getString(ARG_STORE_NAME) ?: throw RuntimeException("storeName not invoked"))
        setSearchTerm(arguments?.getString(ARG_SEARCH_TERM) ?: throw RuntimeException("searchTerm not invoked"))
    }

    /**
     * Both the suggestion and the search state render into the same adapter, so whichever state
     * updates last decides what the list shows.
     */
    private fun observeSearchStates() {
        // A refresh request from the adapter reruns the view model's current request.
        searchAdapter.refreshEvents().subscribe {
            viewModel.refresh()
        }.i(disposables)
        viewModel.suggestionState().observe(viewLifecycleOwner) { state ->
            if (state is UiState.Loading) {
                // While loading, the list is hidden and the progress bar shown; a Loading with
                // isLoading false shows the list again and hides the bar.
                binding.rvElasticSearch.isVisible = !state.isLoading
                binding.pbElasticSearch.isVisible = state.isLoading
                binding.emptyView.gone()
            } else if (state is UiState.Success) {
                binding.pbElasticSearch.gone()
                // An empty result hides the list and shows the empty view instead of submitting an
                // empty list.
                if (state.data.isNotEmpty()) {
                    binding.rvElasticSearch.visible()
                    searchAdapter.submitItems(state.data)
                    binding.emptyView.gone()
                } else {
                    binding.rvElasticSearch.gone()
                    binding.emptyView.visible()
                }
            } else if (state is UiState.Error) {
                binding.pbElasticSearch.gone()
                binding.rvElasticSearch.gone()
                binding.emptyView.gone()
                // On error all three views are hidden, so nothing but what handleError shows is
                // left on screen.
                handleError(state.error)
            }
        }
        viewModel.searchState().observe(viewLifecycleOwner) { state ->
            if (state is UiState.Loading) {
                binding.rvElasticSearch.isVisible = !state.isLoading
                binding.pbElasticSearch.isVisible = state.isLoading
                binding.emptyView.gone()
            } else if (state is UiState.Success) {
                // The keyboard closes only for full search results, not for suggestions, so the
                // user can keep typing while suggestions update.
                binding.etShopElasticSearch.hideKeyboard()
                binding.pbElasticSearch.gone()
                if (state.data.isNotEmpty()) {
                    binding.rvElasticSearch.visible()
                    searchAdapter.submitItems(state.data)
                    binding.emptyView.gone()
                } else {
                    binding.rvElasticSearch.gone()
                    binding.emptyView.visible()
                }
            } else if (state is UiState.Error) {
                binding.pbElasticSearch.gone()
                binding.rvElasticSearch.gone()
                binding.emptyView.gone()
                // Unlike the suggestion error, this one passes an action that opens
                // ClearCartDestination tagged "Shop_Search", but only when the second value it
                // gets is non-null.
                handleError(state.error, onErrorAction = { storeId, s, _, clearString ->
                    if (s != null) {
                        ClearCartDestination(storeId, s, clearString, "Shop_Search").navigate(hostContext())
                    }
                })
            }
        }
    }

    /**
     * Wires the search field, the clear button, the bottom cart bar and the text-to-suggestion
     * chain, then attaches the adapter to the RecyclerView.
     */
    private fun setupSearchInput() {
        // Taps anywhere on the container are forwarded to the edit text, so the whole bar acts as
        // the input.
        binding.searchBarContainer.setOnClickListener {
            binding.etShopElasticSearch.performClick()
            binding.etShopElasticSearch.requestFocus()
        }
        binding.etShopElasticSearch.onTextChanged {
            // The clear icon shows only for non-blank text; "   " counts as blank and hides it.
            binding.ivClear.isVisible = !it.isBlank()
            // Text reaches searchSubject only while auto-search is enabled; the suggestion-click
            // branch turns it off so that its own edits don't start a fetch.
            if (!it.isBlank() && viewModel.isAutoSearchEnabled()) {
                searchSubject.g(it)
            }
        }
        binding.ivClear.setOnClickListener {
            AnalyticsManager.get().logEvent(
                "ShopSearch_ClearClicked",
                mapOf("Page" to "Shop_Search")
            )
            // Clears the field and reopens the keyboard; blank text is not pushed to
            // searchSubject, so no suggestion fetch is started by this.
            binding.etShopElasticSearch.setText(emptyString())
            binding.etShopElasticSearch.showKeyboard()
        }
        // Keyboard submit stores the whole field text and runs a full search, without the
        // 3-character minimum used for suggestions.
        binding.etShopElasticSearch.onKeyboardSubmit {
            viewModel.setSearchTerm(binding.etShopElasticSearch.text.toString())
            AnalyticsManager.get().logEvent(
                "ShopSearch_KeyboardSubmit",
                mapOf(
                    "Page" to "Shop_Search",
                    "Search_Term" to viewModel.getSearchTerm()
                )
            )
            viewModel.search()
            binding.etShopElasticSearch.hideKeyboard()
        }
        binding.layoutBottomCart.clBottomCartLabel.setOnClickListener {
            AnalyticsManager.get().logEvent(
                "BottomCartButton_Clicked",
                mapOf("Page" to "Shop_Search")
            )
            CartDestination().navigate(hostContext())
        }
        // The chain is given 800 ms and the background scheduler, and its predicate lambda lets
        // through only terms with at least MIN_CHAR_FOR_SEARCH (3) characters, so "ap" passes
        // nothing and "app" can reach the subscriber.
        searchSubject.f(800L, TimeUnit.MILLISECONDS)
            .o(scheduler.background())
            .A(scheduler.background())
            .k { it.length >= MIN_CHAR_FOR_SEARCH }
            .subscribe({
                // Stores the term before fetching so that fetchSuggestions and later full searches
                // use the latest text.
                viewModel.setSearchTerm(it)
                viewModel.fetchSuggestions()
            }, {
                // Errors in the chain are only logged to Sentry under this screen's tag.
                SentryLogcatAdapter.e(screenTag(), "error", it)
            })
            .i(disposables)
        // Attached only after the listeners are wired and before the state observers in
        // onViewCreated start submitting items.
        searchAdapter.attachTo(binding.rvElasticSearch)
    }

    /**
     * Tells the adapter to redraw each row that is a TimedItem; for items [A, Timed, B, Timed]
     * positions 1 and 3 are notified.
     */
    private fun refreshTimerItems() {
        // Assumes the adapter already has an item list; the timer only starts in onResume, after
        // onViewCreated attached the adapter.
        val items = searchAdapter.items()!!
        items.filterIsInstance<TimedItem>()
            .forEach { searchAdapter.notifyItemChanged(items.indexOf(it)) }
    }

    /**
     * Also the place where the cart summary is observed and first fetched, so the bottom bar and
     * strip update only once the menu has been built.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The cart action view can be absent, so every use of cartView is null-safe and badge
        // updates are skipped without it.
        val cartView = menu.findItem(ViewIds.menuCart).actionView
        cartView?.setOnClickListener {
            openCart()
        }
        // Observed with the fragment itself as owner, unlike the search states, which use
        // viewLifecycleOwner.
        viewModel.cartSummary().observe(this) { summary ->
            viewModel.setRemainingAmount(summary.remainingAmount)
            // Free delivery counts as unlocked only with zero delivery charge, at least one item
            // and nothing left to spend; 3 items, charge 0.0 and remaining 0.0 gives true.
            viewModel.setFreeDeliveryUnlocked(
                summary.deliveryCharge == 0.0 && summary.itemCount > 0L && summary.remainingAmount == 0.0
            )
            // The free-delivery animation is hidden on every summary; playUnlockAnimation may show
            // it again from showValueUnlockStrip below.
            binding.lottieFreeDelivery.gone()
            // The check counter resets when money is still needed for a non-empty cart or when the
            // cart is empty with nothing remaining; any other summary increments it, for example 2
            // items with 0.0 remaining goes from 0 to 1.
            if (summary.remainingAmount > 0.0 && summary.itemCount > 0L || summary.itemCount == 0L && summary.remainingAmount == 0.0) {
                viewModel.setFreeDeliveryCheckCount(0)
                viewModel.setShowFreeDelivery(false)
            } else {
                viewModel.setFreeDeliveryCheckCount(viewModel.getFreeDeliveryCheckCount() + 1)
            }
            // The cart total label is the cartTotal string followed directly by the formatted
            // amount.
            binding.layoutBottomCart.tvCartTotal.text =
                getString(Strings.cartTotal) + PriceFormatter.format(summary.totalAmount)
            binding.layoutBottomCart.tvItemCount.text =
                getString(Strings.itemsCount, summary.itemCount.toInt())
            // The bottom cart bar shows only for a non-empty cart, and the saved-amount row only
            // when something was saved.
            binding.layoutBottomCart.clBottomCartLabel.isVisible = summary.itemCount != 0L
            binding.layoutBottomCart.tvTotalAmtSaved.text =
                hostContext().getString(SharedStrings.totalSaved, PriceFormatter.format(summary.totalSaved))
            binding.layoutBottomCart.relTotalAmtSaved.isVisible = summary.totalSaved != 0.0
            // The remaining amount is cut to a whole number here, so 149.75 is passed as 149.
            showValueUnlockStrip(summary.valueUnlockInfo, summary.remainingAmount.toLong())
            // An empty cart hides the badge and stops here, after the bar and strip have already
            // been updated.
            if (summary.itemCount == 0L) {
                cartView?.findViewById<View>(ViewIds.tvCartCount)?.gone()
                return@observe
            }
            cartView?.findViewById<View>(ViewIds.tvCartCount)?.visible()
            // The badge pads to two digits: 7 items show as "07" and 12 as "12".
            cartView?.findViewById<TextView>(ViewIds.tvCartCount)?.text =
                DecimalFormat("00").format(summary.itemCount)
        }
        // Requested after the observer exists, so the first summary updates the menu that was just
        // built.
        viewModel.fetchCartSummary()
    }

    private fun openCart() = CartDestination().navigate(hostContext())

    /**
     * Routes each adapter click by its integer type; any type without a branch throws
     * UnknownInteractionException inside the subscriber, so a new adapter event type needs a
     * branch here.
     */
    private fun observeItemClicks() {
        searchAdapter.clickEvents().subscribe { event ->
            when (event.type) {
                402 -> {
                    val model = event.data as ShopSearchCreateCustomProductUiModel
                    AnalyticsManager.get().logEvent(
                        "Launch_CustomProductCreation_BottomSheet",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Store id" to viewModel.getStoreId(),
                            "Store Name" to viewModel.getStoreName()
                        )
                    )
                    // Opens custom product creation for this store with the product text carried
                    // by the clicked row.
                    CustomProductDestination(viewModel.getStoreId(), productText = model.productText)
                        .navigate(hostContext())
                }
                3015 -> {
                    val product = event.data as ElasticSearchProductUiModel
                    // With no store id, the click is dropped before any analytics or navigation.
                    if (viewModel.getStoreId().isEmpty()) {
                        return@subscribe
                    }
                    val item = event.data as ElasticSearchProductUiModel
                    val itemBundle = Bundle()
                    itemBundle.putString("item_id", item.variant.id)
                    itemBundle.putString("item_name", item.name)
                    itemBundle.putString("item_category", "unKnown Category")
                    itemBundle.putString("item_variant", item.variant.unit)
                    itemBundle.putString("item_brand", "unKnown Brand")
                    itemBundle.putDouble("price", item.variant.retailPrice)
                    itemBundle.putString("currency", "INR")
                    // A one-item list is logged with a fixed index of 1, whatever the row's
                    // position in the list.
                    itemBundle.putLong("index", 1L)
                    val items = ArrayList<Bundle>()
                    items.add(itemBundle)
                    val params = Bundle()
                    params.putParcelableArrayList("items", items)
                    params.putString("item_list_name", "Shop_Search")
                    // The bundle event and the map event below are both logged before navigating
                    // to the product detail for the clicked variant.
                    AnalyticsManager.get().logBundleEvent("select_content", params)
                    AnalyticsManager.get().logEvent(
                        "LL_Product_Viewed",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Product Id" to item.variant.id,
                            "Product Name" to item.name,
                            "Retail Price" to item.variant.retailPrice,
                            "Discount name" to item.variant.discountName,
                            "Price" to item.variant.price,
                            "Currency" to "INR",
                            "Unit" to item.variant.unit,
                            "Image" to item.image,
                            "Ad" to adLabel(item.variant.adType)
                        )
                    )
                    ProductDetailDestination(viewModel.getStoreId(), product.variant.id).navigate(hostContext())
                }
                // Logs the tap and opens the flash sale screen for the offer's product id.
                3023 -> {
                    val offer = event.data as ExclusiveOfferSingleUiModel
                    AnalyticsManager.get().logEvent(
                        "HomePageFlashSale_Buy",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Product_Name" to offer.productName,
                            "Product_id" to offer.productId,
                            "Quantity" to offer.quantity
                        )
                    )
                    FlashSaleDestination(offer.productId).navigate(hostContext())
                }
                // Opens the search landing screen with the term currently stored in the view
                // model.
                12002 -> SearchLandingDestination(searchTerm = viewModel.getSearchTerm()).navigate(hostContext())
                3001 -> {
                    val suggestion = event.data as ElasticSearchSuggestionUiModel
                    // Auto-search is off while the field is rewritten, so the change listener does
                    // not push the suggestion into searchSubject; it is turned back on before the
                    // full search runs.
                    viewModel.setAutoSearchEnabled(false)
                    binding.etShopElasticSearch.clearText()
                    binding.etShopElasticSearch.append(suggestion.text)
                    viewModel.setSearchTerm(suggestion.text)
                    viewModel.setAutoSearchEnabled(true)
                    AnalyticsManager.get().logEvent(
                        "ShopSearch_SuggestionClicked",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Search_Term" to viewModel.getSearchTerm()
                        )
                    )
                    // Runs the full search directly instead of waiting for the 800 ms suggestion
                    // chain.
                    viewModel.search()
                }
                3002 -> {
                    val filter = event.data as ElasticSearchFilterUiModel
                    AnalyticsManager.get().logEvent(
                        "FilterBottomSheet_Launched",
                        mapOf("Page" to "Shop_Search")
                    )
                    // Does nothing beyond the analytics event when the context is not a
                    // FilterSheetHost.
                    shopHost?.openFilterSheet(filter)
                }
                // These two branches differ only in the last argument, 4001 or 4002; the event
                // type is passed along as well.
                3004 -> viewModel.updateCart(event.data as ElasticSearchProductUiModel, event.type, 4001)
                3005 -> viewModel.updateCart(event.data as ElasticSearchProductUiModel, event.type, 4002)
                3008 -> {
                    val suggestion = event.data as ElasticSearchSuggestionUiModel
                    AnalyticsManager.get().logEvent(
                        "ShopSearch_SuggestionArrowClicked",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Search_Term" to suggestion.text
                        )
                    )
                    // Unlike the suggestion tap, auto-search stays on here, so this edit can feed
                    // searchSubject and lead to new suggestions rather than a search.
                    binding.etShopElasticSearch.clearText()
                    binding.etShopElasticSearch.append(suggestion.text)
                }
                3009 -> {
                    // The payload is a Pair of any types; both parts are turned into strings with
                    // toString for changeVariant.
                    val variant = event.data as Pair<*, *>
                    AnalyticsManager.get().logEvent(
                        "ShopSearch_ProductVariantChange",
                        mapOf("Page" to "Shop_Search")
                    )
                    viewModel.changeVariant(variant.first.toString(), variant.second.toString())
                }
                10001 -> {
                    val offer = event.data as BogoOfferCompactUiModel
                    AnalyticsManager.get().logEvent(
                        "BogoOffer_AddToCart",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Store id" to offer.storeId,
                            "Store Name" to offer.storeName,
                            "Product_Name" to offer.productName,
                            "Product_id" to offer.productId
                        )
                    )
                    // Both offer branches log the same event name; they differ only in the last
                    // argument, 4001 here and 4002 below.
                    viewModel.addBogoOfferToCart(offer, event.type, 4001)
                }
                10002 -> {
                    val offer = event.data as BogoOfferCompactUiModel
                    AnalyticsManager.get().logEvent(
                        "BogoOffer_AddToCart",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Store id" to offer.storeId,
                            "Store Name" to offer.storeName,
                            "Product_Name" to offer.productName,
                            "Product_id" to offer.productId
                        )
                    )
                    viewModel.addBogoOfferToCart(offer, event.type, 4002)
                }
                else -> throw UnknownInteractionException("un-known click interaction")
            }
        }.i(disposables)
    }

    /**
     * All subscriptions made in setupSearchInput and the observe methods are kept in disposables
     * and handled here when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.e()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmf, scheduler and sharedPreferences are set
        // before any later lifecycle step reads them.
        component.inject(this)
        super.onAttach(context)
        // The host is kept only if the attaching context implements FilterSheetHost; no error is
        // raised otherwise.
        if (context is FilterSheetHost) {
            shopHost = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        shopHost = null
    }

    /**
     * The view comes from the generated binding, which must be assigned here before onViewCreated
     * uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ShopElasticSearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Must run first: the click handlers and searches read the store id and search term that
        // this copies into the view model.
        readArguments()
        setupSearchInput()
        observeSearchStates()
        observeItemClicks()
        // Runs last, after the adapter is attached and the state observers exist, since it sets
        // the field text and starts a suggestion fetch.
        restoreSearchTerm()
    }

    /**
     * Picks one of five strip layouts from info.count and the items' lock flags, then always
     * schedules the animation reset, even when the strip is hidden.
     */
    private fun showValueUnlockStrip(info: ValueUnlockInfo, amount: Long) {
        when {
            // No items hides the whole strip.
            info.count == 0 -> binding.layoutValueUnlocking.cvValueUnlockingStrip.gone()
            // A single locked item shows only the "add items" prompt, built from the whole-number
            // remaining amount and the item's title in upper case.
            info.count == 1 && info.items[0].isLocked -> {
                binding.layoutValueUnlocking.apply {
                    cvValueUnlockingStrip.visible()
                    valueStrip.gone()
                    frameLayoutRecyclerView.gone()
                    addItems.visible()
                    // SDK 23 and below use the deprecated setBackgroundDrawable with
                    // AppCompatResources; newer versions set the background property.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            AppCompatResources.getDrawable(hostContext(), Drawables.bgValueStripLocked)
                        )
                    } else {
                        cvValueUnlockingStrip.background =
                            ContextCompat.getDrawable(hostContext(), Drawables.bgValueStripLocked)
                    }
                    tvAddItems.text = getString(
                        Strings.addItemsToUnlock,
                        PriceFormatter.format(amount),
                        info.items[0].title.uppercase(Locale.ROOT)
                    )
                }
            }
            // A single unlocked item shows one strip slot with the unlocked text colour and
            // primary font, and may play the rays for slot one.
            info.count == 1 && !info.items[0].isLocked -> {
                binding.layoutValueUnlocking.apply {
                    valueStrip.visible()
                    verticalLine.gone()
                    valueStripItemTwo.gone()
                    frameLayoutRecyclerView.gone()
                    addItems.gone()
                    cvValueUnlockingStrip.visible()
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            AppCompatResources.getDrawable(hostContext(), Drawables.bgValueStrip)
                        )
                        ivItemOneOffer.setBackgroundDrawable(
                            AppCompatResources.getDrawable(
                                hostContext(),
                                valueIconRes(info.items[0].type, info.items[0].isLocked)
                            )
                        )
                        ivItemOneStatus.setBackgroundDrawable(
                            AppCompatResources.getDrawable(hostContext(), lockIconRes(info.items[0].isLocked))
                        )
                    } else {
                        cvValueUnlockingStrip.background =
                            ContextCompat.getDrawable(hostContext(), Drawables.bgValueStrip)
                        ivItemOneOffer.setImageDrawable(
                            ContextCompat.getDrawable(
                                hostContext(),
                                valueIconRes(info.items[0].type, info.items[0].isLocked)
                            )
                        )
                        ivItemOneStatus.setImageDrawable(
                            ContextCompat.getDrawable(hostContext(), lockIconRes(info.items[0].isLocked))
                        )
                    }
                    tvItemOneTitle.text = getString(Strings.unlocked)
                    tvItemOneTitle.setTextColor(ContextCompat.getColor(hostContext(), Colors.unlockedText))
                    tvItemOneValue.setTextColor(ContextCompat.getColor(hostContext(), Colors.unlockedText))
                    // A failing font lookup is logged and the text keeps its previous typeface, so
                    // the strip still renders.
                    try {
                        tvItemOneValue.typeface =
                            Typeface.create(ResourcesCompat.getFont(hostContext(), Fonts.primary), Typeface.NORMAL)
                    } catch (e: Exception) {
                        AnalyticsManager.get().logException(e)
                    }
                    tvItemOneValue.text = info.items[0].title.uppercase(Locale.ROOT)
                    // Whether the unlock plays is left to shouldAnimateUnlock with the stored
                    // preferences; otherwise the slot's rays stay hidden.
                    if (shouldAnimateUnlock(sharedPreferences, info.items[0])) {
                        playUnlockAnimation(1)
                    } else {
                        lottieBgRaysOne.hide()
                    }
                }
            }
            // Two items fill both slots with the threshold and title, colour each by its own lock
            // flag, and decide the animations separately.
            info.count == 2 -> {
                binding.layoutValueUnlocking.apply {
                    frameLayoutRecyclerView.gone()
                    addItems.gone()
                    verticalLine.visible()
                    valueStripItemTwo.visible()
                    valueStrip.visible()
                    cvValueUnlockingStrip.visible()
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            AppCompatResources.getDrawable(hostContext(), Drawables.bgValueStrip)
                        )
                        ivItemOneOffer.setBackgroundDrawable(
                            AppCompatResources.getDrawable(
                                hostContext(),
                                valueIconRes(info.items[0].type, info.items[0].isLocked)
                            )
                        )
                        ivItemOneStatus.setBackgroundDrawable(
                            AppCompatResources.getDrawable(hostContext(), lockIconRes(info.items[0].isLocked))
                        )
                        ivItemTwoOffer.setBackgroundDrawable(
                            AppCompatResources.getDrawable(
                                hostContext(),
                                valueIconRes(info.items[1].type, info.items[1].isLocked)
                            )
                        )
                        ivItemTwoStatus.setBackgroundDrawable(
                            AppCompatResources.getDrawable(hostContext(), lockIconRes(info.items[1].isLocked))
                        )
                    } else {
                        cvValueUnlockingStrip.background =
                            ContextCompat.getDrawable(hostContext(), Drawables.bgValueStrip)
                        ivItemOneOffer.setImageDrawable(
                            ContextCompat.getDrawable(
                                hostContext(),
                                valueIconRes(info.items[0].type, info.items[0].isLocked)
                            )
                        )
                        ivItemOneStatus.setImageDrawable(
                            ContextCompat.getDrawable(hostContext(), lockIconRes(info.items[0].isLocked))
                        )
                        ivItemTwoOffer.setImageDrawable(
                            ContextCompat.getDrawable(
                                hostContext(),
                                valueIconRes(info.items[1].type, info.items[1].isLocked)
                            )
                        )
                        ivItemTwoStatus.setImageDrawable(
                            ContextCompat.getDrawable(hostContext(), lockIconRes(info.items[1].isLocked))
                        )
                    }
                    // Threshold and title are formatted into the shopForAmount and offerTitle
                    // strings for each slot.
                    tvItemOneTitle.text = getString(Strings.shopForAmount, info.items[0].threshold.toString())
                    tvItemOneValue.text = getString(Strings.offerTitle, info.items[0].title)
                    try {
                        tvItemOneValue.typeface =
                            Typeface.create(ResourcesCompat.getFont(hostContext(), Fonts.secondary), Typeface.NORMAL)
                    } catch (e: Exception) {
                        AnalyticsManager.get().logException(e)
                    }
                    tvItemTwoTitle.text = getString(Strings.shopForAmount, info.items[1].threshold.toString())
                    tvItemTwoValue.text = getString(Strings.offerTitle, info.items[1].title)

                    // A locked first slot never animates and takes the locked colours.
                    if (info.items[0].isLocked) {
                        lottieBgRaysOne.hide()
                        tvItemOneTitle.setTextColor(ContextCompat.getColor(hostContext(), Colors.lockedTitle))
                        tvItemOneValue.setTextColor(ContextCompat.getColor(hostContext(), Colors.lockedValue))
                    } else {
                        tvItemOneTitle.setTextColor(ContextCompat.getColor(hostContext(), Colors.unlockedText))
                        tvItemOneValue.setTextColor(ContextCompat.getColor(hostContext(), Colors.unlockedText))
                        // The first slot's rays play only when it is unlocked and the second is
                        // still locked; with both unlocked only the second slot may animate.
                        if (info.items[1].isLocked) {
                            if (shouldAnimateUnlock(sharedPreferences, info.items[0])) {
                                playUnlockAnimation(1)
                            } else {
                                lottieBgRaysOne.hide()
                            }
                        } else {
                            lottieBgRaysOne.hide()
                        }
                    }
                    // The second slot's rays depend only on its own lock flag and
                    // shouldAnimateUnlock.
                    if (info.items[1].isLocked) {
                        lottieBgRaysTwo.hide()
                        tvItemTwoTitle.setTextColor(ContextCompat.getColor(hostContext(), Colors.lockedTitle))
                        tvItemTwoValue.setTextColor(ContextCompat.getColor(hostContext(), Colors.lockedValue))
                    } else {
                        tvItemTwoTitle.setTextColor(ContextCompat.getColor(hostContext(), Colors.unlockedText))
                        tvItemTwoValue.setTextColor(ContextCompat.getColor(hostContext(), Colors.unlockedText))
                        if (shouldAnimateUnlock(sharedPreferences, info.items[1])) {
                            playUnlockAnimation(2)
                        } else {
                            lottieBgRaysTwo.hide()
                        }
                    }

                }
            }
            else -> {
                // Three or more items (any count not matched above) go into a list, and the last
                // unlocked item decides visibility and animation; with none unlocked,
                // ValueUnlockItem.empty() is used.
                var selectedItem: ValueUnlockItem = ValueUnlockItem.empty()
                // the last unlocked item decides the strip state
                if (info.items.any { !it.isLocked }) {
                    if (info.items.indexOfLast { !it.isLocked } != -1) {
                        selectedItem = info.items[info.items.indexOfLast { !it.isLocked }]
                    }
                }
                // The visibility flag is read from preferences, defaulting to true: a VALUE_OFFER
                // item with offerId 12 reads key "VALUE_OFFER12", other types read a key equal to
                // their type.
                val isVisible = if (selectedItem.type == "VALUE_OFFER") {
                    sharedPreferences.getBoolean("VALUE_OFFER" + selectedItem.offerId, true)
                } else {
                    sharedPreferences.getBoolean(selectedItem.type, true)
                }
                val itemsAdapter = ValueUnlockAdapter(
                    info.items,
                    isVisible
                )
                binding.layoutValueUnlocking.apply {
                    rvValueItems.adapter = itemsAdapter
                    // Fewer than MAX_GRID_ITEMS (5) items use a grid with one column per item, so
                    // 4 items give 4 columns; 5 or more use a horizontal scrolling list.
                    rvValueItems.layoutManager = if (info.count < MAX_GRID_ITEMS) {
                        GridLayoutManager(
                            context,
                            info.count,
                            RecyclerView.VERTICAL,
                            false
                        )
                    } else LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            AppCompatResources.getDrawable(hostContext(), Drawables.bgValueStrip)
                        )
                    } else {
                        cvValueUnlockingStrip.background =
                            ContextCompat.getDrawable(hostContext(), Drawables.bgValueStrip)
                    }
                    valueStrip.gone()
                    addItems.gone()
                    frameLayoutRecyclerView.visible()
                    cvValueUnlockingStrip.visible()
                    // Passes 0, so only the free-delivery animation part of playUnlockAnimation
                    // runs for the list layout.
                    if (shouldAnimateUnlock(sharedPreferences, selectedItem)) {
                        playUnlockAnimation(0)
                    }
                }
            }
        }
        // Every call schedules its own reset, so several quick summaries leave several resets
        // pending, each firing 4 seconds after its own call.
        scheduleAnimationReset()
    }

    /**
     * Type 1 or 2 also shows and starts the rays for that slot; any other value, such as 0, only
     * replays the free-delivery animation.
     */
    private fun playUnlockAnimation(type: Int) {
        binding.apply {
            when (type) {
                1 -> {
                    layoutValueUnlocking.lottieBgRaysOne.visible()
                    layoutValueUnlocking.lottieBgRaysOne.v()
                }
                2 -> {
                    layoutValueUnlocking.lottieBgRaysTwo.visible()
                    layoutValueUnlocking.lottieBgRaysTwo.v()
                }
            }
            // The free-delivery animation is rewound to progress 0 before it is shown and started,
            // so a repeat plays from the beginning.
            if (lottieFreeDelivery.q()) lottieFreeDelivery.j()
            lottieFreeDelivery.progress = 0f
            lottieFreeDelivery.visible()
            lottieFreeDelivery.v()
        }
    }

    /**
     * Posts on a new main-looper Handler, separate from the timer handler, so the timer's start
     * and stop calls don't affect pending resets.
     */
    private fun scheduleAnimationReset() {
        // After 4000 ms the free-delivery view and both ray views are hidden, whatever animation
        // is still showing.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.apply {
                lottieFreeDelivery.j()
                lottieFreeDelivery.gone()
                layoutValueUnlocking.lottieBgRaysOne.hide()
                layoutValueUnlocking.lottieBgRaysTwo.hide()
            }
        }, 4000L)
    }

    companion object {
        private const val ARG_STORE_ID = "arg-store-id"
        private const val ARG_STORE_NAME = "arg-store-name"
        private const val ARG_SEARCH_TERM = "arg-search-term"
        /**
         * Minimum number of characters a typed term needs before the suggestion chain passes it
         * on.
         */
        private const val MIN_CHAR_FOR_SEARCH = 3
        /**
         * Item counts below this use a grid with one column per item; this count and above use a
         * horizontal list.
         */
        private const val MAX_GRID_ITEMS = 5
        /**
         * The only shown way to build the fragment with the three arguments that readArguments
         * requires; a missing one would throw when the view is created.
         */
        fun newInstance(storeId: String, storeName: String, searchTerm: String): BaseFragment =
            ShopElasticSearchFragment().apply {
                arguments = bundleOf(
                    ARG_STORE_ID to storeId,
                    ARG_STORE_NAME to storeName,
                    ARG_SEARCH_TERM to searchTerm
                )
            }
    }
}
