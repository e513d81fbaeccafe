/*
 * Runs a store search screen. Text typed into the search field is debounced and passed to
 * StoreSearchViewModel, whose search result and cart count LiveData then drive the result list,
 * the loading animation, the filter bar and the cart badge. Call order matters: injection in
 * onAttach must come before any use of the view model, and onViewCreated reads the arguments into
 * the view model before it wires listeners and observers and restores the query. Filtering goes
 * through the host context: a tap hands the view model's filter and sorting lists to
 * FilterSheetListener, and the chosen request comes back through applyFilterAndSorting.
 */
package com.symelor.stores.storeSearch.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString as emptyString
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import app.nav.homedelivery.CartMenuBottomSheet
import app.deeplink.order.ElasticSearch
import app.navigation.stores.StoreDetails
import app.navigation.launch.launchIntent
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.StoreSortingUiModel
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.hideKeyboardFragment
import app.ui.util.showKeyboard
import app.ui.util.visible
import app.ui.util.addTextChangedListener as watchText
import com.symelor.store.R
import app.store.binding.FragmentStoreSearchBinding
import app.routing2.StoresComponents
import store.search.model.StoreSearchPageUiModel
import store.search.viewmodel.StoreSearchViewModel
import store.search.viewmodel.StoreSearchViewModelFactory
import com.symelor.stores.storeSearch.view.adapter.SearchResultsAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONObject

/**
 * Needs the three arguments that newInstance sets. The adapter, subject and disposables belong to
 * the fragment, so they outlive each individual view.
 */
class StoreSearchFragment2 : BaseFragment() {
    override val screenName = "StoreSearchFragment"
    private val component by lazy { StoresComponents.searchComponentAlt }

    /**
     * Stays null when the host does not implement FilterSheetListener, and again after onDetach.
     * While it is null, tapping the filter bar only logs the event.
     */
    private var listener: FilterSheetListener? = null

    /** Will be initialized in [onCreateView] */
    private lateinit var binding: FragmentStoreSearchBinding

    /**
     * The getter reads menuResId each time it is accessed, so it does not matter that menuResId is
     * declared below it.
     */
    override val menuId: Int get() {
        return menuResId
    }

    private val menuResId = R.menu.only_cart_menu

    /** Emits each non-blank text typed into the search field */
    private val subject: Subject<String> by lazy { PublishSubject.create<String>() }

    /**
     * Created once per fragment, then attached again in setupListeners to each newly inflated
     * RecyclerView.
     */
    private val rvAdapter: SearchResultsAdapter by lazy { SearchResultsAdapter() }

    /** Dispose off un-finished work when view is destroyed */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Resolved lazily on first access through vmf, so vmf must already be injected by then.
     */
    private val viewModel: StoreSearchViewModel by viewModels { vmf }

    @Inject
    lateinit var vmf: StoreSearchViewModelFactory

    @Inject
    lateinit var scheduler: SchedulerProvider

