/*
 * Runs the store search screen. Text typed into the field and text arriving by local broadcast
 * both feed one subject, which is debounced and length-filtered before it becomes a view-model
 * search. The view model's observed results then drive the list, the loading animation, the
 * empty-state banner and the cart counter. List clicks are routed by numeric id to search, share,
 * banner or store-open actions, each logged to analytics. onViewCreated must put the arguments
 * into the view model before it binds views and restoreSearchText starts the first search, and
 * onDestroyView undoes the subscriptions and the receiver registration.
 */
package com.symelor.stores.storeSearch.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.symelor.sharedui.activities.base.BaseFragment
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.Analytics
import unnamed.BottomSheetNavigator
import unnamed.CartSheet
import unnamed.CartSummary
import unnamed.CompositeDisposable
import unnamed.CompositeException
import unnamed.FilterAndSorting
import unnamed.FilterOptionUiModel
import unnamed.FilterSelection
import unnamed.FragmentStoreSearchBinding
import unnamed.InteractionEvent
import unnamed.ReferShopBanner
import unnamed.Resource
import unnamed.RetryableException
import unnamed.Scheduler
import unnamed.SearchRequest
import unnamed.SearchResult
import unnamed.SearchSubject
import unnamed.SearchTextReceiver
import unnamed.SearchTextSubject
import unnamed.SearchViewModel
import unnamed.ShareRequest
import unnamed.SharedStrings
import unnamed.SortFilterListener
import unnamed.SortOptionUiModel
import unnamed.StoreDefaults
import unnamed.StoreLayouts
import unnamed.StoreListAdapter
import unnamed.StoreListUiModel
import unnamed.StoreOpenRequest
import unnamed.StoreStrings
import unnamed.TrackerProvider
import unnamed.UnknownInteractionException
import unnamed.ViewModelFactory
import app.extensions.addTo
import app.ui.util.gone
import app.ui.util.hideKeyboard
import unnamed.isShopfrontEnabled
import unnamed.onAfterTextChanged
import app.ui.util.showKeyboard
import unnamed.storeTag
import app.ui.util.visible

/**
 * vmf and scheduler are not assigned in this class. They must be set before viewModel is first
 * read or bindViews runs, and onAttach calls repository.inject(this) ahead of both.
 */
class GlobalStoreSearchFragment : BaseFragment() {
    lateinit var vmf: ViewModelFactory
    private val TAG = "StoreSearchFragment"

    private lateinit var binding: FragmentStoreSearchBinding
    lateinit var scheduler: Scheduler
    private val repositoryLazy = lazy { TrackerProvider.instance.tracker() }
    private val repository get() = repositoryLazy.value

    override val layoutResId = StoreLayouts.fragment_store_search

    private val searchSubjectLazy = lazy { SearchTextSubject.create<String>() }
    private val storeAdapterLazy = lazy { StoreListAdapter() }
    private val cacheLazy = lazy { CompositeDisposable() }
    private val viewModel by viewModels<SearchViewModel> { vmf }
    private val disposables get() = cacheLazy.value
    /**
     * Forwards broadcast text into the same subject as typed text only when the flag is 1, so it
     * gets the same debounce and length filter. Any other flag is only logged.
     */
    private val searchWatcherLazy = lazy {
        SearchTextReceiver { searchStr, flag ->
            Log.d(getLogTag(), "Search string updated: $searchStr $flag")
            if (flag == 1) searchSubject.onNext(searchStr)
        }
    }
    private val shareReceiver: SearchTextReceiver get() = searchWatcherLazy.value
    private val storeAdapter get() = storeAdapterLazy.value
    private val searchSubject: SearchSubject<String> get() = searchSubjectLazy.value
    private var listener: SortFilterListener? = null

    /**
     * Fills the share template: #1 becomes the search term, #2 the shopfront description (or
     * StoreDefaults.empty() when shopfront is off), #3 the category, and literal backslash-n pairs
     * become real line separators. For example, "Find #1 in #3" with term "milk" and category
     * "dairy" gives "Find milk in dairy".
     */
    private val shareText: String
        get() {
            val placeHolders = viewModel.shareTemplate.replace("#1", viewModel.searchTerm)
            val shopfrontDescription = if (getFragmentContext().isShopfrontEnabled) getString(SharedStrings.share_store_shopfront_details, viewModel.store.name, viewModel.count) else StoreDefaults.empty()
            return placeHolders.replace("#2", shopfrontDescription).replace("#3", viewModel.searchCategory).replace("\\n", System.lineSeparator())
        }

