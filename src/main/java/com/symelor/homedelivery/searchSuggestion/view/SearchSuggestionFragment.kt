/*
 * Shows a search screen that turns typed text into suggestion lists, shows a starting list when no
 * term is set, and also runs a bottom cart bar and an offer strip. Text changes flow through
 * searchTermSubject into the view model. Its starting-list, suggestion and cart-summary streams
 * are observed to switch between the list, the loading animation, the empty view and errors.
 * Adapter clicks are routed by event type code to result, deep-link, product, brand or cart
 * actions, and each is logged to analytics. onViewCreated must read the arguments before building
 * views, and must register observers and click routing before loading starts.
 */
package com.symelor.homedelivery.searchSuggestion.view

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.symelor.sharedui.activities.base.BaseFragment
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.AnalyticsProvider
import unnamed.BrandScreen
import unnamed.CartScreen
import unnamed.Colors
import unnamed.CommonStrings
import unnamed.DeepLinkScreen
import unnamed.Drawables
import unnamed.ElasticSearchSuggestionUiModel
import unnamed.FilterCriteria
import unnamed.Fonts
import unnamed.GlobalSearchUiModel
import unnamed.Ids
import unnamed.InteractionException
import unnamed.LaunchParams
import unnamed.Layouts
import unnamed.MonthlySamaanProductUiModel
import unnamed.PriceFormatter
import unnamed.ProductDetailScreen
import unnamed.RecentSearchNetworkModel
import unnamed.Resource
import unnamed.SchedulerProvider
import unnamed.SearchPagerAdapter
import unnamed.SearchResultScreen
import unnamed.SearchStrings
import unnamed.SearchSuggestionAdapter
import unnamed.SearchSuggestionBinding
import unnamed.SearchSuggestionHost
import unnamed.SearchSuggestionInjector
import unnamed.SearchSuggestionViewModel
import unnamed.SearchSuggestionViewModelFactory
import unnamed.Strings
import unnamed.TabDrawables
import unnamed.TickerHost
import unnamed.TickingItem
import unnamed.ValueOffer
import unnamed.ValueOfferAdapter
import unnamed.ValueOfferState
import unnamed.adFlag
import unnamed.blb
import unnamed.c2c
import unnamed.closeKeyboard
import unnamed.cm5
import unnamed.configureWindow
import unnamed.dfg
import unnamed.e31
import app.extensions.getEmptyString as emptyString
import unnamed.ete
import unnamed.fm2
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.invisible
import unnamed.isDisplayed
import unnamed.moveCursorToEnd
import unnamed.offerIconRes
import unnamed.offerStatusIconRes
import unnamed.onSearchAction
import unnamed.onTextChanged
import unnamed.requestInputFocus
import unnamed.shouldPlayOfferAnimation
import unnamed.show
import unnamed.vc2
import unnamed.zx

class SearchSuggestionFragment : BaseFragment(), TickerHost {