    /**
     * Injection runs before super.onAttach, so vmf and scheduler are set before the rest of the
     * lifecycle can reach the view model.
     */
    override fun onAttach(context: Context) {
        component.injectSearchView(this)
        super.onAttach(context)

        if (context is FilterSheetListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Re-inflated for every view. Touching binding before this line throws
        // UninitializedPropertyAccessException.
        binding = FragmentStoreSearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable. Subscriptions added by the
        // next onViewCreated would otherwise be disposed as soon as they are added.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen is left.
        binding.etStoreSearch.hideKeyboardFragment()
    }

    /**
     * readArguments must run first so that query and sortField are set before restoreSearchState
     * uses them. The observers are registered before the first search is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()
        setupListeners()
        observeViewModel()
        observeCardClicks()
        restoreSearchState()
    }

    private fun setupListeners() {
        binding.etStoreSearch.requestFocus()
        binding.ivSearch.setOnClickListener {
            // A tap on the search icon is forwarded to the text field, which then takes focus.
            binding.etStoreSearch.performClick()
            binding.etStoreSearch.requestFocus()
        }
        binding.ivBack.setOnClickListener { navigateBack() }

        binding.etStoreSearch.watchText { text ->
            binding.ivClear.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
            // Blank text is pushed as an empty query, so it replaces any pending query in the
            // debounce and is then dropped by the length filter.
            subject.onNext(if (text.isBlank()) "" else text)
        }
        binding.ivClear.setOnClickListener {
            // Clearing produces blank text, which hides the clear button and starts no search.
            binding.etStoreSearch.setText(emptyString())
            // Reopens the keyboard after clearing, so the user can type straight away.
            binding.etStoreSearch.showKeyboard()
        }

        // Only the last text typed within 500 ms passes, and only if it has at least two
        // characters. Typing "s", "sh" and "sho" quickly sends just "sho"; a lone "s" never
        // searches, nor does blank text.
        subject
            .debounce(DEBOUNCE_PERIOD_MILLISECONDS, TimeUnit.MILLISECONDS)
            .observeOn(scheduler.mainScheduler())
            .subscribeOn(scheduler.mainScheduler())
            .filter { it.length >= 2 }
            .subscribe(
                { searchTerm ->
                    viewModel.query = searchTerm
                    // query is set first, so searchWithFilters runs with the new term.
                    viewModel.searchWithFilters()
                },
                { error -> Log.e(logTag, "error", error) }
            ).addToComposite(disposables)

        // Logs the launch, then wraps the view model's current filter and sorting lists in UI
        // models for the host's sheet. Those lists hold whatever the last non-empty result stored
        // there.
        binding.clFilterAndSorting.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                "ShopFilterAndSortingBottomSheet_Launched",
                mapOf("Page" to "Search_Stores")
            )
            listener?.run {
                showFilterSheet(
                    viewModel.filterList.map { filter -> StoreFilterParentUiModel(filter) },
                    SortingParentUiModel(viewModel.sortingList.map { sort ->
                        StoreSortingUiModel(
                            sort
                        )
                    }),
                )
            }
        }
        binding.clCart.setOnClickListener { openCart() }
        // Binds the adapter to the RecyclerView of the current view.
        rvAdapter.attachTo(binding.rvStoreSearch)

    }

    private fun restoreSearchState() {
        // An empty query leaves the field alone. For "shoes", the field is filled and the cursor
        // is placed at index 5, after the last letter.
        if (viewModel.query.isNotEmpty()) {
            binding.etStoreSearch.setText(viewModel.query)
            binding.etStoreSearch.setSelection(binding.etStoreSearch.length())
        }
        // Both calls run on every view creation, even when the query is empty.
        viewModel.searchWithFilters()
        viewModel.fetchIfNeeded()
    }

    private fun openCart() {
        CartMenuBottomSheet().launchIntent(requireContext())
    }

    private fun observeCardClicks() {
        // The interaction type selects the action. Any type other than the two handled here throws
        // NotImplementedError inside the subscriber.
        rvAdapter.itemClicks.subscribe { interaction ->
            when (interaction.type) {
                // store card clicked
                6004 -> {
                    // For this type the entity must be a StoreListUiModel; any other entity throws
                    // ClassCastException.
                    val storeItem = interaction.entity as StoreListUiModel
                    // Three analytics events are logged before the store page is opened.
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked", mapOf(
                            "Page" to "Search_Stores",
                            "Store Card Type" to "Search Shop",
                            "Store id" to storeItem.storeId,
                            "Store Name" to storeItem.storeName,
                            "Shop Category Type" to storeItem.storeType
                        )
                    )

                    AnalyticsHolder.instance
                        .logSingularEvent("Shop Launch", JSONObject().apply {
                            put("Page Name", "Search_Stores")
                            put("Section Name", "Shop Search Card")
                            put("Store Id", storeItem.storeId)
                            put("Store Name", storeItem.storeName)

                        })
                    AnalyticsHolder.instance
                        .logCleverTapEvent("LL_Shop", mapOf(
                            "Page" to "Search_Stores",
                            "Shop Name" to storeItem.storeName
                        ))

                    StoreDetails(storeItem.storeId, storeItem.storeName, true, false)
                        .launchIntent(requireContext())
                }

                // open the item search with the typed text
                12001 -> ElasticSearch(
                    binding.etStoreSearch.text.toString(),
                    false
                ).launchIntent(requireContext())
                else -> throw NotImplementedError("un-known click interaction")
            }
        }.addToComposite(disposables)
    }

    private fun readArguments() {
        viewModel.apply {
            // If the arguments are missing, or a key holds no string, a RuntimeException with the
            // given message is thrown. newInstance always sets all three keys.
            sortField = arguments?.getString(ARG_CATEGORY_ID)
                ?: throw RuntimeException("categoryId not invoked")
            query = arguments?.getString(ARG_SEARCH_TEXT)
                ?: throw RuntimeException("searchTerm not invoked")
            isFilterApplied = arguments?.getBoolean(ARG_GLOBAL_SEARCH_VISIBLE_TERM)
                ?: throw RuntimeException("searchTerm UI not invoked")
            }
    }

    @SuppressLint("StringFormatMatches")
    private fun observeViewModel() {
        // Every emission asks the view model for the next page; the emitted value itself is
        // ignored.
        rvAdapter.countChanges.subscribe {
            viewModel.loadMore()
        }
            .addToComposite(disposables)

        viewModel.searchResultLiveData.observe(viewLifecycleOwner, { resourceResult: Result<StoreSearchPageUiModel> ->
            when (resourceResult) {
                is Result.Progress -> {
                    // While isLoading is true, only the animation is shown. When it becomes false,
                    // the list and filter bar come back and the animation hides.
                    binding.rvStoreSearch.visibility =
                        if (resourceResult.isLoading) View.GONE else View.VISIBLE
                    binding.clFilterAndSorting.visibility =
                        if (resourceResult.isLoading) View.GONE else View.VISIBLE
                    binding.lottieSearch.visibility =
                        if (resourceResult.isLoading) View.VISIBLE else View.GONE
                }
                is Result.Success -> {
                    // A success of any size hides the keyboard and the loading animation.
                    binding.etStoreSearch.hideKeyboard()
                    binding.lottieSearch.gone()
                    if (resourceResult.data.dataList.isNotEmpty()) {
                        // Only a non-empty result replaces the stored filter and sorting lists.
                        // After an empty search, the sheet still offers the previous options.
                        viewModel.filterList = resourceResult.data.filterList
                        viewModel.sortingList = resourceResult.data.sortingList
                        binding.rvStoreSearch.visible()
                        binding.clFilterAndSorting.visible()
                        // Only StoreListUiModel items are counted. A dataList of 10 stores plus 2
                        // items of other types reads as 10 shops.
                        binding.tvResultCount.text = requireContext().getString(
                            R.string.showing_n_shops,
                            resourceResult.data.dataList.filterIsInstance<StoreListUiModel>().size
                        )
                        // The adapter receives the whole dataList, including the items that were
                        // not counted.
                        rvAdapter.replaceItems11(resourceResult.data.dataList)
                    } else {
                        // An empty result hides the list and the filter bar, and leaves the count
                        // text unchanged.
                        binding.rvStoreSearch.gone()
                        binding.clFilterAndSorting.gone()
                    }
                }
                is Result.Failure -> {
                    // A failure hides all three result views before the error is shown.
                    binding.lottieSearch.gone()
                    binding.rvStoreSearch.gone()
                    binding.clFilterAndSorting.gone()
                    showError(resourceResult.error)
                }
            }
        })

        viewModel.storeDetailLiveData.observe(viewLifecycleOwner,
            { resourceResult: CartUpdateModel ->
                when {
                    // A count of zero hides the badge instead of showing "00".
                    resourceResult.cartCount == 0L -> {
                        binding.tvCartCount.gone()
                    }
                    else -> {
                        binding.tvCartCount.visible()
                        // Pads the count to at least two digits: 3 shows as "03", 12 as "12" and
                        // 120 as "120".
                        binding.tvCartCount.text = DecimalFormat("00").format(resourceResult.cartCount)
                    }
                }
            })
    }

    /**
     * Applies the result of the filter and sorting
     */
    fun applyFilterAndSorting(
        filterAndSorting: StoreSearchRequestBody,
        sortingList: List<String>,
        filterList: List<String>
    ) {
        // joinToString uses ", " as separator, so ["price", "rating"] is logged as "price,
        // rating". An empty list is logged as an empty string.
        AnalyticsHolder.instance.logCleverTapEvent(
            "ShopFilterAndSorting_Applied", mapOf(
                "Page" to "Search_Stores",
                "StoresSearch_SortingList" to sortingList.joinToString(),
                "StoresSearch_FilterList" to filterList.joinToString()
            )
        )
        // The request chosen in the sheet is handed to the view model unchanged.
        viewModel.applyFilterAndSorting(filterAndSorting)
    }

    companion object {
        /** Argument key for category id of the search results page. */
        @VisibleForTesting
        internal const val ARG_CATEGORY_ID = "arg-category-id"

        /** Argument key for search text of the search results page. */
        @VisibleForTesting
        internal const val ARG_SEARCH_TEXT = "arg-search-text"

        /** Argument key for global search visible term in the search results page. */
        @VisibleForTesting
        const val ARG_GLOBAL_SEARCH_VISIBLE_TERM = "arg_global_search_visible_term"

        /** Debounce period applied to search terms emitted on [subject]. */
        private const val DEBOUNCE_PERIOD_MILLISECONDS = 500L

        /**
         * Creates a new instance of store search results page.
         *
         * @param searchText  search text term
         */
        fun newInstance(
            searchText: String,
            categoryId: String,
            showGlobalSearch: Boolean
        ): BaseFragment {
            // Puts all three keys that readArguments requires into the bundle, so a fragment built
            // here passes those checks.
            return StoreSearchFragment2().apply {
                arguments = bundleOf(
                    ARG_SEARCH_TEXT to searchText,
                    ARG_CATEGORY_ID to categoryId,
                    ARG_GLOBAL_SEARCH_VISIBLE_TERM to showGlobalSearch
                )
            }
        }
    }
}