    /**
     * setSelection(length()) puts the cursor after the restored text. The view model's search and
     * refresh run even when there is no saved text.
     */
    private fun restoreSearchText() {
        if (viewModel.searchText.isNotEmpty()) {
            with(binding.etStoreSearch) {
                setText(viewModel.searchText)
                setSelection(length())
            }
        }
        viewModel.search()
        viewModel.refresh()
    }

    /**
     * Called from outside this class. Both lists are logged joined with ", " before the filter is
     * handed to the view model.
     */
    fun applyFilterAndSorting(filterAndSorting: FilterAndSorting, sortingList: List<String>, filterList: List<String>) {
        Analytics.tracker().trackEvent("ShopFilterAndSorting_Applied", mapOf("Page" to "Search_Stores", "StoresSearch_SortingList" to sortingList.joinToString(), "StoresSearch_FilterList" to filterList.joinToString()))
        viewModel.applyFilter(filterAndSorting)
    }

    private fun openCart() {
        BottomSheetNavigator.show(CartSheet(), getFragmentContext())
    }

    /**
     * The receiver listens for the "global-search-edit-text" action. Registration happens once per
     * view and is paired with the unregister call in onDestroyView.
     */
    private fun registerShareReceiver() {
        val searchFilter = IntentFilter("global-search-edit-text")
        LocalBroadcastManager.getInstance(getFragmentContext()).registerReceiver(shareReceiver, searchFilter)
    }

    private fun observeClicks() {
        storeAdapter.clicks().subscribe(::handleClick).addTo(disposables)
    }

    /**
     * Ids: 12001 opens the search sheet with the field's text, 6018 starts a share, 603 shows the
     * refer-shop banner, and 6004 opens a store. Any other id throws from inside the click
     * subscription.
     */
    private fun handleClick(event: InteractionEvent) {
        when (event.id) {
            12001 -> openSearch()
            6018 -> {
                // For ids 6018 and 6004 the event data must be a StoreListUiModel, or the cast
                // fails.
                val storeUiModel = event.data as StoreListUiModel
                viewModel.setShareStoreId(storeUiModel.storeId())
                viewModel.setShareStoreName(storeUiModel.storeName())
                // The flag is set before prepareShare so that handleShareResult acts on the coming
                // share result. It clears the flag there, so later emissions do not reopen the
                // sheet.
                viewModel.setShareRequested(true)
                viewModel.prepareShare()

                Analytics.tracker().trackEvent("Share clicked", mapOf("Page" to "Shop_Search", "Store id" to storeUiModel.storeId(), "Shop Category Type" to storeUiModel.unifiedShopCategoryType()))
            }
            603 -> {
                BottomSheetNavigator.show(ReferShopBanner(), getFragmentContext())
                Analytics.tracker().trackEvent("LL_Banner_Clicked", mapOf("Page" to "Search_Stores", "Banner Name" to "Shop Refer In Platfrom"))
            }
            6004 -> {
                val storeUiModel = event.data as StoreListUiModel
                Analytics.tracker().trackEvent("Shop card clicked",
                        mapOf("Page" to "Search_Stores", "Store Card Type" to "Search Shop", "Page Section" to "Search Shop",
                                "Store id" to storeUiModel.storeId(), "Store Name" to storeUiModel.storeName(),
                                "Shop Category Type" to storeUiModel.unifiedShopCategoryType(), "Store Tag" to storeTag(
                                storeUiModel.isStoreOnline(), storeUiModel.isRecommended(), storeUiModel.isDeliverySupported(), storeUiModel.isStoreOpenNow(), storeUiModel.previouslyVisited(), storeUiModel.isStoreLocationAvailable, storeUiModel.allowEnquiry())))

                // The same store is also reported as a separate JSON "Shop Launch" event with its
                // own property names.
                val properties = JSONObject()
                properties.put("Page Name", "Search_Stores")
                properties.put("Section Name", "Shop Search Card")
                properties.put("Store Id", storeUiModel.storeId())
                properties.put("Store Name", storeUiModel.storeName())
                Analytics.tracker().trackJson("Shop Launch", properties)

                Analytics.tracker().trackEvent("LL_Shop",
                        mapOf("Page" to "Search_Stores", "Shop Name" to storeUiModel.storeName()))

                BottomSheetNavigator.show(StoreOpenRequest(storeUiModel.storeId()), getFragmentContext())
            }
            else -> throw UnknownInteractionException("un-known click interaction")
        }

    }

