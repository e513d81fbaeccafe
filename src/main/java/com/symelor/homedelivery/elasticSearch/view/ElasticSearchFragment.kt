package com.symelor.homedelivery.elasticSearch.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.edit
import androidx.fragment.app.viewModels

import com.symelor.homedelivery.product.listSwitcherBottomSheet.view.BottomSheetCategoryTree
import com.symelor.sharedui.activities.base.BaseFragment

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import unnamed.Analytics
import unnamed.BogoOfferCompactUiModel
import unnamed.BundleUtils
import unnamed.CartConflictNavigation
import unnamed.CategoryFilter
import unnamed.CategoryTreeItem
import unnamed.DisposableBag
import unnamed.DisposableUtils
import unnamed.ElasticSearchFilterUiModel
import unnamed.ElasticSearchShopUiModel
import unnamed.ElasticSearchViewModel
import unnamed.ElasticSearchViewModelFactory
import unnamed.EventSubject
import unnamed.ExclusiveOfferSingleUiModel
import unnamed.FilterHost
import unnamed.FilterResult
import unnamed.FlashSaleNavigation
import unnamed.FragmentElasticSearchBinding
import unnamed.InvalidClickException
import unnamed.LaunchArgs
import unnamed.ListDefaults
import unnamed.ListItemMarker
import unnamed.LocalBroadcastManagerCompat
import unnamed.NetworkException
import unnamed.OfferFilter
import unnamed.PageHost
import unnamed.PluralStringResIds
import unnamed.PreferenceUtils
import unnamed.ProductIdNavigation
import unnamed.ProductNavigation
import unnamed.ProductStoreTitleUiModel
import unnamed.Resource
import unnamed.SOASearchProductUiModel
import unnamed.SchedulerProvider
import unnamed.SearchAdapter
import unnamed.SearchProductUiModel
import unnamed.SearchStateHolder
import unnamed.SearchStoresNavigation
import unnamed.SearchStringResIds
import unnamed.SearchTextReceiver
import unnamed.ServerDrivenProductUiModel
import unnamed.ServiceLocator
import unnamed.ShareNavigation
import unnamed.ShopDeliveryOption
import unnamed.ShopfrontStripUtils
import unnamed.StoreNavigation
import unnamed.SubjectHolder
import unnamed.TickerHost
import unnamed.ViewUtils
import unnamed.VisitStoreCardEntity
import unnamed.hide
import unnamed.hideSoftInput
import unnamed.show
import unnamed.showSoftInput

/**
 * Search results screen. It sends filter requests to a FilterHost and result notices to a PageHost
 * when the host activity implements them.
 */
class ElasticSearchFragment : BaseFragment(), TickerHost {
    private lateinit var binding: FragmentElasticSearchBinding

    @Inject
    lateinit var vmf: ElasticSearchViewModelFactory

    @Inject
    lateinit var scheduler: SchedulerProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val TAG = "ElasticSearchFragment"

    private val stateHolder: SearchStateHolder by lazy { ServiceLocator.searchStateHolder() }
    private val searchSubject: EventSubject<String> by lazy { SubjectHolder.create<String>() }
    private val searchAdapter by lazy { SearchAdapter() }
    private val disposables by lazy { DisposableBag() }
    private var listener: FilterHost? = null
    private var pageListener: PageHost? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each run reposts itself 1000 ms later on the main looper. It keeps running until its
     * callbacks are removed from this same handler.
     */
    private val refreshTask = object : Runnable {
        override fun run() {
            refreshVisibleItems()
            getTickerHandler().postDelayed(this, 1000)
        }
    }

    private val launchArgs by lazy {
        LaunchArgs(activity?.intent?.extras)
    }

    private val viewModel: ElasticSearchViewModel by viewModels { vmf }

    // Forwards text typed in the global search box into the debounced search stream
    private val receiver by lazy {
        SearchTextReceiver { searchStr, action ->
            if (action == 0 && viewModel.isGlobalSearchVisible()) {
                searchSubject.onNext(searchStr)
            }
        }
    }

    override fun getTickerRunnable(): Runnable = refreshTask

    override fun getTickerHandler(): Handler = mainHandler

    private fun refreshVisibleItems() {
        val items = searchAdapter.getItems()
        val markers = items.filterIsInstance<ListItemMarker>()
        markers.forEach { marker ->
            val position = items.indexOf(marker)
            searchAdapter.notifyItemChanged(position)
        }
    }

