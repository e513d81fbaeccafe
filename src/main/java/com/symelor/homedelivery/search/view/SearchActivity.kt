/*
 * Runs a search screen that can be scoped to one store. Text typed in the field goes into a
 * PublishSubject, is debounced, and is passed to the view model's startSearch. The resulting
 * suggestions either fill the SearchAdapter or show the empty view. Before anything is typed, the
 * history stream fills the same adapter. The adapter's itemCounts stream asks for the next page of
 * the last query. Its interactions stream sends integer codes with entities, which this activity
 * routes to analytics, navigation or cart changes in the view model. Cart totals from searchResult
 * drive the bottom cart label, and all Rx subscriptions share one CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.symelor.homedelivery.search.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString as emptyString
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.productlist.DeliveryStoreUiModel
import com.symelor.data.search.model.SearchCategoryNameUiModel
import com.symelor.data.search.model.SearchCategoryUiModel
import com.symelor.data.search.model.SearchStoreUiModel
import com.symelor.homedelivery.R
import app.ui.bindings.SearchActivityBinding
import app.deeplink.ComponentRegistry
import com.symelor.homedelivery.search.view.results.SearchAdapter
import app.search.viewmodel.SearchViewModel
import app.search.viewmodel.SearchViewModelFactory
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launch
import app.ui.util.hideKeyboard as hideKeyboardOf
import app.deeplink.order.PopularProductList
import app.deeplink.order.ProductCategory
import app.deeplink.order.ProductList
import app.deeplink.order.ProductVariant
import app.deeplink.order.RepeatOrder
import app.deeplink.order.Search
import app.navigation.stores.Details as StoreDetails
import app.initialtab.popular.InitialTabPopularProductUiModel
import home.section.previousorder.PreviousOrderProductUiModel
import app.ui.base.BaseActivity
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.onSearchSubmit
import app.ui.util.showKeyboard
import app.ui.util.visible
import app.ui.util.addTextChangedListener as watchText
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchActivity : BaseActivity() {
    companion object {
        /**
         * A search starts only after the text has stayed unchanged this long. Typing "mil" and
         * then "milk" 300 ms later issues one search, for "milk".
         */
        private const val SEARCH_DEBOUNCE_DELAY_MS = 500L
    }

    /**
     * Supplies the SearchViewModel through the viewModels delegate, so it must be injected before
     * viewModel is first read.
     */
    @Inject
    lateinit var vmf: SearchViewModelFactory

    @Inject
    lateinit var scheduler: SchedulerProvider

    private val component by lazy {
        ComponentRegistry.getSearchProductListComponent()
    }
    /**
     * Parsed from the intent extras on first access. Its storeId may be null; then analytics send
     * an empty string and product lists are launched without a store.
     */
    private val launchArgs by lazy { Search(intent.extras) }
    private val disposables by lazy { CompositeDisposable() }
    private val viewModel by viewModels<SearchViewModel> { vmf }
    /**
     * Carries each non-blank text change from the edit field into the debounced search pipeline
     * built in setupViews.
     */
    private val subject by lazy { PublishSubject.create<String>() }
    private val searchAdp by lazy { SearchAdapter() }
    /**
     * Holds the last query that passed the debounce. loadNextPage uses it, so paging continues the
     * current search rather than whatever text is now in the field. It starts empty, so a page
     * request before any search passes an empty query.
     */
    private var searchQuery: String = emptyString()

    private val binding by lazy {
        SearchActivityBinding.inflate(layoutInflater)
    }

    override val screenName: String = "SearchActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before this method
        // touches viewModel or the scheduler.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupViews()
        observeViewModel()
        loadInitialState()
        loadStoreData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After disposal, neither the debounced search nor the adapter streams deliver anything
        // further.
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        binding.searchEditText.hideKeyboardOf()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so coming back from a launched screen reopens the keyboard on the
        // search field.
        binding.searchEditText.showKeyboard()
    }

    private fun loadInitialState() {
        viewModel.loadIfEmpty()
    }

    private fun loadStoreData() {
        // Passes the store id from the launch arguments to the view model, even when it is null.
        viewModel.removeSearchTerm(launchArgs.storeId)
    }

    private fun openCartScreen() {
        CartMenuBottomSheet().launch(context)
    }

    private fun observeViewModel() {
        viewModel.suggestions.observe(this, {
            when (it) {
                is Result.Progress -> {
                    binding.initialProgressBar.gone()
                    binding.progressBar.isInvisible = !it.isLoading
                }
                is Result.Failure -> {
                    binding.progressBar.gone()
                    // handleError gets a callback that opens ClearCartBottomSheet with the store
                    // id, product id and message string it supplies.
                    handleError(it.error) { storeId, productId, clearString ->
                        ClearCartBottomSheet(storeId, productId, clearString).launch(context)
                    }
                }
                is Result.Success -> {
                    binding.progressBar.gone()
                    // An empty result hides the list without clearing the adapter, so the earlier
                    // items stay in it, just out of sight.
                    when (it.data.isEmpty()) {
                        true -> {
                            binding.emptyView.visible()
                            binding.searchResultsList.gone()
                        }
                        else -> {
                            searchAdp.updateItems(it.data)
                            binding.searchResultsList.visible()
                            binding.emptyView.gone()
                        }
                    }
                }
            }
        })

        viewModel.history.observe(this, {
            when (it) {
                is Result.Progress -> {
                    // History loading uses the full-screen spinner and hides the list. A
                    // successful but empty history leaves the list hidden and does not show the
                    // empty view.
                    binding.initialProgressBar.visible()
                    binding.searchResultsList.gone()
                }
                is Result.Failure -> {
                    binding.initialProgressBar.gone()
                    binding.searchResultsList.visible()
                    handleError(it.error) { storeId, productId, clearString ->
                        ClearCartBottomSheet(storeId, productId, clearString).launch(context)
                    }
                }
                is Result.Success -> {
                    binding.initialProgressBar.gone()
                    if (it.data.isNotEmpty()) {
                        searchAdp.updateItems(it.data)
                        binding.searchResultsList.visible()
                    }
                }
            }
        })

        // Each emission asks for the next page of searchQuery; the emitted value itself is
        // ignored.
        searchAdp.itemCounts.subscribe {
            viewModel.loadNextPage(searchQuery, launchArgs.storeId)
        }.addToComposite(disposables)

        viewModel.searchResult.observe(this, { cart ->
            binding.savedAmountLabel.tvBottomCartAmount.text =
                    "${getString(R.string.rupees)}${
                        NumberFormatter.format(cart.cartAmount)
                    }"
            binding.savedAmountLabel.tvBottomCartCount.text =
                    getString(R.string.num_of_items, cart.cartCount.toInt())

            binding.savedAmountLabel.tvBottomCartTotalSavingAmt.text =
                    getString(
                        R.string.total_amt_saved,
                        NumberFormatter.format(cart.totalSavingAmount)
                    )

            // The saving row hides only when the amount is exactly 0.0; any nonzero amount,
            // however small, shows it.
            binding.savedAmountLabel.relTotalAmtSaved.visibility =
                if (cart.totalSavingAmount == 0.0)
                    View.GONE
                else
                    View.VISIBLE

            // The whole bottom label hides at zero items, so its click handler can only fire with
            // a non-empty cart.
            binding.savedAmountLabel.clBottomCartLabel.visibility =
                if (cart.cartCount == 0L)
                    View.GONE
                else
                    View.VISIBLE
        })

    }

    private fun setupViews() {
        // Focus goes to the field so the showKeyboard call in onResume has a target.
        binding.searchEditText.requestFocus()
        binding.backButton.setOnClickListener { finish() }

        binding.searchResultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any drag or fling hides the keyboard and drops focus, so the list is not covered
                // while scrolling; returning to idle does nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.searchEditText.hideKeyboardOf()
                    binding.searchEditText.clearFocus()
                }
            }
        })

        // Blank text, such as after the clear button or only spaces, is never emitted. Clearing
        // the field therefore keeps the last results and searchQuery.
        binding.searchEditText.watchText {
            binding.clearButton.isVisible = it.isNotBlank()
            if (it.isNotBlank()) {
                subject.onNext(it)
            }
        }

        binding.savedAmountLabel.clBottomCartLabel.setOnClickListener {
            AnalyticsHolder.instance.run {
                logCleverTapEvent(
                    "BottomCartButton_Clicked",
                    mapOf(
                        "Page" to "Elastic_search",
                        "Store id" to "${launchArgs.storeId ?: emptyString()}"
                    )
                )
            }
            openCartScreen()
        }

        binding.clearButton.setOnClickListener {
            // Setting empty text triggers the watcher above, which hides the clear button and
            // sends nothing to the subject.
            binding.searchEditText.setText(emptyString())
        }

        // Submitting only closes the keyboard; the search itself always comes from the debounce.
        binding.searchEditText.onSearchSubmit {
            binding.searchEditText.hideKeyboardOf()
        }

        searchAdp.attachToRecyclerView(binding.searchResultsList)

        // The debounce emits only the latest text after 500 ms of quiet. observeOn moves it to the
        // main scheduler, so searchQuery and the view model call are touched on that thread. If an
        // error arrives, it is logged and the stream ends, so no later typing would search.
        subject.debounce(SEARCH_DEBOUNCE_DELAY_MS, TimeUnit.MILLISECONDS)
            .observeOn(scheduler.mainScheduler())
            .subscribeOn(scheduler.mainScheduler())
            .filter { it.isNotEmpty() }
            .subscribe({
                searchQuery = it
                viewModel.startSearch(searchQuery, launchArgs.storeId)
            }, {
                Log.e(logTag, "error", it)
            }).addToComposite(disposables)

        // Ids are the interaction codes emitted by the search adapter
        searchAdp.interactions.subscribe { (id, entity) ->
            when (id) {
                // Each branch casts the entity to the type it expects, and a mismatched type
                // throws ClassCastException. Codes not listed here are ignored. This branch logs a
                // view-content event and opens ProductList for the category, with no store or
                // search term.
                316 -> {
                    entity as SearchCategoryNameUiModel
                    AnalyticsHolder.instance.run {
                        logFBEvent(
                            details = mapOf(
                                "Page" to "Elastic_search",
                                "Category_Id" to entity.categoryId,
                                "Store_Id" to "${launchArgs.storeId ?: emptyString()}",
                            ),
                            facebookEvent = FacebookEvent.VIEW_CONTENT
                        )
                    }

                    ProductList(categoryId = entity.categoryId).launch(context)
                }

                // Opens store details from the entity's store code and name; the third, positional
                // argument is always true.
                317 -> {
                    entity as SearchStoreUiModel
                    AnalyticsHolder.instance.run {
                        logCleverTapEvent(
                            "Launch_ShopFront",
                            mapOf(
                                "Page" to "Elastic_search",
                                "Store id" to entity.storeCode,
                                "Store Name" to entity.storeName
                            )
                        )
                    }

                    StoreDetails(
                        storeId = entity.storeCode,
                        storeName = entity.storeName,
                        true
                    ).launch(context)
                }

                // Opens ProductList with the entity title as the search term, and adds storeId
                // only when the launch arguments carry one.
                319 -> {
                    entity as SearchCategoryUiModel
                    AnalyticsHolder.instance.run {
                        logFBEvent(
                            details = mapOf(
                                "Page" to "Elastic_search",
                                "Category_Id" to entity.categoryId,
                                "Store_Id" to "${launchArgs.storeId ?: emptyString()}",
                            ),
                            facebookEvent = FacebookEvent.VIEW_CONTENT
                        )
                    }
                    (launchArgs.storeId?.let { storeId ->
                        ProductList(
                            categoryId = entity.categoryId,
                            storeId = storeId,
                            isSearchTermExist = true,
                            searchTerm = entity.title
                        )
                    } ?: ProductList(
                        categoryId = entity.categoryId,
                        isSearchTermExist = true,
                        searchTerm = entity.title
                    )).launch(context)
                }

                3329 -> {
                    // The store id is passed even when it is null.
                    RepeatOrder(launchArgs.storeId).launch(context)
                }

                97 -> {
                    // Here the entity is an Int adapter position, and only that row is redrawn.
                    searchAdp.notifyItemChanged(entity as Int)
                }

                4002 -> {
                    AnalyticsHolder.instance.run {
                        logCleverTapEvent(
                            "view_all_category_clicked",
                            mapOf(
                                "Page" to "Elastic_search",
                                "Store id" to "${launchArgs.storeId ?: emptyString()}"
                            )
                        )
                    }
                    // Without a store id, byStoreId receives an empty string.
                    ProductCategory.byStoreId(launchArgs.storeId ?: emptyString()).launch(context)
                }

                // Both codes add the product. The code itself is passed to addItem, so the view
                // model receives which of the two fired.
                514, 515 -> {
                    AnalyticsHolder.instance.run {
                        logEvent("Home_Search_AddProduct_Clicked")
                    }
                    entity as DeliveryStoreUiModel
                    viewModel.addItem(
                        entity.storeDetails.id,
                        entity.productID,
                        id
                    )
                }

                // As with adding, the code is forwarded so the view model can tell the two removal
                // codes apart.
                5003,
                5004 -> {
                    entity as PreviousOrderProductUiModel
                    viewModel.removeItem(entity.storeId, entity.productId, id)
                }
                464 -> {
                    PopularProductList().launch(context)
                }
                // Codes 462 and 463 make the same call with the entity's current quantity and
                // differ only in the code forwarded.
                462 -> {

                    entity as InitialTabPopularProductUiModel
                    viewModel.updateItemQuantity(
                        entity.storeId,
                        entity.primaryProductId,
                        entity.quantity,
                        id
                    )
                }
                463 -> {
                    entity as InitialTabPopularProductUiModel
                    viewModel.updateItemQuantity(
                        entity.storeId,
                        entity.primaryProductId,
                        entity.quantity,
                        id
                    )
                }
                465 -> {
                    entity as InitialTabPopularProductUiModel
                    // Opens the variant screen for the entity's store and primary product.
                    ProductVariant(entity.storeId, entity.primaryProductId).launch(context)
                }
            }
        }.addToComposite(disposables)

    }
}