    @SuppressLint("StringFormatMatches")
    private fun observeViewModel() {
        // Each adapter update asks for the next page, but only when none is already loading.
        // isLoadingMore is set before loadMore so that the next Loading state shows the bottom
        // spinner instead of the full-screen animation. handleListState resets it on Success or
        // Error.
        storeAdapter.updates().subscribe {
            if (!viewModel.isLoadingMore) {
                viewModel.isLoadingMore = true
                viewModel.loadMore()
            }
        }.addTo(disposables)

        viewModel.productResults.observe(viewLifecycleOwner, Observer(::handleListState))

        viewModel.cartSummary.observe(viewLifecycleOwner, Observer(::updateCartCount))

        with(viewModel) {
            searchErrors.observe(this@GlobalStoreSearchFragment.viewLifecycleOwner, Observer(::handleSearchError))

            shareResults.observe(this@GlobalStoreSearchFragment.viewLifecycleOwner, Observer(::handleShareResult))
        }
    }

    private fun openSearch() {
        val searchData = binding.etStoreSearch.text.toString()
        BottomSheetNavigator.show(SearchRequest(searchData, false), getFragmentContext())
    }

    /**
     * Loading toggles either the bottom spinner (paging) or the list and animation (new search).
     * Success fills or empties the list, and Error hides every result view and passes the
     * throwable to onError.
     */
    private fun handleListState(dw: Resource<SearchResult>) {
        if (dw is Resource.Loading) {
            if (viewModel.isLoadingMore) {
                binding.progressBottom.visibility = if (dw.loading) View.VISIBLE else View.GONE
            } else {
                binding.rvStoreSearch.visibility = if (dw.loading) View.GONE else View.VISIBLE
                binding.lottieSearch.visibility = if (dw.loading) View.VISIBLE else View.GONE

                binding.relReferShop.gone()
            }
        } else if (dw is Resource.Success) {

            viewModel.isLoadingMore = false
            binding.lottieSearch.gone()
            binding.progressBottom.gone()
            if (dw.data().models.isNotEmpty()) {

                viewModel.setSortingOptions(dw.data().sorting)
                viewModel.setFilterOptions(dw.data().filters)
                binding.rvStoreSearch.visible()
                binding.clFilterAndSorting.visible()
                // Only StoreListUiModel entries are counted. If the models hold 5 items of which 3
                // are stores, the label shows 3.
                val storeCount = dw.data().models
                        .filterIsInstance<StoreListUiModel>()
                        .size

                binding.tvResultCount.text = getFragmentContext().getString(StoreStrings.store_search_result_count, storeCount)

                // The whole models list goes to the adapter, including entries that are not
                // counted above.
                storeAdapter.submit(dw.data().models)

                binding.relReferShop.gone()
            } else {
                binding.rvStoreSearch.gone()
                binding.clFilterAndSorting.gone()

                showEmptySearch()
            }
        } else if (dw is Resource.Error) {
            viewModel.isLoadingMore = false
            binding.progressBottom.gone()
            binding.lottieSearch.gone()
            binding.rvStoreSearch.gone()
            binding.clFilterAndSorting.gone()
            binding.relReferShop.gone()
            onError(dw.throwable())
        }
    }

    /**
     * The no-result message quotes the field's current text, not the view model's stored search
     * text.
     */
    private fun showEmptySearch() {
        binding.relReferShop.visible()
        val matchingSearch = binding.etStoreSearch.text.toString()
        binding.tvNoResult.text = getString(StoreStrings.store_search_no_result, matchingSearch)
    }