    private fun loadProducts() {
        // Replaces any current filter with just the view model's category. The store and offer
        // lists are empty.
        val categoryFilter = CategoryFilter(viewModel.getCategoryName(), viewModel.getCategoryId(), true)

        val list = listOf(categoryFilter)
        val offers = emptyList<OfferFilter>()
        val stores = emptyList<ShopDeliveryOption>()
        val filterResult = FilterResult(list, stores, offers)

        viewModel.setFilter(filterResult)
    }

    /**
     * Bolds only the first occurrence of subtext. The subtext must occur in fulltext, because
     * indexOf gives -1 when it is absent.
     */
    private fun createBoldSpan(fulltext: String, subtext: String): SpannableString {
        val spannableString = SpannableString(fulltext)
        val startIdx = fulltext.indexOf(subtext)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIdx,
            startIdx + subtext.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Puts a non-empty saved term back in the box with the cursor at its end, then starts the
     * first load.
     */
    private fun restoreSearchState() {
        val savedTerm = viewModel.getSearchTerm()
        if (savedTerm.isNotEmpty()) {
            binding.edtSearch.setText(savedTerm)
            binding.edtSearch.setSelection(savedTerm.length)
        }

        // With no category, the price-range search always runs, even for range 0. With a category,
        // a positive range wins over the category filter. The range id must parse as an Int or
        // toInt throws.
        if (viewModel.getCategoryId().isEmpty()) {
            viewModel.searchWithPriceRange(viewModel.getPriceRangeId().toInt())
        } else if (viewModel.getPriceRangeId().toInt() > 0) {
            viewModel.searchWithPriceRange(viewModel.getPriceRangeId().toInt())
        } else {
            loadProducts()
        }
    }

    fun applyFilter(filter: FilterResult) {
        viewModel.setFilter(filter)
    }

    private fun showCategoryTree(dataList: List<CategoryTreeItem>) {
        val selectedId = viewModel.getCategoryId() ?: launchArgs.getDefaultCategoryId()

        // Marks in place the one node whose id matches. The map keeps the list order and returns
        // the same, now mutated, items. A child is selected only when its parent is not. A parent
        // expands when such a child matches and is never collapsed here.
        val sortedList =
            dataList.map { item ->
                item.isSelected = item.id == selectedId
                item.children.forEach { subItem ->
                    subItem.isSelected = (subItem.id == selectedId && !item.isSelected)
                    if (!item.isExpanded) {
                        item.isExpanded = subItem.id == selectedId && !item.isSelected
                    }
                }
                item
            }

        BottomSheetCategoryTree.newInstance(sortedList).show(parentFragmentManager, "BottomSheetCategoryTree")

    }

    private fun registerReceiver() {
        LocalBroadcastManagerCompat.getInstance(getSafeContext()).register(
            receiver,
            IntentFilter("global-search-edit-text")
        )
    }

    private fun subscribeToEvents() {
        searchAdapter.interactionEvents()
            .subscribe({ interactionEvent ->
                activity?.let { ViewUtils.dismissKeyboard(it) }
                when (interactionEvent.type) {
                    3009 -> {
                        val pair = interactionEvent.data as Pair<*, *>
                        Analytics.tracker().logEvent(
                            "Search_ProductVariantChange", mapOf(
                                Pair("Page", "Search Results")
                            )
                        )
                        viewModel.changeVariant(pair.c().toString(), pair.d().toString())
                    }

                    3023 -> {
                        val offer = interactionEvent.data as ExclusiveOfferSingleUiModel
                        Analytics.tracker().logEvent(
                            "HomePageFlashSale_Buy", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Product_Name", offer.productName),
                                Pair("Product_id", offer.productId),
                                Pair("Quantity", offer.quantity)
                            )
                        )
                        FlashSaleNavigation(offer.productId).navigate(getSafeContext())
                    }

                    3004, 3005 -> {
                        val searchProduct = interactionEvent.data as SOASearchProductUiModel
                        viewModel.setStoreId(searchProduct.storeId)
                        // The product's store id is copied into the view model first. The action
                        // runs only if that id is non-empty, so products without a store do
                        // nothing.
                        if (viewModel.getStoreId().isNotEmpty()) viewModel.onSearchProductAction(
                            searchProduct,
                            interactionEvent.type
                        )
                    }

                    3014 -> {
                        val searchProduct = interactionEvent.data as SOASearchProductUiModel
                        viewModel.setStoreId(searchProduct.storeId)
                        viewModel.setStoreCategoryType(searchProduct.storeCategoryType)
                        viewModel.setShareRequested(true)
                        viewModel.generateShareLink()
                        Analytics.tracker().logEvent(
                            "Share clicked", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Store id", searchProduct.storeId),
                                Pair("Shop Category Type", searchProduct.storeCategoryType)
                            )
                        )

                    }

                    10001, 10002 -> {
                        val bogoOfferCompactUiModel = interactionEvent.data as BogoOfferCompactUiModel
                        viewModel.onBogoOfferAction(bogoOfferCompactUiModel, interactionEvent.type)
                    }

                    3002 -> {
                        val filterData = interactionEvent.data as ElasticSearchFilterUiModel
                        Analytics.tracker().logEvent(
                            "FilterBottomSheet_Launched", mapOf(
                                Pair("Page", "Search Results")
                            )
                        )
                        listener?.openFilterSheet(filterData)
                    }

                    3003 -> {
                        // The store id is cleared before re-searching so the results are no longer
                        // limited to the removed shop.
                        viewModel.setStoreId(ListDefaults.empty())
                        val filterData = interactionEvent.data as ElasticSearchShopUiModel
                        Analytics.tracker().logEvent(
                            "Search_ShopFilterRemoved", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Search_Term", filterData.searchTerm),
                                Pair("Store Name", filterData.storeName)
                            )
                        )
                        viewModel.setSearchTerm(filterData.searchTerm)
                        viewModel.search()
                    }

                    3015 -> {
                        val searchProduct = interactionEvent.data as SOASearchProductUiModel
                        val msgBundle = Bundle()
                        msgBundle.apply {
                            putString("item_id", searchProduct.selectedVariant.productId)
                            putString("item_name", searchProduct.productName)
                            putString("item_category", "unKnown Category")
                            putString("item_variant", searchProduct.selectedVariant.unit)
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", searchProduct.selectedVariant.retailPrice)
                            putString("currency", "INR")
                            putLong("index", 1L)
                        }
                        val list = arrayListOf<Bundle>()
                        list.add(msgBundle)
                        val eventBundle = Bundle()
                        eventBundle.run {
                            putParcelableArrayList("items", list)
                            putString("item_list_name", "Search Results")
                        }
                        Analytics.apply {
                            tracker().logBundleEvent("select_content", eventBundle)
                            tracker().logEvent(
                                "LL_Product_Viewed", mapOf(
                                    Pair("Page", "Search Results"),
                                    Pair("Product Id", this@ElasticSearchFragment.id),
                                    Pair("Product Name", searchProduct.productName),
                                    Pair("Retail Price", searchProduct.selectedVariant.retailPrice),
                                    Pair("Discount name", searchProduct.selectedVariant.discountName),
                                    Pair(
                                        "Price", searchProduct.selectedVariant.price
                                    ),
                                    Pair("Currency", "INR"),
                                    Pair("Unit", searchProduct.selectedVariant.unit),
                                    Pair("Image", searchProduct.imageUrl),
                                    Pair("ItemPosition", (searchProduct.position + 1).toString()),
                                    Pair(
                                        "Ad", ShopfrontStripUtils.getAdLabel(searchProduct.adsPromoType)
                                    )
                                )
                            )


                        }

                        ProductNavigation(searchProduct.storeId, searchProduct.selectedVariant.productId)
                            .navigate(getSafeContext())
                    }

                    3016 -> {
                        val visitStoreCard = interactionEvent.data as VisitStoreCardEntity
                        StoreNavigation(visitStoreCard.storeId).navigate(getSafeContext())
                    }

                    3017 -> {
                        val searchProduct = interactionEvent.data as SOASearchProductUiModel
                        Analytics.tracker()
                            .logEvent(
                                "Notify / Product Out Of Stock", mapOf(
                                    Pair("Page", "Search Results"),
                                    Pair(
                                        "Section",
                                        if (searchProduct.isRelatedProduct) "Related Products" else if (searchProduct.isOfferProduct) "Offers" else "Results"
                                    ),
                                    Pair("Library Product Id", searchProduct.libraryProductId),
                                    Pair("Retailer Product Id", searchProduct.retailerProductId),
                                    Pair("Product Name", searchProduct.productName),
                                    Pair("store_id", searchProduct.storeId),
                                    Pair("Retail Price", searchProduct.selectedVariant.retailPrice),
                                    Pair(
                                        "Price", ShopfrontStripUtils.getFinalPrice(
                                            searchProduct.selectedVariant.price.toInt(), searchProduct.selectedVariant.retailPrice.toInt()
                                        )
                                    ),
                                    Pair(
                                        "Discount Percent", ShopfrontStripUtils.getDiscountPercent(
                                            searchProduct.selectedVariant.price.toInt(), searchProduct.selectedVariant.retailPrice.toInt()
                                        )
                                    ),
                                    Pair(
                                        "Discount Amount", ShopfrontStripUtils.getDiscountAmount(
                                            searchProduct.selectedVariant.price.toInt(), searchProduct.selectedVariant.retailPrice.toInt()
                                        )
                                    ),
                                    Pair("Currency", "INR"),
                                    Pair("variant", searchProduct.selectedVariant.unit)

                                )
                            )
                        // on clicking on to notify
                        ProductIdNavigation(searchProduct.storeId, searchProduct.libraryProductId)
                            .navigate(getSafeContext())
                        sharedPreferences.edit {
                            // Builds a comma-separated list of library product ids. An empty value
                            // becomes "p1", and "p1" becomes "p1,p2". Nothing removes repeats, so
                            // notifying the same product twice stores it twice.
                            putString(
                                "notified_products", when (PreferenceUtils.getStringOrEmpty(
                                    sharedPreferences,
                                    "notified_products"
                                ).isEmpty()) {
                                    true -> searchProduct.libraryProductId
                                    else -> PreferenceUtils.getStringOrEmpty(
                                        sharedPreferences,
                                        "notified_products"
                                    ) + "," + searchProduct.libraryProductId
                                }
                            )
                        }
                    }

                    12002 -> {
                        SearchStoresNavigation(
                            viewModel.getSearchTerm(),
                            replace = false,
                            tabIndex = 1
                        ).navigate(getSafeContext())
                    }

                    12003 -> {
                        val searchStore = interactionEvent.data as SearchProductUiModel
                        Analytics.tracker().logEvent(
                            "Shop card clicked", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Store Card Type", "Store Title"),
                                Pair("Store id", searchStore.storeId),
                                Pair("Store Name", searchStore.storeName),
                                Pair("Store type", searchStore.storeType)
                            )
                        )
                        StoreNavigation(searchStore.storeId).navigate(getSafeContext())
                    }

                    13001, 13002 -> {
                        val product = interactionEvent.data as ServerDrivenProductUiModel
                        viewModel.setStoreId(product.storeId)
                        // Same rule as the product actions above: nothing happens unless the
                        // product carries a non-empty store id.
                        if (viewModel.getStoreId().isNotEmpty())
                            viewModel.onMideNexProductAction(product, interactionEvent.type)
                    }

                    13007 -> {
                        val product = interactionEvent.data as ServerDrivenProductUiModel
                        val msgBundle = Bundle()
                        msgBundle.apply {
                            putString("item_id", product.productId)
                            putString("item_name", product.productName)
                            putString("item_category", "unKnown Category")
                            putString("item_variant", product.unit)
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", product.retailPrice)
                            putString("currency", "INR")
                            putLong("index", 1L)
                        }
                        val list = arrayListOf<Bundle>()
                        list.add(msgBundle)
                        val eventBundle = Bundle()
                        eventBundle.run {
                            putParcelableArrayList("items", list)
                            putString("item_list_name", "Search Results")
                        }
                        Analytics.apply {
                            tracker().logBundleEvent("select_content", eventBundle)
                            tracker().logEvent(
                                "LL_Product_Viewed", mapOf(
                                    Pair("Page", "Search Results"),
                                    Pair("Product Id", this@ElasticSearchFragment.id),
                                    Pair("Product Name", product.productName),
                                    Pair("Retail Price", product.retailPrice),
                                    Pair("Discount name", product.discountName),
                                    Pair(
                                        "Price", product.price
                                    ),
                                    Pair("Currency", "INR"),
                                    Pair("Unit", product.unit),
                                    Pair("Image", product.imageUrl),
                                    Pair("ItemPosition", (product.position + 1).toString()),
                                    Pair(
                                        "Ad", ShopfrontStripUtils.getAdLabel(product.adsPromoType)
                                    )
                                )
                            )


                        }
                        ProductNavigation(product.storeId, product.productId).navigate(getSafeContext())
                    }

                    3030 -> {
                        val storeTitle = interactionEvent.data as ProductStoreTitleUiModel
                        Analytics.tracker().logEvent(
                            "Shop card clicked", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Store id", storeTitle.storeId),
                                Pair("Store Card Type", "Store Title"),
                                Pair("Store Name", storeTitle.storeName),
                                Pair("Store type", storeTitle.storeType),
                                Pair("Shop Category Type", storeTitle.storeType),
                                Pair("Section", getString(PluralStringResIds.search_results))
                            )
                        )
                        StoreNavigation(storeTitle.storeId).navigate(getSafeContext())
                    }