    /**
     * Returned unchanged through the screenName override below.
     */
    private val screenTag: String = "ElasticSearchFragment"
    /**
     * Set in onAttach only when the host context implements SearchSuggestionHost, and cleared in
     * onDetach, so it is null whenever the fragment is detached.
     */
    var listener: SearchSuggestionHost? = null
    /**
     * Built lazily; its first use is the inject call at the start of onAttach.
     */
    private val tracker: SearchSuggestionInjector by lazy { SearchSuggestionInjector.create() }
    private lateinit var binding: SearchSuggestionBinding
    /**
     * vmf, scheduler and sharedPreferences are not assigned anywhere in this class. vmf is read
     * through the viewModel delegate, scheduler by the search pipeline, and sharedPreferences by
     * the theme and offer-strip code. All three must be filled before onViewCreated, which is why
     * inject runs first in onAttach.
     */
    lateinit var vmf: SearchSuggestionViewModelFactory
    lateinit var scheduler: SchedulerProvider
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Receives every text change of the search box, and setupViews subscribes the suggestion
     * pipeline to it. Because it is lazy and held by the fragment rather than the view, it
     * outlives a recreated view.
     */
    private val searchTermSubject: ete<String> by lazy { ete.create<String>() }
    /**
     * One adapter serves both the starting list and suggestion results, and submitItems replaces
     * its contents. Its click stream is subscribed in observeClickEvents and its cart stream in
     * observeViewModel.
     */
    private val adapter: SearchSuggestionAdapter by lazy { SearchSuggestionAdapter() }
    private val disposables: vc2 by lazy { vc2() }
    /**
     * Main-looper handler exposed through tickerHandler, so timerRunnable runs on the UI thread,
     * where adapter notifications are made.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    // Refreshes the ticking items every second while the ticker runs
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            refreshTickingItems()
            // The one-second loop continues only because the runnable reposts itself; onResume
            // calls startTicker and onPause calls stopTicker.
            tickerHandler().postDelayed(this, 1000L)
        }
    }
    /**
     * Needs an attached activity. It is first touched in setupViews, where it backs
     * vpSearchContainer and supplies the tab titles.
     */
    private val pagerAdapter: SearchPagerAdapter by lazy {
        SearchPagerAdapter(requireActivity())
    }
    /**
     * Built from the hosting activity's intent extras; with no activity or no extras, LaunchParams
     * receives null. setupViews reads only its filters.
     */
    private val launchParams: LaunchParams by lazy {
        LaunchParams(activity?.intent?.extras)
    }
    /**
     * The view model store and the factory are passed as lambdas, so vmf is not read while the
     * fragment is constructed.
     */
    private val viewModel: SearchSuggestionViewModel by cm5.a(
        this,
        SearchSuggestionViewModel::class,
        { viewModelStore },
        { vmf })
    private val tabChangeListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Records the tab index used as the search type for the keyboard search action.
                // Before any tab is selected it stays null, and that action falls back to type 0.
                selectedPosition = tab?.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        }
    }

    private var selectedPosition: Int? = null
    /**
     * Set from the arguments in readArguments. When true, setupViews shows the tabs and pager and
     * the result observers toggle them; when false, those branches leave them untouched.
     */
    private var fromNewHome = false

    /**
     * Hand the one-second runnable and the main handler to TickerHost.
     */
    override fun tickerRunnable(): Runnable = timerRunnable

    override fun tickerHandler(): Handler = handler

    override val screenName: String get() = screenTag

    /**
     * Forces a rebind of every TickingItem so time-dependent rows redraw. With ticking items at
     * positions 2 and 5 it issues two notifyItemChanged calls. Positions come from indexOf, which
     * returns the first equal item.
     */
    private fun refreshTickingItems() {
        val items = adapter.getItems()!!
        items.filterIsInstance<TickingItem>().forEach { item ->
            adapter.notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * Bolds the first occurrence of term inside text. For text "No results for milk" and term
     * "milk", start is 15 and the span covers 15 to 19, end exclusive.
     */
    private fun highlightTerm(text: String, term: String): SpannableString {
        val spannable = SpannableString(text)
        val start = text.indexOf(term)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, term.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Bundle.getInt and getBoolean return 0 or false for missing keys, so the type and visibility
     * checks throw only when arguments itself is null. The three string keys also throw when
     * absent, while fromNewHome alone falls back to false. This must run before setupViews, which
     * reads fromNewHome.
     */
    private fun readArguments() {
        viewModel.setSearchType(arguments?.getInt(KEY_SEARCH_TYPE) ?: throw RuntimeException("Search type not invoked"))
        viewModel.setSearchTerm(arguments?.getString(KEY_SEARCH_TERM) ?: throw RuntimeException("searchTerm not invoked"))
        viewModel.setGlobalSearchVisible(arguments?.getBoolean(KEY_GLOBAL_SEARCH_UI) ?: throw RuntimeException("searchTerm UI not invoked"))
        viewModel.setCategoryId(arguments?.getString(KEY_CAT_ID) ?: throw RuntimeException("category id not invoked"))
        viewModel.setCategoryName(arguments?.getString(KEY_CAT_NAME) ?: throw RuntimeException("category name not invoked"))
        fromNewHome = arguments?.getBoolean(KEY_FROM_NEW_HOME) ?: false
    }

    private fun setupViews() = binding.apply {
        // Lottie load failures are sent to the analytics exception log instead of being raised.
        lottieSearch.setFailureListener(::logError)
        lottieSearch.setAnimationFromUrl(viewModel.getLoadingAnimationUrl())
        toolbar.show()

        // Focus goes to the search box as soon as the views are built, so typing can start
        // immediately.
        edtSearch.requestFocus()

        searchBarContainer.setOnClickListener {
            onSearchClicked()
        }
        ivBack.setOnClickListener {
            onBackClicked()
        }
        edtSearch.onTextChanged { text ->
            searchTermSubject.onNext(text.toString())
        }
        layoutBottomCart.clBottomCartLabel.setOnClickListener {
            onBottomCartClicked()
        }
        btnCart.setOnClickListener {
            onCartButtonClicked()
        }
        ivClear.setOnClickListener {
            onClearClicked()
        }
        edtSearch.onSearchAction {
            // Pressing the keyboard search key takes the box text as the term, even if the typing
            // pipeline has not fired yet.
            viewModel.setSearchTerm(edtSearch.text.toString())
            AnalyticsProvider.tracker().logEvent(
                "Searched", mapOf(
                    "Page" to "RecentSearch",
                    "Search Type" to "Product",
                    "Search_Term" to viewModel.getSearchTerm()
                )
            )
            edtSearch.hideKeyboard()
            // Long terms keep their first 45 characters and the last one
            val term = if (viewModel.getSearchTerm().length > 45)
                // Example: a 50-character term loses indices 45 to 48, leaving 46 characters.
                viewModel.getSearchTerm().removeRange(45, viewModel.getSearchTerm().length - 1)
            else viewModel.getSearchTerm()
            // The selected tab index picks the search type, and the category is empty on this
            // route.
            SearchResultScreen(term, emptyString(), false, searchType = selectedPosition ?: 0)
                .navigate(baseContext())
            // The full term, not the shortened one, is saved as a PRODUCT search with false as the
            // third argument. Suggestion clicks of type 3012 pass true and a deep link instead.
            viewModel.saveRecentSearch(viewModel.getSearchTerm(), "PRODUCT", false)
        }

        // Pipeline for typed text: the 800 ms value and the scheduler are applied by the chained
        // calls, and the lambda given to k lets only non-empty terms through. Each term that
        // passes is stored in the view model before fetchSuggestions runs, and errors go to the
        // analytics exception log. An empty box therefore never triggers a fetch.
        val disposable = searchTermSubject
            .f(800L, TimeUnit.MILLISECONDS)
            .o(scheduler.get())
            .A(scheduler.get())
            .k { term -> term.isNotEmpty() }
            .w(
                { term ->
                    viewModel.setSearchTerm(term)
                    viewModel.fetchSuggestions()
                },
                { error -> AnalyticsProvider.tracker().logException(error) })

        // Registered in disposables together with the click and cart subscriptions; onDestroyView
        // calls disposables.e().
        blb.i(disposable, disposables)

        // Entries that are not FilterCriteria are dropped, and a missing or non-list value also
        // gives an empty list. An empty list hides llChip; a non-empty one leaves llChip as laid
        // out.
        val receivedParams: List<FilterCriteria> =
            (launchParams.getFilters() as? List<*>)?.filterIsInstance<FilterCriteria>() ?: emptyList()
        if (receivedParams.isEmpty()) {
            llChip.gone()
        }
        adapter.attachTo(rvElasticSearch)
        // Tabs are shown only when opened from the new home screen
        if (fromNewHome) {
            tlGlobalSearch.show()
            vpSearchContainer.show()
        }
        // The pager adapter is set whether or not fromNewHome is true; only visibility differs
        // between the two cases.
        vpSearchContainer.adapter = pagerAdapter
        // TabLayoutMediator calls this configuration once per tab, in position order, on attach
        // and again when the pager adapter's data changes. The visibility changes inside therefore
        // run at those moments, not on tab selection.
        TabLayoutMediator(tlGlobalSearch, vpSearchContainer) { tab, position ->
            when (position) {
                // Tab 0 shows the list, uses the surface text color and leaves the root background
                // unset.
                0 -> {
                    tab.setCustomView(Layouts.tab_item)
                    rvElasticSearch.show()
                    tab.customView?.findViewById<AppCompatTextView>(Ids.tv_tab_title)?.text =
                        getString(pagerAdapter.getTabTitle(position))
                    tab.customView?.findViewById<AppCompatTextView>(Ids.tv_tab_title)
                        ?.setTextColor(fm2.c(requireContext(), Colors.surface))
                }
                // Tab 1 gets the on_surface text color and the selected-tab background on its
                // root.
                1 -> {
                    if (fromNewHome) vpSearchContainer.show()
                    rvElasticSearch.gone()
                    tab.setCustomView(Layouts.tab_item)
                    tab.customView?.findViewById<AppCompatTextView>(Ids.tv_tab_title)?.text =
                        getString(pagerAdapter.getTabTitle(position))
                    tab.customView?.findViewById<AppCompatTextView>(Ids.tv_tab_title)
                        ?.setTextColor(fm2.c(requireContext(), Colors.on_surface))
                    tab.customView?.findViewById<ConstraintLayout>(Ids.cl_tab_root)
                        ?.setBackgroundResource(TabDrawables.bg_tab_selected)
                }
            }
        }.attach()
        // Added after attach so that later selections update selectedPosition.
        tlGlobalSearch.addOnTabSelectedListener(tabChangeListener)
    }

    private fun observeClickEvents() {
        // Each adapter click is dispatched on its type code. Every payload cast assumes the
        // adapter pairs that code with the matching model type. Any code not listed here throws
        // InteractionException inside the subscriber.
        val disposable = adapter.clickEvents().v { uiEvent ->
            when (uiEvent.type) {
                // 3001 and 3008 carry a search suggestion. Its text is written into the box while
                // search is disabled. The result screen then opens with the suggestion's category
                // and the view model's search type, and search is enabled again afterwards.
                3001, 3008 -> {
                    val suggestion = uiEvent.payload as ElasticSearchSuggestionUiModel
                    viewModel.setSearchEnabled(false)
                    binding.edtSearch.requestInputFocus()
                    binding.edtSearch.setText(suggestion.text)
                    viewModel.setSearchTerm(suggestion.text)
                    AnalyticsProvider.tracker().logEvent(
                        "Search_SuggestionClicked", mapOf(
                            "Page" to "RecentSearch",
                            "Search_Term" to viewModel.getSearchTerm(),
                            "Ad" to adFlag(suggestion.isAd),
                            "ItemPosition" to (suggestion.position + 1).toString()
                        )
                    )
                    // Same shortening as the keyboard search: the first 45 characters plus the
                    // last one.
                    val term = if (suggestion.text.length > 45)
                        suggestion.text.removeRange(45, suggestion.text.length - 1)
                    else suggestion.text
                    SearchResultScreen(term, suggestion.category, false, searchType = viewModel.getSearchType())
                        .navigate(baseContext())
                    viewModel.setSearchEnabled(true)
                }
                // 3012 is a global suggestion. An empty deepLink opens results with type 0 for
                // PRODUCT and 1 otherwise; a non-empty one opens the link. In both cases the entry
                // is saved as a recent search with true and its deep link.
                3012 -> {
                    val suggestion = uiEvent.payload as GlobalSearchUiModel
                    viewModel.setSearchTerm(suggestion.text)
                    AnalyticsProvider.tracker().logEvent(
                        "Search_SuggestionClicked", mapOf(
                            "Page" to "RecentSearch",
                            "Search_Term" to viewModel.getSearchTerm(),
                            "Ad" to adFlag(suggestion.isAd),
                            "ItemPosition" to (suggestion.position + 1).toString()
                        )
                    )
                    if (suggestion.deepLink.isEmpty()) {
                        val term = if (suggestion.text.length > 45)
                            suggestion.text.removeRange(45, suggestion.text.length - 1)
                        else suggestion.text
                        SearchResultScreen(
                            term, emptyString(), false,
                            searchType = if (suggestion.type == "PRODUCT") 0 else 1
                        ).navigate(baseContext())
                    } else {
                        DeepLinkScreen(suggestion.deepLink).navigate(baseContext())
                    }
                    viewModel.saveRecentSearch(suggestion.text, suggestion.type, true, suggestion.deepLink)
                }
                // 13006 carries a Pair whose two parts go to changeVariant as strings; a null part
                // becomes the text "null" through toString.
                13006 -> {
                    val variant = uiEvent.payload as Pair<*, *>
                    AnalyticsProvider.tracker().logEvent(
                        "initial_tab_product_variant_click", mapOf(
                            "Page" to "RecentSearch"
                        )
                    )
                    viewModel.changeVariant(variant.first.toString(), variant.second.toString())
                }
                // 13008 and 13009 both call updateCart with the product and the event type,
                // differing only in the second code: 4001 for 13008 and 4002 for 13009.
                13008 -> {
                    val product = uiEvent.payload as MonthlySamaanProductUiModel
                    viewModel.updateCart(product, uiEvent.type, 4001)
                }
                13009 -> {
                    val product = uiEvent.payload as MonthlySamaanProductUiModel
                    viewModel.updateCart(product, uiEvent.type, 4002)
                }
                // 13010 logs the product view twice before opening the product detail screen. The
                // first is a select_content bundle holding one item at index 1 with fixed category
                // and brand text. The second is LL_Product_Viewed with a 1-based item position.
                13010 -> {
                    val product = uiEvent.payload as MonthlySamaanProductUiModel
                    val item = Bundle()
                    item.putString("item_id", product.variant.id)
                    item.putString("item_name", product.name)
                    item.putString("item_category", "unKnown Category")
                    item.putString("item_variant", product.variant.unit)
                    item.putString("item_brand", "unKnown Brand")
                    item.putDouble("price", product.variant.retailPrice)
                    item.putString("currency", "INR")
                    item.putLong("index", 1L)
                    val items = ArrayList<Bundle>()
                    items.add(item)
                    val params = Bundle()
                    params.putParcelableArrayList("items", items)
                    params.putString("item_list_name", "RecentSearch")
                    AnalyticsProvider.tracker().logBundleEvent("select_content", params)
                    AnalyticsProvider.tracker().logEvent(
                        "LL_Product_Viewed", mapOf(
                            "Page" to "RecentSearch",
                            "Section" to "Most Searched & Bought",
                            "Product Id" to product.variant.id,
                            "Product Name" to product.name,
                            "Retail Price" to product.variant.retailPrice,
                            "Discount name" to product.variant.discountName,
                            "Price" to product.variant.price,
                            "Currency" to "INR",
                            "Unit" to product.variant.unit,
                            "Image" to product.image,
                            "ItemPosition" to product.position + 1,
                            "Ad" to adFlag(product.variant.isAd)
                        )
                    )
                    ProductDetailScreen(product.storeId, product.variant.id).navigate(baseContext())
                }
                // 15001 reruns a previous search with its stored type: 0 for PRODUCT and 1
                // otherwise.
                15001 -> {
                    val search = uiEvent.payload as RecentSearchNetworkModel.PreviousSearches
                    AnalyticsProvider.tracker().logEvent(
                        "LL_Search", mapOf(
                            "Page" to "RecentSearch",
                            "Search Detail" to search.searchTerm,
                            "Section" to "previous search"
                        )
                    )
                    val term = if (search.searchTerm.length > 45)
                        search.searchTerm.removeRange(45, search.searchTerm.length - 1)
                    else search.searchTerm
                    SearchResultScreen(
                        term, emptyString(), false,
                        searchType = if (search.type == "PRODUCT") 0 else 1
                    ).navigate(baseContext())
                }
                // 15002, a trending search, always runs with type 0.
                15002 -> {
                    val search = uiEvent.payload as RecentSearchNetworkModel.TrendingSearches
                    AnalyticsProvider.tracker().logEvent(
                        "LL_Search", mapOf(
                            "Page" to "RecentSearch",
                            "Search Detail" to search.searchTerm,
                            "Section" to "trending search"
                        )
                    )
                    val term = if (search.searchTerm.length > 45)
                        search.searchTerm.removeRange(45, search.searchTerm.length - 1)
                    else search.searchTerm
                    SearchResultScreen(term, emptyString(), false, searchType = 0).navigate(baseContext())
                }
                // 15003 opens the brand screen, with brandId converted to text.
                15003 -> {
                    val brand = uiEvent.payload as RecentSearchNetworkModel.PopularBrands
                    AnalyticsProvider.tracker().logEvent(
                        "Brand_Banner_Clicked", mapOf(
                            "Page" to "RecentSearch",
                            "Section" to "Popular brands"
                        )
                    )
                    BrandScreen(brand.brandId.toString(), brand.brandName).navigate(baseContext())
                }
                else -> throw InteractionException("un-known click interaction")
            }
        }
        blb.i(disposable, disposables)
    }

    private fun observeViewModel() {

        // Cart changes made from list rows refresh the starting list only while the term is empty
        // and that list has loaded; suggestion results are not refreshed here.
        val cartDisposable =
            adapter.cartEvents()
                .v {
                    if (viewModel.getSearchTerm().isEmpty() && viewModel.isInitialTabLoaded()) {
                        viewModel.refreshInitialTab()
                    }
                }
        blb.i(cartDisposable, disposables)

        // Each cart summary updates both the view model and the bottom bar.
        viewModel.getCartSummary().observe(viewLifecycleOwner) { cartInfo ->
            viewModel.setCartTotal(cartInfo.eligibleAmount)
            binding.layoutBottomCart.tvCartTotal.text =
                getString(Strings.cart_total_label) + PriceFormatter.format(cartInfo.totalAmount)
            // The cart counts as empty-value when items are present but both the delivery charge
            // and the eligible amount are 0.0, for example 2 items, 0.0 delivery and 0.0 eligible.
            viewModel.setEmptyValueCart(cartInfo.deliveryCharge == 0.0 && cartInfo.itemCount > 0L && cartInfo.eligibleAmount == 0.0)
            // The update count resets to 0 when items and eligible amount agree, meaning both are
            // positive or both are zero; otherwise it grows by one. Example: 3 items with 0.0
            // eligible moves it from 1 to 2, and so does 0 items with 50.0 eligible.
            if ((cartInfo.eligibleAmount > 0.0 && cartInfo.itemCount > 0L) || (cartInfo.itemCount == 0L && cartInfo.eligibleAmount == 0.0)) {
                viewModel.setCartUpdateCount(0)
            } else {
                viewModel.setCartUpdateCount(viewModel.getCartUpdateCount() + 1)
            }

            binding.layoutBottomCart.tvItemCount.text = getString(Strings.cart_item_count, cartInfo.itemCount.toInt())
            binding.layoutBottomCart.tvSavedAmount.text =
                getString(CommonStrings.amount_saved, PriceFormatter.format(cartInfo.savedAmount))
            // The saved row hides only at exactly 0.0 saved; the cart bar and the offer label hide
            // when the item count is 0.
            binding.layoutBottomCart.relTotalAmtSaved.visibility = if (cartInfo.savedAmount == 0.0) View.GONE else View.VISIBLE
            binding.layoutBottomCart.clBottomCartLabel.visibility = if (cartInfo.itemCount == 0L) View.GONE else View.VISIBLE
            binding.clLabelValueOffer.visibility = if (cartInfo.itemCount == 0L) View.GONE else View.VISIBLE
            // The eligible amount is truncated to a Long before rendering, so 149.9 becomes 149 in
            // the unlocked message.
            renderValueStrip(cartInfo.valueOffers, cartInfo.eligibleAmount.toLong())
        }


        // Starting-list results: loading swaps the list for the animation, and success fills the
        // list and marks the initial tab as showing. With fromNewHome, the tabs and pager are
        // hidden in every state.
        viewModel.getInitialResults().observe(viewLifecycleOwner) { result ->
            if (result is Resource.Loading) {
                binding.rvElasticSearch.visibility = if (result.isLoading) View.GONE else View.VISIBLE
                if (fromNewHome) {
                    binding.vpSearchContainer.gone()
                    binding.tlGlobalSearch.gone()
                }
                binding.lottieSearch.visibility = if (result.isLoading) View.VISIBLE else View.GONE
                binding.emptyView.gone()
            } else if (result is Resource.Success) {
                binding.lottieSearch.gone()
                if (result.data.isEmpty()) {
                    binding.rvElasticSearch.gone()
                    if (fromNewHome) {
                        binding.vpSearchContainer.gone()
                        binding.tlGlobalSearch.gone()
                    }
                    binding.emptyView.show()
                    binding.tvEmptyMessage.text = highlightTerm(
                        getString(SearchStrings.no_results_for, viewModel.getSearchTerm()),
                        viewModel.getSearchTerm()
                    )
                } else {
                    binding.rvElasticSearch.show()
                    if (fromNewHome) {
                        binding.vpSearchContainer.gone()
                        binding.tlGlobalSearch.gone()
                    }
                    adapter.submitItems(result.data)
                    viewModel.setShowingInitialTab(true)
                    binding.emptyView.gone()
                }
            } else if (result is Resource.Error) {
                binding.lottieSearch.gone()
                binding.rvElasticSearch.gone()
                if (fromNewHome) {
                    binding.vpSearchContainer.gone()
                    binding.tlGlobalSearch.gone()
                }
                binding.emptyView.gone()
                // No retry action is offered for the starting list, unlike suggestion errors
                // below.
                showError(result.error)
            }
        }

        // Suggestion results follow the starting-list handling with three differences. With
        // fromNewHome, the tabs and pager follow the loading flag and reappear on a non-empty
        // success. setShowingInitialTab is set to false. Errors offer a retry that calls
        // fetchSuggestions again.
        viewModel.getSuggestionResults().observe(viewLifecycleOwner) { result ->
            if (result is Resource.Loading) {
                binding.rvElasticSearch.visibility = if (result.isLoading) View.GONE else View.VISIBLE
                if (fromNewHome) {
                    binding.vpSearchContainer.visibility = if (result.isLoading) View.GONE else View.VISIBLE
                    binding.tlGlobalSearch.visibility = if (result.isLoading) View.GONE else View.VISIBLE
                }
                binding.lottieSearch.visibility = if (result.isLoading) View.VISIBLE else View.GONE
                binding.emptyView.gone()
            } else if (result is Resource.Success) {
                binding.lottieSearch.gone()
                if (result.data.isEmpty()) {
                    binding.rvElasticSearch.gone()
                    if (fromNewHome) {
                        binding.vpSearchContainer.gone()
                        binding.tlGlobalSearch.gone()
                    }
                    binding.emptyView.show()
                    binding.tvEmptyMessage.text = highlightTerm(
                        getString(SearchStrings.no_results_for, viewModel.getSearchTerm()),
                        viewModel.getSearchTerm()
                    )
                } else {
                    binding.rvElasticSearch.show()
                    if (fromNewHome) {
                        binding.vpSearchContainer.show()
                        binding.tlGlobalSearch.show()
                    }
                    adapter.submitItems(result.data)
                    viewModel.setShowingInitialTab(false)
                    binding.emptyView.gone()
                }
            } else if (result is Resource.Error) {
                binding.lottieSearch.gone()
                binding.rvElasticSearch.gone()
                if (fromNewHome) {
                    binding.vpSearchContainer.gone()
                    binding.tlGlobalSearch.gone()
                }
                binding.emptyView.gone()
                showError(result.error, onRetry = {
                    viewModel.fetchSuggestions()
                })
            }
        }
    }

    /**
     * Acts only when the is_white_theme preference is true, which defaults to false; when it is
     * false, nothing is changed. It runs last in onViewCreated, after setupViews has shown the
     * toolbar.
     */
    private fun applyWhiteTheme() {
        if (sharedPreferences.getBoolean("is_white_theme", false)) {
            requireActivity().run {
                dfg.a(window, window.decorView).d(true)
                window.statusBarColor = fm2.c(baseContext(), Colors.surface)
                window.navigationBarColor = fm2.c(baseContext(), Colors.surface)

                binding.toolbar.setBackgroundColor(fm2.c(baseContext(), Colors.surface))
                binding.ivBack.imageTintList = ColorStateList.valueOf(fm2.c(baseContext(), Colors.on_surface))
                binding.ivToolbarIcon.imageTintList = ColorStateList.valueOf(fm2.c(baseContext(), Colors.on_surface))
            }
        }
    }

    /**
     * Chooses the strip layout from valueOffer.count and indexes offers directly, so offers must
     * hold at least count entries when count is 1 or 2. Every call, including count 0, ends by
     * scheduling the animations to hide after 4 seconds.
     */
    private fun renderValueStrip(valueOffer: ValueOfferState, bottomCartItems: Long) {
        val valueStripViewBinding = binding.layoutValueStrip
        when {
            valueOffer.count == 0 -> {
                valueStripViewBinding.cvValueUnlockingStrip.gone()
            }
            // One unlocked offer: only the add-items view and the unlocked message show. The
            // message holds the amount and the offer name in upper case under Locale.ROOT.
            valueOffer.count == 1 && valueOffer.offers[0].isUnlocked -> {
                valueStripViewBinding.cvValueUnlockingStrip.show()
                valueStripViewBinding.valueStrip.gone()
                valueStripViewBinding.frameLayoutRecyclerView.gone()
                valueStripViewBinding.addItems.show()
                // On API 23 and lower the drawable from zx.b goes through setBackgroundDrawable;
                // newer versions assign background from fm2.e.
                if (Build.VERSION.SDK_INT <= 23) {
                    valueStripViewBinding.cvValueUnlockingStrip.setBackgroundDrawable(
                        zx.b(baseContext(), Drawables.bg_value_strip_unlocked))
                } else {
                    valueStripViewBinding.cvValueUnlockingStrip.background = fm2.e(
                        baseContext(),
                        Drawables.bg_value_strip_unlocked
                    )
                }
                valueStripViewBinding.tvUnlockedMessage.text =
                    getString(Strings.value_offer_unlocked,
                        PriceFormatter.format(bottomCartItems), valueOffer.offers[0].name.uppercase(Locale.ROOT))
            }
            // One locked offer: a single item with the locked title, the primary font and the
            // upper-case name. Its rays play only when shouldPlayOfferAnimation allows it for that
            // offer.
            valueOffer.count == 1 && !valueOffer.offers[0].isUnlocked -> {
                valueStripViewBinding.valueStrip.show()
                valueStripViewBinding.verticalLine.gone()
                valueStripViewBinding.valueStripItemTwo.gone()
                valueStripViewBinding.frameLayoutRecyclerView.gone()
                valueStripViewBinding.addItems.gone()
                valueStripViewBinding.cvValueUnlockingStrip.show()
                if (Build.VERSION.SDK_INT <= 23) {
                    valueStripViewBinding.cvValueUnlockingStrip.setBackgroundDrawable(
                        zx.b(baseContext(),
                            Drawables.bg_value_strip))
                    // On API 23 and lower the icons are set as backgrounds; above it they are set
                    // as image drawables.
                    valueStripViewBinding.ivOfferOneIcon.setBackgroundDrawable(zx.b(baseContext(), offerIconRes(valueOffer.offers[0].type, valueOffer.offers[0].isUnlocked)))
                    valueStripViewBinding.ivOfferOneStatus.setBackgroundDrawable(zx.b(baseContext(), offerStatusIconRes(valueOffer.offers[0].isUnlocked)))
                } else {
                    valueStripViewBinding.cvValueUnlockingStrip.background = fm2.e(baseContext(), Drawables.bg_value_strip)
                    valueStripViewBinding.ivOfferOneIcon.setImageDrawable(fm2.e(baseContext(), offerIconRes(valueOffer.offers[0].type, valueOffer.offers[0].isUnlocked)))
                    valueStripViewBinding.ivOfferOneStatus.setImageDrawable(fm2.e(baseContext(), offerStatusIconRes(valueOffer.offers[0].isUnlocked)))
                }
                valueStripViewBinding.tvOfferOneTitle.text = getString(Strings.value_offer_locked_title)
                valueStripViewBinding.tvOfferOneTitle.setTextColor(fm2.c(baseContext(), Colors.strip_text))
                valueStripViewBinding.tvOfferOneSubtitle.setTextColor(fm2.c(baseContext(), Colors.strip_text))

                // If the font fails to load, the failure is logged and the subtitle keeps its
                // current typeface.
                try {
                    val typeface = Typeface.create(c2c.g(baseContext(), Fonts.font_primary), Typeface.NORMAL)
                    valueStripViewBinding.tvOfferOneSubtitle.typeface = typeface
                } catch (ne: Exception) {
                    AnalyticsProvider.tracker().logException(ne)
                }

                valueStripViewBinding.tvOfferOneSubtitle.text = valueOffer.offers[0].name.uppercase(Locale.ROOT)
                if (shouldPlayOfferAnimation(sharedPreferences, valueOffer.offers[0])) {
                    playLottieAnimation(1)
                } else {
                    valueStripViewBinding.lottieBgRaysOne.invisible()
                }
            }
            // Two offers: both items show with amount and name, and an unlocked offer gets the
            // unlocked colors and no rays.
            valueOffer.count == 2 -> {
                valueStripViewBinding.frameLayoutRecyclerView.gone()
                valueStripViewBinding.addItems.gone()
                valueStripViewBinding.verticalLine.show()
                valueStripViewBinding.valueStripItemTwo.show()
                valueStripViewBinding.valueStrip.show()
                valueStripViewBinding.cvValueUnlockingStrip.show()
                if (Build.VERSION.SDK_INT <= 23) {
                    valueStripViewBinding.cvValueUnlockingStrip.setBackgroundDrawable(zx.b(baseContext(), Drawables.bg_value_strip))
                    valueStripViewBinding.ivOfferOneIcon.setBackgroundDrawable(zx.b(
                        baseContext(),
                        offerIconRes(valueOffer.offers[0].type,
                            valueOffer.offers[0].isUnlocked)))
                    valueStripViewBinding.ivOfferOneStatus.setBackgroundDrawable(zx.b(
                        baseContext(),
                        offerStatusIconRes(valueOffer.offers[0].isUnlocked)))
                    valueStripViewBinding.ivOfferTwoIcon.setBackgroundDrawable(zx.b(baseContext(), offerIconRes(valueOffer.offers[1].type, valueOffer.offers[1].isUnlocked)))
                    valueStripViewBinding.ivOfferTwoStatus.setBackgroundDrawable(zx.b(baseContext(), offerStatusIconRes(valueOffer.offers[1].isUnlocked)))
                }
                else {
                    valueStripViewBinding.cvValueUnlockingStrip.background = fm2.e(baseContext(), Drawables.bg_value_strip)
                    valueStripViewBinding.ivOfferOneIcon.setImageDrawable(fm2.e(baseContext(), offerIconRes(valueOffer.offers[0].type, valueOffer.offers[0].isUnlocked)))
                    valueStripViewBinding.ivOfferOneStatus.setImageDrawable(fm2.e(baseContext(), offerStatusIconRes(valueOffer.offers[0].isUnlocked)))
                    valueStripViewBinding.ivOfferTwoIcon.setImageDrawable(fm2.e(baseContext(), offerIconRes(valueOffer.offers[1].type, valueOffer.offers[1].isUnlocked)))
                    valueStripViewBinding.ivOfferTwoStatus.setImageDrawable(fm2.e(baseContext(), offerStatusIconRes(valueOffer.offers[1].isUnlocked)))
                }
                valueStripViewBinding.tvOfferOneTitle.text = getString(Strings.value_offer_amount, valueOffer.offers[0].amount.toString())
                valueStripViewBinding.tvOfferOneSubtitle.text = getString(Strings.value_offer_name, valueOffer.offers[0].name)
                try {
                    val typeface = Typeface.create(c2c.g(baseContext(), Fonts.font_secondary), Typeface.NORMAL)
                    valueStripViewBinding.tvOfferOneSubtitle.typeface = typeface
                } catch (ne: Exception) {
                    AnalyticsProvider.tracker().logException(ne)
                }
                valueStripViewBinding.tvOfferTwoTitle.text = getString(Strings.value_offer_amount, valueOffer.offers[1].amount.toString())
                valueStripViewBinding.tvOfferTwoSubtitle.text = getString(Strings.value_offer_name, valueOffer.offers[1].name)

                if (valueOffer.offers[0].isUnlocked) {
                    valueStripViewBinding.lottieBgRaysOne.invisible()
                    valueStripViewBinding.tvOfferOneTitle.setTextColor(fm2.c(baseContext(), Colors.strip_title_unlocked))
                    valueStripViewBinding.tvOfferOneSubtitle.setTextColor(fm2.c(baseContext(), Colors.strip_subtitle_unlocked))
                } else {
                    valueStripViewBinding.tvOfferOneTitle.setTextColor(fm2.c(baseContext(), Colors.strip_text))
                    valueStripViewBinding.tvOfferOneSubtitle.setTextColor(fm2.c(baseContext(), Colors.strip_text))
                    // A locked first offer can play its rays only when the second offer is already
                    // unlocked; with both offers locked, the first rays stay hidden.
                    if (valueOffer.offers[1].isUnlocked) {
                        if (shouldPlayOfferAnimation(sharedPreferences, valueOffer.offers[0])) {
                            playLottieAnimation(1)
                        } else {
                            valueStripViewBinding.lottieBgRaysOne.invisible()
                        }
                    } else {
                        valueStripViewBinding.lottieBgRaysOne.invisible()
                    }
                }
                // The second offer's rays depend only on its own state and on
                // shouldPlayOfferAnimation.
                if (valueOffer.offers[1].isUnlocked) {
                    valueStripViewBinding.lottieBgRaysTwo.invisible()
                    valueStripViewBinding.tvOfferTwoTitle.setTextColor(fm2.c(baseContext(), Colors.strip_title_unlocked))
                    valueStripViewBinding.tvOfferTwoSubtitle.setTextColor(fm2.c(baseContext(), Colors.strip_subtitle_unlocked))
                } else {
                    valueStripViewBinding.tvOfferTwoTitle.setTextColor(fm2.c(baseContext(), Colors.strip_text))
                    valueStripViewBinding.tvOfferTwoSubtitle.setTextColor(fm2.c(baseContext(), Colors.strip_text))
                    if (shouldPlayOfferAnimation(sharedPreferences, valueOffer.offers[1])) {
                        playLottieAnimation(2)
                    } else {
                        valueStripViewBinding.lottieBgRaysTwo.invisible()
                    }
                }

            }
            else -> {
                // The last offer that is still locked decides whether the strip is collapsed
                var selectedBand = ValueOffer.empty()
                // When every offer is unlocked, selectedBand stays ValueOffer.empty(). For offers
                // ordered locked, unlocked, locked, unlocked, index 2 is chosen.
                if (valueOffer.offers.any { !it.isUnlocked }) {
                    if (valueOffer.offers.indexOfLast { !it.isUnlocked } != -1) {
                        selectedBand = valueOffer.offers[valueOffer.offers.indexOfLast { !it.isUnlocked }]
                    }
                }
                // The flag passed to ValueOfferAdapter comes from preferences. VALUE_OFFER bands
                // use the key VALUE_OFFER followed by their id, other bands use their type as the
                // key, and an unset key reads as true.
                val adapter = ValueOfferAdapter(valueOffer.offers,
                    if (selectedBand.type == "VALUE_OFFER")
                        sharedPreferences.getBoolean("VALUE_OFFER${selectedBand.id}", true)
                    else
                        sharedPreferences.getBoolean(selectedBand.type, true)
                )
                valueStripViewBinding.rvValueOffers.adapter = adapter
                // Fewer than 5 offers fill a vertical grid with one column per offer, so 3 offers
                // give 3 columns; 5 or more scroll horizontally in a single row.
                valueStripViewBinding.rvValueOffers.layoutManager =
                    if (valueOffer.count < 5) GridLayoutManager(context, valueOffer.count, RecyclerView.VERTICAL, false)
                    else LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                if (Build.VERSION.SDK_INT <= 23) {
                    valueStripViewBinding.cvValueUnlockingStrip.setBackgroundDrawable(zx.b(baseContext(), Drawables.bg_value_strip))
                } else {
                    valueStripViewBinding.cvValueUnlockingStrip.background = fm2.e(baseContext(), Drawables.bg_value_strip)
                }
                valueStripViewBinding.valueStrip.gone()
                valueStripViewBinding.addItems.gone()
                valueStripViewBinding.frameLayoutRecyclerView.show()
                valueStripViewBinding.cvValueUnlockingStrip.show()
                // Id 0 plays only the free-delivery animation and touches neither ray view.
                if (shouldPlayOfferAnimation(sharedPreferences, selectedBand)) {
                    playLottieAnimation(0)
                }
            }
        }

        // Hides whatever this render started once 4 seconds have passed.
        scheduleHideAnimations()

    }

    /**
     * Posts on a new main-looper handler that is separate from the ticker's handler; repeated
     * renders each post their own hide.
     */
    private fun scheduleHideAnimations() {
        Handler(Looper.getMainLooper()).postDelayed({
            hideLottieAnimations()
        }, 4000L)
    }

    /**
     * Called from the delayed post. It hides the free-delivery view and makes both ray views
     * invisible, which keeps their layout space.
     */
    private fun hideLottieAnimations() = binding.let { lottieView ->
        lottieView.lottieFreeDelivery.j()
        lottieView.lottieFreeDelivery.gone()
        lottieView.layoutValueStrip.lottieBgRaysOne.invisible()
        lottieView.layoutValueStrip.lottieBgRaysTwo.invisible()
    }

    /**
     * Ids 1 and 2 show the matching ray view and call v on it; any other id touches no ray view.
     * The free-delivery view is reset to progress 0 and shown on every call.
     */
    private fun playLottieAnimation(lottieViewId: Int) = binding.let { lottieView ->
        when (lottieViewId) {
            1 -> {
                lottieView.layoutValueStrip.lottieBgRaysOne.show()
                lottieView.layoutValueStrip.lottieBgRaysOne.v()
            }
            2 -> {
                lottieView.layoutValueStrip.lottieBgRaysTwo.show()
                lottieView.layoutValueStrip.lottieBgRaysTwo.v()
            }
            else -> {}
        }

        if (lottieView.lottieFreeDelivery.q()) {
            lottieView.lottieFreeDelivery.j()
        }

        lottieView.lottieFreeDelivery.setProgress(0f)
        lottieView.lottieFreeDelivery.show()
        lottieView.lottieFreeDelivery.v()
    }

    /**
     * Runs after the observers are registered, so the views react to the loads started here.
     * initialize comes before the term is written into the box with the cursor at its end. start
     * comes before the load, which is the starting list for an empty term and suggestions
     * otherwise.
     */
    private fun restoreSearchState() {
        viewModel.initialize()

        if (viewModel.getSearchTerm().isNotEmpty()) {
            binding.edtSearch.setText(viewModel.getSearchTerm())
            binding.edtSearch.setSelection(viewModel.getSearchTerm().length)
        }

        viewModel.start()
        if (viewModel.getSearchTerm().isEmpty()) {
            viewModel.loadInitialTab()
        } else {
            viewModel.fetchSuggestions()
        }
    }

    /**
     * Used as the Lottie failure listener in setupViews.
     */
    private fun logError(e: Throwable) {
        AnalyticsProvider.tracker().logException(e)
    }

    /**
     * Public entry to the cart screen, without analytics; the bottom cart bar logs an event first
     * and then opens the same screen.
     */
    fun openCartScreen() {
        CartScreen().navigate(baseContext())
    }

    /**
     * Tapping the search bar clicks and focuses the search box.
     */
    private fun onSearchClicked() = binding.let { binding ->
        binding.edtSearch.performClick()
        binding.edtSearch.requestFocus()
    }

    private fun onBackClicked() {
        goBack()
    }

    private fun onBottomCartClicked() {
        AnalyticsProvider.tracker().logEvent("BottomCartButton_Clicked", mapOf(
            "Page" to "RecentSearch",
            "Store id" to viewModel.getStoreId(),
        ))

        CartScreen().navigate(baseContext())
    }

    private fun onCartButtonClicked() {
        openCartScreen()
    }

    /**
     * The emptied box never reaches fetchSuggestions, because the typing pipeline drops empty
     * terms.
     */
    private fun onClearClicked() = binding.let { binding ->
        AnalyticsProvider.tracker().logEvent("Search_ClearClicked", mapOf(
            "Page" to "RecentSearch",
        ))

        binding.edtSearch.setText(emptyString())
        binding.edtSearch.moveCursorToEnd()
    }

    /**
     * inject runs before super.onAttach, ahead of every use of the lateinit fields.
     */
    public override fun onAttach(context: Context) {
        tracker.inject(this)
        super.onAttach(context)
        if (context is SearchSuggestionHost) {
            listener = context
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater property rather than the parameter, and does
     * not attach to container.
     */
    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?,
    ): View {
        super.onCreateView(layoutInflater, container, state)
        binding = SearchSuggestionBinding.inflate(this.layoutInflater, container, false)
        return binding.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions made in setupViews, observeClickEvents and observeViewModel are collected
        // in disposables; the LiveData observers are tied to viewLifecycleOwner instead.
        disposables.e()
    }

    public override fun onDetach() {
        super.onDetach()
        listener = null
    }

    public override fun onPause() {
        super.onPause()
        // The ticker stops while the fragment is paused, and the keyboard closes.
        stopTicker()
        binding.edtSearch.closeKeyboard()
    }

    public override fun onResume() {
        super.onResume()
        startTicker()
        binding.apply {
            activity?.configureWindow()
            // Returning with text in the box while the empty view is displayed stores that text
            // and asks for suggestions again.
            if (edtSearch.text.toString().isNotEmpty() && emptyView.isDisplayed()) {
                viewModel.setSearchTerm(edtSearch.text.toString())
                viewModel.fetchSuggestions()
            }
        }

    }

    public override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Order matters: the arguments set fromNewHome and the view model's term before the views
        // are built. Observers and click routing are in place before restoreSearchState starts
        // loading, and the theme is applied last.
        readArguments()
        setupViews()
        observeViewModel()
        observeClickEvents()
        restoreSearchState()
        applyWhiteTheme()
    }

    companion object {

        /**
         * Keys shared by newInstance and readArguments; both sides must use the same constants.
         */
        private const val KEY_SEARCH_TYPE = "key_search_type"
        private const val KEY_SEARCH_TERM = "key_search_term"
        private const val KEY_GLOBAL_SEARCH_UI = "key_global_search_visible_term"
        private const val KEY_CAT_ID = "key_cat_id"
        private const val KEY_CAT_NAME = "key_cat_name"
        private const val KEY_FROM_NEW_HOME = "key_from_new_home"

        /**
         * Stores all six values under the keys readArguments needs. A fragment created without
         * this method has no arguments and fails in readArguments.
         */
        fun newInstance(
            searchType: Int,
            searchText: String,
            globalSearchTermVisibility: Boolean,
            categoryId: String,
            categoryName: String,
            fromNewHome: Boolean
        ): BaseFragment =
            SearchSuggestionFragment().apply {
                arguments = e31.a(
                    KEY_SEARCH_TYPE to searchType,
                    KEY_SEARCH_TERM to searchText,
                    KEY_GLOBAL_SEARCH_UI to globalSearchTermVisibility,
                    KEY_CAT_ID to categoryId,
                    KEY_CAT_NAME to categoryName,
                    KEY_FROM_NEW_HOME to fromNewHome
                )
            }
    }
}