    private fun updateCartCount(sd: CartSummary) {

        // A count of 0 hides the badge. Otherwise the count is padded to two digits: 7 shows "07",
        // while 12 and 123 stay as they are.
        if (sd.count() == 0L) {
            binding.tvCartCount.gone()
        } else {
            binding.tvCartCount.visible()
            binding.tvCartCount.text = DecimalFormat("00").format(sd.count())
        }
    }

    /**
     * A Success here carries an error message to display. An Error is passed to handleError with a
     * retryability check.
     */
    private fun handleSearchError(dw: Resource<String>) {
        if (dw is Resource.Success) {
            viewModel.setSearchError(dw.data())
            viewModel.showSearchError()
        } else if (dw is Resource.Error) {
            // Retryable when any of the wrapped exceptions is retryable
            handleError(dw.throwable()) { ex: CompositeException ->
                var isRetryable = false
                // An empty exceptions list leaves isRetryable false.
                ex.exceptions.forEach {
                    if (it is RetryableException) isRetryable = true
                }
                isRetryable
            }
        }
    }

    /**
     * Only acts while a share is pending. A Success opens the share sheet with the text and the
     * URI string, and an Error still opens it with the text alone.
     */
    private fun handleShareResult(dw: Resource<Uri>) {
        if (dw is Resource.Success) {
            if (viewModel.isShareRequested) {
                viewModel.setShareRequested(false)
                BottomSheetNavigator.show(ShareRequest(shareText, dw.data().toString()), getFragmentContext())
            }
        } else if (dw is Resource.Error && viewModel.isShareRequested) {
            viewModel.setShareRequested(false)
            BottomSheetNavigator.show(ShareRequest(shareText), getFragmentContext())
        }
    }

    private fun onSearchTextChanged(text: String) {
        binding.ivClear.visibility = when {
            text.isBlank() -> View.GONE
            else -> View.VISIBLE
        }
        // Blank text is pushed as an empty query. Clearing the field therefore hides the clear
        // button and replaces any pending query without starting a search.
        searchSubject.onNext(if (text.isBlank()) "" else text)
    }

    /**
     * Runs on the scheduler chosen by observeOn in bindViews, so it stores the query and searches
     * from that thread.
     */
    private fun handleQuery(it: String) {
        viewModel.setSearchText(it)
        viewModel.search()
    }

    private fun logSubscribeError(throwable: Throwable) {
        Log.e(getLogTag(), "error", throwable)
    }

    private fun acceptSearchError(throwable: Throwable) {
        Analytics.tracker().logException(throwable)
    }

    /**
     * The category id and search text are required, and a missing one throws. The visibility flag
     * falls back to false when its key is absent. newInstance always supplies all three keys.
     */
    private fun readArguments() {
        val categoryId = arguments?.getString(ARG_CATEGORY_ID) ?: throw RuntimeException("categoryId not invoked")
        viewModel.categoryId = categoryId

        val searchText = arguments?.getString(ARG_SEARCH_TEXT) ?: throw RuntimeException("searchTerm not invoked")
        viewModel.setSearchText(searchText)

        val searchTextUi = arguments ?: throw RuntimeException("searchTerm UI not invoked")
        viewModel.isGlobalSearchVisible = searchTextUi.getBoolean(ARG_GLOBAL_SEARCH_VISIBLE_TERM)
    }