                    else -> {
                        // Every interaction type the adapter emits needs a branch above; any other
                        // type throws.
                        throw InvalidClickException("un-known click interaction")
                    }
                }
            }).also {
                DisposableUtils.addTo(it, disposables)
            }
    }

    private fun readArguments() {
        // Each of these keys must be present or the view cannot be created. Only the price range
        // falls back to "0".
        viewModel.setSearchTerm(arguments?.getString("key_search_term") ?: throw RuntimeException("searchTerm not invoked"))
        viewModel.setGlobalSearchVisible(arguments?.getBoolean("key_global_search_visible_term") ?: throw RuntimeException("searchTerm UI not invoked"))
        viewModel.setCategoryName(arguments?.getString("key_cat_name") ?: throw RuntimeException("category name not invoked"))
        viewModel.setBrandId(arguments?.getString("key_brand_id") ?: throw RuntimeException("brand id not available"))
        viewModel.setProductId(arguments?.getString("key_product_id") ?: throw RuntimeException("product id not available"))
        viewModel.setPriceRangeId(arguments?.getString("key_price_range_id") ?: "0")
    }

    @SuppressLint("StringFormatMatches")
    private fun observeViewModel() {
        searchAdapter.loadMoreEvents()
            .subscribe({
                // The flag blocks a second page request while one is in flight. It is cleared only
                // when a product or suggestion result reaches Success or Error, so a result that
                // never arrives blocks later pages.
                if (!viewModel.isPaginating()) {
                    viewModel.setPaginating(true)
                    viewModel.loadNextPage()
                }

            }).also {
                DisposableUtils.addTo(it, disposables)
            }

        viewModel.getCartSummaryState().observe(this) {
            if (it.itemCount == 0L) {
                binding.tvCartCount.hide()

            } else {
                binding.tvCartCount.show()

                // Pads to at least two digits: 5 shows as "05", 123 as "123". A count of 0 hides
                // the badge instead.
                binding.tvCartCount.text = DecimalFormat("00").format(it.itemCount)
            }
        }

        viewModel.getStoreIdState().observe(this) {
            if (it is Resource.Loading) {
                return@observe
            }
            // Loading states are skipped, and a Success carrying the store id already held does
            // nothing. This keeps a re-delivered value from starting another search.
            if (it is Resource.Success && viewModel.getStoreId() != it.data) {
                viewModel.setStoreId(it.data)
                if (viewModel.getCategoryId().isEmpty())
                    viewModel.search()
                else
                    loadProducts()
            }
        }

        viewModel.getProductResultState().observe(this) {
            if (it is Resource.Loading) {
                // While paginating, only the bottom progress bar reflects loading, so the current
                // list stays visible. A first-page load swaps the list for the animation instead.
                if (viewModel.isPaginating()) {
                    binding.progressBottom.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                } else {
                    binding.rvElasticSearch.visibility = if (it.isLoading) View.GONE else View.VISIBLE
                    binding.lottieSearch.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                    binding.emptyView.hide()
                }
            } else if (it is Resource.Success) {
                viewModel.setPaginating(false)
                binding.progressBottom.hide()
                binding.lottieSearch.hide()
                // Page info and list items are replaced only when the page has items. An empty
                // page keeps the previous page info and shows the empty message.
                if (it.data.items.isNotEmpty()) {
                    binding.rvElasticSearch.show()
                    viewModel.setPageInfo(it.data.pageInfo)
                    searchAdapter.submitItems(it.data.items)
                    binding.emptyView.hide()
                } else {
                    binding.rvElasticSearch.hide()
                    binding.emptyView.show()
                    // The empty-result message embeds the search term, and the same term is then
                    // bolded inside it.
                    val text = getString(SearchStringResIds.no_search_result, viewModel.getSearchTerm())
                    binding.tvEmptyMessage.text = createBoldSpan(text, viewModel.getSearchTerm())
                }
                activity?.let { activity -> ViewUtils.dismissKeyboard(activity) }
            } else if (it is Resource.Error) {
                activity?.let { activity -> ViewUtils.dismissKeyboard(activity) }
                viewModel.setPaginating(false)
                binding.lottieSearch.hide()
                binding.rvElasticSearch.hide()
                binding.emptyView.hide()
                binding.progressBottom.hide()
                handleCartError(it.error) { storeId, storeTypeId, _, clearString ->
                    if (storeTypeId != null) {
                        CartConflictNavigation(storeId, storeTypeId, clearString, "Search Results")
                            .navigate(getSafeContext())
                    }
                }
            }
        }

        viewModel.getSuggestionResultState().observe(this) {
            if (it is Resource.Loading) {
                if (viewModel.isPaginating()) {
                    binding.progressBottom.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                } else {
                    binding.rvElasticSearch.visibility = if (it.isLoading) View.GONE else View.VISIBLE
                    binding.lottieSearch.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                    binding.emptyView.hide()
                }
            } else if (it is Resource.Success) {
                activity?.let { activity -> ViewUtils.dismissKeyboard(activity) }
                viewModel.setPaginating(false)
                binding.progressBottom.hide()
                binding.lottieSearch.hide()
                if (it.data.items.isNotEmpty()) {
                    binding.rvElasticSearch.show()
                    viewModel.setPageInfo(it.data.pageInfo)
                    searchAdapter.submitItems(it.data.items)
                    binding.emptyView.hide()
                    binding.rvElasticSearch.B1(0)
                } else {
                    binding.rvElasticSearch.hide()
                    binding.emptyView.show()
                    val text = getString(SearchStringResIds.no_search_result, viewModel.getSearchTerm())
                    binding.tvEmptyMessage.text = createBoldSpan(text, viewModel.getSearchTerm())
                }
                // The page host is told about loaded results only from the suggestion stream,
                // including an empty result, and never on error.
                pageListener?.onResultsLoaded()
            } else if (it is Resource.Error) {
                viewModel.setPaginating(false)
                binding.lottieSearch.hide()
                binding.rvElasticSearch.hide()
                binding.emptyView.hide()
                binding.progressBottom.hide()
                handleCartError(it.error) { storeId, storeTypeId, _, clearString ->
                    if (storeTypeId != null) {
                        CartConflictNavigation(storeId, storeTypeId, clearString, "Search Results")
                            .navigate(getSafeContext())
                    }
                }
            }
        }

        viewModel.getTokenState().observe(this) {
            if (it is Resource.Loading) {
                return@observe
            }
            // A new token is stored before the refresh so the refresh uses it.
            if (it is Resource.Success) {
                viewModel.setToken(it.data)
                viewModel.refreshWithToken()
            } else if (it is Resource.Error) {
                // The predicate is true when any wrapped exception is a NetworkException.
                handleError(it.error) { ex -> ex.exceptions.any { e -> e is NetworkException } }
            }
        }

        viewModel.getShareLinkState().observe(this) {
            if (it is Resource.Loading) {
                return@observe
            }
            if (it is Resource.Success) {
                // The flag is cleared before navigating, so a later re-emission of the same state
                // does not share again. Both outcomes share the same text. Only Success also
                // passes the link data.
                if (viewModel.isShareRequested()) {
                    viewModel.setShareRequested(false)
                    val shareText =
                        getString(
                            PluralStringResIds.share_store_message,
                            viewModel.getShareSenderName(),
                            viewModel.getShareInfo().title,
                            viewModel.getStoreCategoryType(),
                            viewModel.getStoreId(),
                            viewModel.getShareInfo().url
                        )
                    ShareNavigation(shareText, it.data.toString()).navigate(getSafeContext())
                }
            } else if (it is Resource.Error) {
                if (viewModel.isShareRequested()) {
                    viewModel.setShareRequested(false)
                    val shareText =
                        getString(
                            PluralStringResIds.share_store_message,
                            viewModel.getShareSenderName(),
                            viewModel.getShareInfo().title,
                            viewModel.getStoreCategoryType(),
                            viewModel.getStoreId(),
                            viewModel.getShareInfo().url
                        )
                    ShareNavigation(shareText).navigate(getSafeContext())
                }
            }
        }
    }

    private fun setupViews() {
        searchSubject
            .debounce(800L, TimeUnit.MILLISECONDS)
            .observeOn(scheduler.get())
            .subscribeOn(scheduler.get())
            .filter { it.length >= 3 }
            .subscribe({
                viewModel.setSearchTerm(it)
                viewModel.search()
            }) {}.also {
                DisposableUtils.addTo(it, disposables)
            }
        // A category tree that is not a List yields an empty list, and the category chip is then
        // hidden.
        val filterItems =
            when (val categoryTree = launchArgs.getCategoryTree()) {
                is List<*> -> categoryTree.filterIsInstance<CategoryTreeItem>()
                else -> emptyList()
            }
        binding.apply {
            llChip.setOnClickListener {
                showCategoryTree(filterItems)
            }
            if (filterItems.isEmpty()) {
                llChip.hide()
            }
            searchAdapter.attachTo(rvElasticSearch)
            activity?.let { ViewUtils.dismissKeyboard(it) }
            lottieSearch.setFailureListener { Analytics.tracker().logException(it) }
            lottieSearch.setAnimationFromUrl(viewModel.getLottieUrl())
            flParentSavedAmt.hide()
            clLabelValueOffer.hide()
            glh.hide()
        }
    }

    fun onCategoryChanged(
        storeTypeId: String = ListDefaults.empty(), categoryId: String
    ) {
        // Re-selecting the current category does nothing. A new category clears the typed text and
        // reloads with only that category as filter.
        if (viewModel.getCategoryId() != categoryId) {
            viewModel.setCategoryId(categoryId)
            binding.edtSearch.setText(ListDefaults.empty())
            loadProducts()
        }
    }

    override val screenName: String get() = TAG

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before the fragment
        // goes further.
        stateHolder.inject(this)
        super.onAttach(context)
        // The host is only kept if the attaching context implements each interface. Otherwise
        // filter and result callbacks are skipped.
        if (context is FilterHost) {
            listener = context
        }
        if (context is PageHost) {
            pageListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentElasticSearchBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions and the receiver made in onViewCreated end with the view, so a recreated
        // view registers them afresh.
        disposables.clear()
        LocalBroadcastManagerCompat.getInstance(getSafeContext()).unregister(
            receiver
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Host references are dropped so the detached fragment does not hold the activity.
        listener = null
        pageListener = null
    }

    override fun onPause() {
        super.onPause()
        stopTicker()
        binding.edtSearch.hideSoftInput()
    }

    override fun onResume() {
        super.onResume()
        // Ticker and keyboard follow visibility. Both start in onResume and stop in onPause.
        startTicker()
        binding.edtSearch.showSoftInput()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. Arguments must be in the view model before restoreSearchState reads
        // the term, category and price range. The observers and click stream are attached before
        // restoreSearchState starts the first load.
        readArguments()
        setupViews()
        observeViewModel()
        subscribeToEvents()
        restoreSearchState()
        registerReceiver()
    }

    companion object {
        fun newInstance(
            searchText: String,
            isGlobalSearchVisible: Boolean,
            categoryId: String,
            categoryName: String,
            brandId: String = ListDefaults.empty(),
            productId: String = ListDefaults.empty(),
            priceRangeID: String = "0"
        ): BaseFragment = ElasticSearchFragment().apply {
            // The price range default "0" must stay a numeric string, since restoreSearchState
            // parses it as an Int.
            arguments = BundleUtils.bundleOf(
                Pair("key_search_term", searchText),
                Pair("key_global_search_visible_term", isGlobalSearchVisible),
                Pair("key_cat_id", categoryId),
                Pair("key_cat_name", categoryName),
                Pair("key_brand_id", brandId),
                Pair("key_product_id", productId),
                Pair("key_price_range_id", priceRangeID)
            )
        }
    }
}