    private fun bindViews() {
        val ui = binding
        with(ui) {
            // Tapping the search icon clicks and focuses the text field.
            ivSearch.setOnClickListener {
                etStoreSearch.performClick()
                etStoreSearch.requestFocus()
            }

            ivBack.setOnClickListener {
                navigateBack()
            }

            etStoreSearch.onAfterTextChanged(::onSearchTextChanged)

            ivClear.setOnClickListener {
                // Setting empty text runs onSearchTextChanged, which sends an empty query that
                // the length filter drops.
                etStoreSearch.setText(StoreDefaults.empty())
                etStoreSearch.showKeyboard()
            }

            // Only the last value after 800 ms without a new one goes on, so typing "m", "mi",
            // "mil" quickly yields one query, "mil". Then values shorter than 2 characters are
            // dropped: "a" is ignored and "ab" searches. Stream errors are only logged.
            searchSubject
                    .debounce(800, TimeUnit.MILLISECONDS)
                    .subscribeOn(scheduler.worker())
                    .observeOn(scheduler.worker())
                    .filter { it.length >= 2 }
                    .subscribe(::handleQuery, ::logSubscribeError)
                    .addTo(disposables)

            clFilterAndSorting.setOnClickListener {
                onFilterClicked()
            }

            // The view named clSort opens the cart sheet. Sorting and filters are reached through
            // clFilterAndSorting.
            clSort.setOnClickListener {
                openCart()
            }

            clBanner.setOnClickListener {
                // 1001: request code of the refer-shop flow, see onActivityResult
                BottomSheetNavigator.showForResult(ReferShopBanner(), this@GlobalStoreSearchFragment, 1001)

                Analytics.tracker().trackEvent("LL_Banner_Clicked", mapOf("Page" to "Search_Stores", "Banner Name" to "Shop Refer In Platfrom"))
            }


            with(storeAdapter) { attachTo(rvStoreSearch) }

            with(lottieSearch) {
                // Failures to load the animation go to acceptSearchError, which reports them to
                // the analytics tracker.
                setFailureListener(::acceptSearchError)

                setAnimationFromUrl(viewModel.lottieUrl)
            }
        }
    }

    /**
     * The options are wrapped in UI models and handed to the host listener. If the host does not
     * implement SortFilterListener, only the launch event is logged.
     */
    private fun onFilterClicked() {

        Analytics.tracker().trackEvent("ShopFilterAndSortingBottomSheet_Launched", mapOf("Page" to "Search_Stores"))
        listener?.run {
            onOptionsSelected(viewModel.sortingOptions.map {
                SortOptionUiModel(it)
            }, FilterSelection(viewModel.filterOptions.map {
                FilterOptionUiModel(it)
            }))
        }

    }


    override val logTag: String get() = TAG

    /**
     * A successful result from the refer-shop flow (request code 1001) leaves the screen through
     * the activity's back press. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            activity?.onBackPressed()
        }
    }

    /**
     * Injection runs before super.onAttach so that the lateinit fields are set before anything
     * reads them. The listener is kept only if the host context implements SortFilterListener.
     */
    override fun onAttach(context: Context) {
        repository.inject(this)
        super.onAttach(context)
        if (context is SortFilterListener) listener = context
    }


    /**
     * The base class's returned view is discarded. The screen uses the binding inflated here, and
     * all later binding use depends on this having run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentStoreSearchBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    /**
     * The order matters: arguments set categoryId and search text, bindViews subscribes to the
     * query stream, and restoreSearchText then triggers the first search and refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()

        bindViews()

        registerShareReceiver()

        observeViewModel()

        observeClicks()

        restoreSearchText()
    }

    /**
     * Releases the subscriptions added in bindViews, observeViewModel and observeClicks. The
     * lazily created container is the same instance when the view is recreated, and the broadcast
     * receiver is removed to match registerShareReceiver.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()

        LocalBroadcastManager.getInstance(getFragmentContext()).unregisterReceiver(shareReceiver)
    }

    /**
     * Drops the host listener so this fragment holds no reference to the detached context.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Hides the keyboard whenever the screen pauses, including when a bottom sheet opens over it.
     */
    override fun onPause() {
        super.onPause()
        binding.etStoreSearch.hideKeyboard()
    }

    companion object {
        private const val ARG_SEARCH_TEXT = "arg-search-text"
        private const val ARG_GLOBAL_SEARCH_VISIBLE_TERM = "arg_global_search_visible_term"
        private const val ARG_CATEGORY_ID = "arg-category-id"

        /**
         * Bundles every key that readArguments requires, so a fragment built here passes its
         * checks.
         */
        fun newInstance(searchText: String, categoryId: String, isSearchTermVisible: Boolean): BaseFragment {
            val fragment = GlobalStoreSearchFragment()
            fragment.arguments = bundleOf(
                ARG_SEARCH_TEXT to searchText,
                ARG_CATEGORY_ID to categoryId,
                ARG_GLOBAL_SEARCH_VISIBLE_TERM to isSearchTermVisible
            )
            return fragment
        }
    }
}
