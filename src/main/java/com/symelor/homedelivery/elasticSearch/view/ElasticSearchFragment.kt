/*
 * Shows search results for a term, with an optional category or price range, and turns taps on
 * result rows into navigation, analytics events and ViewModel calls. onViewCreated reads the
 * fragment arguments into ElasticSearchViewModel, wires the views, starts observing the
 * ViewModel's LiveData states and the adapter's event streams, then starts the first search. Text
 * from the global search box arrives through a local broadcast, goes into searchSubject, and is
 * debounced before it calls setSearchTerm and search. Results come back through the product and
 * suggestion observers, which switch between loading, list and empty views and feed SearchAdapter.
 * While the fragment is resumed, a one-second ticker redraws marker rows. The Rx subscriptions and
 * the receiver are released in onDestroyView.
 */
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
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import analytics.AnalyticsHolder
import app.category.sheet.CategoryTreeSheet
import app.deeplink.ComponentRegistry
import app.deeplink.order.ElasticSearch
import app.deeplink.order.ExclusiveOfferBottomSheet
import app.deeplink.order.ProductVariant
import app.deeplink.order.SocialMediaChooser
import app.extensions.addTo
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.member.di.MemberSearchListener
import app.midenex.model.ProductUiModel as ServerDrivenProductUiModel
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launch
import app.navigation.stores.Details as StoreDetails
import app.navigation.stores.GlobalSearch
import app.network.Result as Resource
import app.network.SchedulerProvider
import app.ui.bindings.FragmentElasticSearchBinding
import app.ui.util.hide
import app.ui.util.hideKeyboard
import app.ui.util.show
import app.ui.util.showKeyboard
import com.symelor.core.utils.dismissKeyboard
import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import com.symelor.data.network.search.CategoryFilterNetworkModel
import com.symelor.data.network.search.DeliveryTypeFilterNetworkModel
import com.symelor.data.network.search.DiscountFilterNetworkModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.search.broadcast.SearchBroadcastReceiver
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import com.symelor.data.search.filter.ElasticSearchShopUiModel
import com.symelor.data.search.model.SOASearchProductUiModel
import com.symelor.data.search.model.SearchCategoryNameUiModel
import com.symelor.data.search.model.SearchCategoryUiModel
import com.symelor.data.search.model.SearchStoreUiModel
import com.symelor.data.productlist.DeliveryStoreUiModel
import app.deeplink.order.ProductList
import com.symelor.homedelivery.R
import com.symelor.homedelivery.search.view.results.SearchAdapter
import com.symelor.sharedui.activities.base.BaseFragment
import ui.elasticsearch.filter.FilterDataListener
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * TickerHost receives refreshTask and mainHandler through the two getters below, and onResume and
 * onPause start and stop the ticker with them.
 */
class ElasticSearchFragment : BaseFragment(), TickerHost {
    /**
     * Assigned in onCreateView and read by the observers and by onPause and onResume; being
     * lateinit, any read before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentElasticSearchBinding

    @Inject
    lateinit var vmf: ElasticSearchViewModelFactory

    @Inject
    lateinit var scheduler: SchedulerProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Also serves as screenName for BaseFragment.
     */
    private val TAG = "ElasticSearchFragment"

    private val injector: MemberSearchListener by lazy { ComponentRegistry.getElasticSearchComponent() }
    /**
     * A PublishSubject passes an item only to subscribers present at that moment. The subscription
     * in setupViews is made before registerReceiver, so broadcast text is not dropped for lack of
     * a subscriber.
     */
    private val searchSubject: PublishSubject<String> by lazy { PublishSubject.create<String>() }
    /**
     * One adapter per fragment instance. It survives view recreation and is attached to the new
     * RecyclerView in setupViews.
     */
    private val searchAdapter by lazy { SearchAdapter() }
    /**
     * onDestroyView calls clear, not dispose. clear leaves the composite usable, so the
     * subscriptions made again when the view is recreated are still added and tracked.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Set in onAttach only when the host activity implements FilterDataListener and nulled in
     * onDetach; the safe call in the filter branch skips the event when it is null.
     */
    private var listener: FilterDataListener? = null
    /**
     * Same lifecycle as listener; told via onResultsLoaded when a suggestion result succeeds.
     */
    private var pageListener: PageHost? = null
    /**
     * Bound to the main looper so refreshTask touches the adapter on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself 1000 ms after each run, so it repeats until the ticker removes it; five
     * seconds after onResume it has run about five times.
     */
    private val refreshTask = object : Runnable {
        override fun run() {
            refreshVisibleItems()
            getTickerHandler().postDelayed(this, 1000)
        }
    }

    /**
     * Built from the hosting activity's intent extras, not from the fragment arguments. Being
     * lazy, it is read on first use, and ElasticSearch receives null when there is no activity.
     */
    private val launchArgs by lazy {
        ElasticSearch(activity?.intent?.extras)
    }

    /**
     * Scoped to this fragment and created by vmf on first access.
     */
    private val viewModel: ElasticSearchViewModel by viewModels { vmf }

    // Forwards text typed in the global search box into the debounced search stream
    private val receiver by lazy {
        // Only broadcasts with action 0 are forwarded, and only while the global search box was
        // marked visible through the launch arguments; every other action is ignored.
        SearchBroadcastReceiver { searchStr, action ->
            if (action == 0 && viewModel.isGlobalSearchVisible()) {
                searchSubject.onNext(searchStr)
            }
        }
    }

    /**
     * Both getters return the same instances on every call, so the ticker posts and removes the
     * same runnable on the same handler.
     */
    override fun getTickerRunnable(): Runnable = refreshTask

    override fun getTickerHandler(): Handler = mainHandler

    /**
     * Redraws every ListItemMarker row held by the adapter, whether on screen or not. indexOf
     * gives the first equal item, so for items [A, M1, B, M2] positions 1 and 3 are notified. Two
     * equal markers would both resolve to the first one's position.
     */
    private fun refreshVisibleItems() {
        val items = searchAdapter.items
        val markers = items.filterIsInstance<ListItemMarker>()
        markers.forEach { marker ->
            val position = items.indexOf(marker)
            searchAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Builds a filter holding only the current category, marked as selected, with empty
     * delivery-type and discount lists. The constructor order is categories, delivery types,
     * discounts. It is used whenever a category id is set: on restore, on a store-id change and on
     * a category switch.
     */
    private fun loadProducts() {
        val categoryFilter = CategoryFilterNetworkModel(viewModel.getCategoryName(), viewModel.getCategoryId(), true)

        val list = listOf(categoryFilter)
        val offers = emptyList<DiscountFilterNetworkModel>()
        val stores = emptyList<DeliveryTypeFilterNetworkModel>()
        val filterResult = ElasticSearchFilterNetworkModel(list, stores, offers)

        viewModel.setFilter(filterResult)
    }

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
     * Puts the saved term back into the search box and picks the first query. With no category id,
     * or with a price range above zero, the price-range search runs; otherwise the category filter
     * is loaded.
     */
    private fun restoreSearchState() {
        val savedTerm = viewModel.getSearchTerm()
        if (savedTerm.isNotEmpty()) {
            // Places the cursor after the last character so further typing appends to the term.
            binding.edtSearch.setText(savedTerm)
            binding.edtSearch.setSelection(savedTerm.length)
        }

        // The price range id must hold an integer string, because toInt throws
        // NumberFormatException otherwise. Examples: category "" with range "2" gives
        // searchWithPriceRange(2); category "12" with range "3" gives searchWithPriceRange(3);
        // category "12" with range "0" gives loadProducts.
        if (viewModel.getCategoryId().isEmpty()) {
            viewModel.searchWithPriceRange(viewModel.getPriceRangeId().toInt())
        } else if (viewModel.getPriceRangeId().toInt() > 0) {
            viewModel.searchWithPriceRange(viewModel.getPriceRangeId().toInt())
        } else {
            loadProducts()
        }
    }

    /**
     * Lets the host push a filter built elsewhere, for example from a filter sheet, straight into
     * the ViewModel.
     */
    fun applyFilter(filter: ElasticSearchFilterNetworkModel) {
        viewModel.setFilter(filter)
    }

    private fun showCategoryTree(dataList: List<DeliveryStoreCategoryUiModel>) {
        // Falls back to the category id from the activity intent when the ViewModel has none.
        val selectedId = viewModel.getCategoryId().ifEmpty { launchArgs.categoryId }

        // Marks in place the one node whose id matches. The map keeps the list order and returns
        // the same, now mutated, items. A child is selected only when its parent is not. A parent
        // expands only when such a child matches.
        val markedCategories =
            dataList.map { item ->
                item.isSelected = item.id == selectedId
                // Example: with selectedId "7", a parent with id "7" is selected and none of its
                // children are. A parent with id "2" that has a child "7" stays unselected, its
                // child is selected and isChildSelected becomes true.
                item.childCategories.forEach { subItem ->
                    subItem.isSelected = (subItem.id == selectedId && !item.isSelected)
                }
                item.isChildSelected = item.childCategories.any { it.isSelected }
                item
            }

        // Shown on the parent fragment manager under a fixed tag.
        CategoryTreeSheet.newInstance(markedCategories).show(parentFragmentManager, "BottomSheetCategoryTree")

    }

    /**
     * The action string must equal the one the sender broadcasts. This runs on every onViewCreated
     * and pairs with the unregister in onDestroyView.
     */
    private fun registerReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            receiver,
            IntentFilter("global-search-edit-text")
        )
    }

    /**
     * Every interaction first dismisses the keyboard and then dispatches on its type code. Each
     * branch casts the entity to the type that code carries, so an entity of another type throws
     * ClassCastException. The subscription is cleared with the others in onDestroyView.
     */
    private fun subscribeToEvents() {
        searchAdapter.interactions
            .subscribe({ interactionEvent ->
                activity?.dismissKeyboard()
                when (interactionEvent.type) {
                    3009 -> {
                        // The entity must be a Pair. Both parts are passed as strings, so a null
                        // part arrives as the text "null".
                        val pair = interactionEvent.entity as Pair<*, *>
                        AnalyticsHolder.instance.logEvent(
                            "Search_ProductVariantChange", mapOf(
                                Pair("Page", "Search Results")
                            )
                        )
                        viewModel.changeVariant(pair.first.toString(), pair.second.toString())
                    }

                    3023 -> {
                        // The offer's primary product id both goes into the analytics map and
                        // selects the offer sheet that is opened.
                        val offer = interactionEvent.entity as ExclusiveOfferSingleUiModel
                        AnalyticsHolder.instance.logEvent(
                            "HomePageFlashSale_Buy", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Product_Name", offer.primaryProductName),
                                Pair("Product_id", offer.primaryProductId),
                                Pair("Quantity", offer.quantity)
                            )
                        )
                        ExclusiveOfferBottomSheet(offer.primaryProductId).launch(requireContext())
                    }

                    3004, 3005 -> {
                        // The store id is written before the check. When the product has an empty
                        // storeId, the ViewModel's store id becomes empty and the product action
                        // is skipped.
                        val searchProduct = interactionEvent.entity as SOASearchProductUiModel
                        viewModel.setStoreId(searchProduct.storeId)
                        if (viewModel.getStoreId().isNotEmpty()) viewModel.onSearchProductAction(
                            searchProduct,
                            interactionEvent.type
                        )
                    }

                    3014 -> {
                        // Sharing is asynchronous. The flag set here is what lets the share-link
                        // observer open the chooser once the link arrives or fails.
                        val searchProduct = interactionEvent.entity as SOASearchProductUiModel
                        viewModel.setStoreId(searchProduct.storeId)
                        viewModel.setStoreCategoryType(getEmptyString())
                        viewModel.setShareRequested(true)
                        viewModel.generateShareLink()
                        AnalyticsHolder.instance.logEvent(
                            "Share clicked", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Store id", searchProduct.storeId),
                                Pair("Shop Category Type", viewModel.getStoreCategoryType())
                            )
                        )

                    }

                    10001, 10002 -> {
                        val bogoOfferCompactUiModel = interactionEvent.entity as BogoOfferCompactUiModel
                        viewModel.onBogoOfferAction(bogoOfferCompactUiModel, interactionEvent.type)
                    }

                    3002 -> {
                        // Forwarded to the host activity, which handles the filter sheet; nothing
                        // happens when the host is not a FilterDataListener.
                        val filterData = interactionEvent.entity as ElasticSearchFilterUiModel
                        AnalyticsHolder.instance.logEvent(
                            "FilterBottomSheet_Launched", mapOf(
                                Pair("Page", "Search Results")
                            )
                        )
                        listener?.onFilterDataChanged(filterData)
                    }

                    3003 -> {
                        // Removing the shop filter clears the store id and re-runs the search with
                        // the term the chip carried. A null searchText searches with an empty
                        // term.
                        viewModel.setStoreId(getEmptyString())
                        val filterData = interactionEvent.entity as ElasticSearchShopUiModel
                        AnalyticsHolder.instance.logEvent(
                            "Search_ShopFilterRemoved", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Search_Term", filterData.searchText.orEmpty()),
                                Pair("Store Name", filterData.shopName.orEmpty())
                            )
                        )
                        viewModel.setSearchTerm(filterData.searchText.orEmpty())
                        viewModel.search()
                    }

                    3015 -> {
                        val searchProduct = interactionEvent.entity as SOASearchProductUiModel
                        // One item bundle with a fixed category, brand, currency and index 1. It
                        // is wrapped in a single-element list under "items" for the
                        // "select_content" event.
                        val msgBundle = Bundle()
                        msgBundle.apply {
                            putString("item_id", searchProduct.selectedVariant.productId)
                            putString("item_name", searchProduct.productName)
                            putString("item_category", "unKnown Category")
                            putString("item_variant", searchProduct.selectedVariant.unitString)
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", searchProduct.selectedVariant.mrp)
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
                        // Two events are sent for the same tap: the bundle event and the mapped
                        // "LL_Product_Viewed" event.
                        AnalyticsHolder.instance.apply {
                            logFirebaseEvent("select_content", eventBundle)
                            logEvent(
                                "LL_Product_Viewed", mapOf(
                                    Pair("Page", "Search Results"),
                                    Pair("Product Id", searchProduct.selectedVariant.productId),
                                    Pair("Product Name", searchProduct.productName),
                                    Pair("Retail Price", searchProduct.selectedVariant.mrp),
                                    Pair("Discount name", searchProduct.selectedVariant.displayTag),
                                    Pair(
                                        "Price", searchProduct.selectedVariant.sellingPrice
                                    ),
                                    Pair("Currency", "INR"),
                                    Pair("Unit", searchProduct.selectedVariant.unitString),
                                    Pair("Image", searchProduct.productImage),
                                    Pair("ItemPosition", (searchProduct.productIndex + 1).toString())
                                )
                            )


                        }

                        // Opens the variant page for the selected variant in the product's own
                        // store.
                        ProductVariant(searchProduct.storeId, searchProduct.selectedVariant.productId)
                            .launch(requireContext())
                    }

                    3016 -> {
                        // A visit-store card carries only a store id, so the store page opens with
                        // an empty store name.
                        val visitStoreCard = interactionEvent.entity as VisitStoreCardEntity
                        StoreDetails(visitStoreCard.storeId, getEmptyString(), true).launch(requireContext())
                    }

                    3017 -> {
                        val searchProduct = interactionEvent.entity as SOASearchProductUiModel
                        // The variant prices are truncated to Int before the ShopfrontStripUtils
                        // calls, so a selling price of 49.9 is passed as 49.
                        AnalyticsHolder.instance
                            .logEvent(
                                "Notify / Product Out Of Stock", mapOf(
                                    Pair("Page", "Search Results"),
                                    Pair(
                                        "Section",
                                        "Results"
                                    ),
                                    Pair("Library Product Id", searchProduct.selectedVariant.libraryProductId),
                                    Pair("Retailer Product Id", searchProduct.selectedVariantId),
                                    Pair("Product Name", searchProduct.productName),
                                    Pair("store_id", searchProduct.storeId),
                                    Pair("Retail Price", searchProduct.selectedVariant.mrp),
                                    Pair(
                                        "Price", ShopfrontStripUtils.getFinalPrice(
                                            searchProduct.selectedVariant.sellingPrice.toInt(), searchProduct.selectedVariant.mrp.toInt()
                                        )
                                    ),
                                    Pair(
                                        "Discount Percent", ShopfrontStripUtils.getDiscountPercent(
                                            searchProduct.selectedVariant.sellingPrice.toInt(), searchProduct.selectedVariant.mrp.toInt()
                                        )
                                    ),
                                    Pair(
                                        "Discount Amount", ShopfrontStripUtils.getDiscountAmount(
                                            searchProduct.selectedVariant.sellingPrice.toInt(), searchProduct.selectedVariant.mrp.toInt()
                                        )
                                    ),
                                    Pair("Currency", "INR"),
                                    Pair("variant", searchProduct.selectedVariant.unitString)

                                )
                            )
                        // on clicking on to notify
                        ProductVariant(searchProduct.storeId, searchProduct.selectedVariant.productId)
                            .launch(requireContext())
                        // Appends the library product id to a comma-joined list, for example ""
                        // becomes "A" and then "A,B". Existing ids are not checked, so tapping the
                        // same product twice stores "A,A".
                        sharedPreferences.edit {
                            putString(
                                "notified_products", when (sharedPreferences.getStringOrEmpty(
                                    "notified_products"
                                ).isEmpty()) {
                                    true -> searchProduct.selectedVariant.libraryProductId
                                    else -> sharedPreferences.getStringOrEmpty(
                                        "notified_products"
                                    ) + "," + searchProduct.selectedVariant.libraryProductId
                                }
                            )
                        }
                    }

                    12002 -> {
                        // Opens global search with the current term and searchType 1.
                        GlobalSearch(
                            viewModel.getSearchTerm(),
                            searchType = 1
                        ).launch(requireContext())
                    }

                    12003 -> {
                        val searchStore = interactionEvent.entity as SearchStoreUiModel
                        AnalyticsHolder.instance.logEvent(
                            "Shop card clicked", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Store Card Type", "Store Title"),
                                Pair("Store id", searchStore.storeCode),
                                Pair("Store Name", searchStore.storeName)
                            )
                        )
                        // Opens the store page using the store code and name from the tapped store
                        // row.
                        StoreDetails(searchStore.storeCode, searchStore.storeName, true).launch(requireContext())
                    }

                    13001, 13002 -> {
                        // Same pattern as the search-product add and remove branch: the shop id is
                        // written first, and the action runs only when it is non-empty.
                        val product = interactionEvent.entity as ServerDrivenProductUiModel
                        viewModel.setStoreId(product.shopId)
                        if (viewModel.getStoreId().isNotEmpty())
                            viewModel.onMideNexProductAction(product, interactionEvent.type)
                    }

                    13007 -> {
                        val product = interactionEvent.entity as ServerDrivenProductUiModel
                        val msgBundle = Bundle()
                        msgBundle.apply {
                            putString("item_id", product.productId)
                            putString("item_name", product.productName)
                            putString("item_category", "unKnown Category")
                            putString("item_variant", product.unitString)
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", product.productMrp.toDouble())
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
                        AnalyticsHolder.instance.apply {
                            logFirebaseEvent("select_content", eventBundle)
                            logEvent(
                                "LL_Product_Viewed", mapOf(
                                    Pair("Page", "Search Results"),
                                    Pair("Product Id", product.productId),
                                    Pair("Product Name", product.productName),
                                    Pair("Retail Price", product.productMrp),
                                    Pair("Discount name", product.displayTag),
                                    Pair(
                                        "Price", product.productSp
                                    ),
                                    Pair("Currency", "INR"),
                                    Pair("Unit", product.unitString),
                                    Pair("Image", product.productImage)
                                )
                            )


                        }
                        ProductVariant(product.shopId, product.productId).launch(requireContext())
                    }

                    3030 -> {
                        // The store type is logged twice, under "Store type" and "Shop Category
                        // Type".
                        val storeTitle = interactionEvent.entity as ProductStoreTitleUiModel
                        AnalyticsHolder.instance.logEvent(
                            "Shop card clicked", mapOf(
                                Pair("Page", "Search Results"),
                                Pair("Store id", storeTitle.storeId),
                                Pair("Store Card Type", "Store Title"),
                                Pair("Store Name", storeTitle.storeName),
                                Pair("Store type", storeTitle.storeType),
                                Pair("Shop Category Type", storeTitle.storeType),
                                Pair("Section", getString(R.string.search_results))
                            )
                        )
                        StoreDetails(storeTitle.storeId, storeTitle.storeName, true).launch(requireContext())
                    }

                    // The result rows' own codes (search/view/results): a row to redraw, a
                    // category, a store, a product's add and remove buttons in one store.
                    97 -> {
                        // The entity is the adapter position to redraw.
                        searchAdapter.notifyItemChanged(interactionEvent.entity as Int)
                    }

                    316, 319 -> {
                        // A SearchCategoryNameUiModel gives its own id; any other entity is cast
                        // to SearchCategoryUiModel.
                        val categoryId = when (val entity = interactionEvent.entity) {
                            is SearchCategoryNameUiModel -> entity.categoryId
                            else -> (entity as SearchCategoryUiModel).categoryId
                        }
                        ProductList(categoryId = categoryId).launch(requireContext())
                    }

                    317 -> {
                        val store = interactionEvent.entity as SearchStoreUiModel
                        StoreDetails(store.storeCode, store.storeName, true).launch(requireContext())
                    }

                    514, 515 -> {
                        val storeProduct = interactionEvent.entity as DeliveryStoreUiModel
                        // Passes the store id, the product id and the type code, so the ViewModel
                        // can tell the two buttons apart.
                        viewModel.onStoreProductAction(storeProduct.storeDetails.id, storeProduct.productID, interactionEvent.type)
                    }

                    else -> {
                        // Any type code not listed above throws from inside the subscriber.
                        throw InvalidClickException("un-known click interaction")
                    }
                }
            }).also {
                it.addTo(disposables)
            }
    }

    private fun readArguments() {
        // Each of these keys must be present or the view cannot be created. Only the price range
        // falls back to "0" and the category id to an empty string.
        viewModel.setSearchTerm(arguments?.getString("key_search_term") ?: throw RuntimeException("searchTerm not invoked"))
        // Bundle.getBoolean returns false for a missing key, so this line throws only when
        // arguments itself is null.
        viewModel.setGlobalSearchVisible(arguments?.getBoolean("key_global_search_visible_term") ?: throw RuntimeException("searchTerm UI not invoked"))
        viewModel.setCategoryId(arguments?.getString("key_cat_id") ?: getEmptyString())
        viewModel.setCategoryName(arguments?.getString("key_cat_name") ?: throw RuntimeException("category name not invoked"))
        viewModel.setBrandId(arguments?.getString("key_brand_id") ?: throw RuntimeException("brand id not available"))
        viewModel.setProductId(arguments?.getString("key_product_id") ?: throw RuntimeException("product id not available"))
        // The "0" default sends restoreSearchState down the category path whenever a category id
        // is present.
        viewModel.setPriceRangeId(arguments?.getString("key_price_range_id") ?: "0")
    }

    /**
     * Suppresses the lint check for the format arguments passed to getString in the observers
     * below.
     */
    @SuppressLint("StringFormatMatches")
    private fun observeViewModel() {
        // Each emission asks for the next page unless a page is already loading. The flag is
        // cleared on Success or Failure of either result state, so two emissions before a response
        // produce one loadNextPage.
        searchAdapter.itemCounts
            .subscribe({
                if (!viewModel.isPaginating()) {
                    viewModel.setPaginating(true)
                    viewModel.loadNextPage()
                }

            }).also {
                it.addTo(disposables)
            }

        // Hides the badge at zero. DecimalFormat("00") pads to two digits, so 5 shows "05" and 123
        // shows "123".
        viewModel.getCartSummaryState().observe(viewLifecycleOwner) {
            if (it.cartCount == 0L) {
                binding.tvCartCount.hide()

            } else {
                binding.tvCartCount.show()

                binding.tvCartCount.text = DecimalFormat("00").format(it.cartCount)
            }
        }

        // Acts only on a Success whose id differs from the stored one, so redelivery of the same
        // id does not re-query. A new id reruns either the plain search or the category filter.
        viewModel.getStoreIdState().observe(viewLifecycleOwner) {
            if (it is Resource.Progress) {
                return@observe
            }
            if (it is Resource.Success && viewModel.getStoreId() != it.data) {
                viewModel.setStoreId(it.data)
                if (viewModel.getCategoryId().isEmpty())
                    viewModel.search()
                else
                    loadProducts()
            }
        }

        // While loading, a paginating request shows only the bottom spinner, and a fresh request
        // hides the list behind the full-screen animation. On Success, page info and items are
        // replaced only when the page is non-empty; an empty page shows the empty view titled with
        // the current term.
        viewModel.getProductResultState().observe(viewLifecycleOwner) {
            if (it is Resource.Progress) {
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
                if (it.data.items.isNotEmpty()) {
                    binding.rvElasticSearch.show()
                    viewModel.setPageInfo(it.data.pageInfo)
                    searchAdapter.updateItems(it.data.items)
                    binding.emptyView.hide()
                } else {
                    binding.rvElasticSearch.hide()
                    binding.emptyView.show()
                    val text = getString(R.string.no_search_result, viewModel.getSearchTerm())
                    binding.emptyView.setTitleText(text)
                }
                activity?.dismissKeyboard()
            } else if (it is Resource.Failure) {
                activity?.dismissKeyboard()
                viewModel.setPaginating(false)
                binding.lottieSearch.hide()
                binding.rvElasticSearch.hide()
                binding.emptyView.hide()
                binding.progressBottom.hide()
                // handleError gets a callback that opens ClearCartBottomSheet with the store id,
                // product id and text it is given.
                handleError(it.error) { storeId, productId, clearString ->
                    ClearCartBottomSheet(storeId, productId, clearString).launch(requireContext())
                }
            }
        }

        // Same view switching as the product results, but a non-empty result also scrolls back to
        // the top. Every Success, empty or not, notifies the host through onResultsLoaded.
        viewModel.getSuggestionResultState().observe(viewLifecycleOwner) {
            if (it is Resource.Progress) {
                if (viewModel.isPaginating()) {
                    binding.progressBottom.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                } else {
                    binding.rvElasticSearch.visibility = if (it.isLoading) View.GONE else View.VISIBLE
                    binding.lottieSearch.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                    binding.emptyView.hide()
                }
            } else if (it is Resource.Success) {
                activity?.dismissKeyboard()
                viewModel.setPaginating(false)
                binding.progressBottom.hide()
                binding.lottieSearch.hide()
                if (it.data.items.isNotEmpty()) {
                    binding.rvElasticSearch.show()
                    viewModel.setPageInfo(it.data.pageInfo)
                    searchAdapter.updateItems(it.data.items)
                    binding.emptyView.hide()
                    binding.rvElasticSearch.scrollToPosition(0)
                } else {
                    binding.rvElasticSearch.hide()
                    binding.emptyView.show()
                    val text = getString(R.string.no_search_result, viewModel.getSearchTerm())
                    binding.emptyView.setTitleText(text)
                }
                pageListener?.onResultsLoaded()
            } else if (it is Resource.Failure) {
                viewModel.setPaginating(false)
                binding.lottieSearch.hide()
                binding.rvElasticSearch.hide()
                binding.emptyView.hide()
                binding.progressBottom.hide()
                handleError(it.error) { storeId, productId, clearString ->
                    ClearCartBottomSheet(storeId, productId, clearString).launch(requireContext())
                }
            }
        }

        // A fetched token is stored in the ViewModel and then used to refresh; failures go to the
        // shared error handler without a callback.
        viewModel.getTokenState().observe(viewLifecycleOwner) {
            if (it is Resource.Progress) {
                return@observe
            }
            if (it is Resource.Success) {
                viewModel.setToken(it.data)
                viewModel.refreshWithToken()
            } else if (it is Resource.Failure) {
                handleError(it.error)
            }
        }

        // LiveData hands its last value to each new observer, for example after view recreation.
        // Clearing the flag before launching keeps a stale link from reopening the chooser.
        viewModel.getShareLinkState().observe(viewLifecycleOwner) {
            if (it is Resource.Progress) {
                return@observe
            }
            if (it is Resource.Success) {
                if (viewModel.isShareRequested()) {
                    viewModel.setShareRequested(false)
                    // The format arguments follow this order: sender name, share title, store
                    // category type, store id, share URL.
                    val shareText =
                        getString(
                            R.string.share_store_message,
                            viewModel.getShareSenderName(),
                            viewModel.getShareInfo().title,
                            viewModel.getStoreCategoryType(),
                            viewModel.getStoreId(),
                            viewModel.getShareInfo().url
                        )
                    // On success, the link data goes to the chooser as a second argument; the
                    // failure path below launches it with the text alone.
                    SocialMediaChooser(shareText, it.data.toString()).launch(requireContext())
                }
            } else if (it is Resource.Failure) {
                if (viewModel.isShareRequested()) {
                    viewModel.setShareRequested(false)
                    val shareText =
                        getString(
                            R.string.share_store_message,
                            viewModel.getShareSenderName(),
                            viewModel.getShareInfo().title,
                            viewModel.getStoreCategoryType(),
                            viewModel.getStoreId(),
                            viewModel.getShareInfo().url
                        )
                    SocialMediaChooser(shareText).launch(requireContext())
                }
            }
        }
    }

    /**
     * The debounce emits only after 800 ms without new text, and the length filter runs after it.
     * Typing "mi", "mil" and "milk" within 800 ms searches once for "milk", while pausing on "mi"
     * searches nothing. The empty error handler ignores stream errors.
     */
    private fun setupViews() {
        searchSubject
            .debounce(800L, TimeUnit.MILLISECONDS)
            .observeOn(scheduler.mainScheduler())
            .subscribeOn(scheduler.mainScheduler())
            .filter { it.length >= 3 }
            .subscribe({
                viewModel.setSearchTerm(it)
                viewModel.search()
            }) {}.also {
                it.addTo(disposables)
            }
        // Only DeliveryStoreCategoryUiModel entries of the launch child list are kept; anything
        // else, including a missing list, gives an empty tree and a hidden chip.
        val filterItems =
            when (val categoryTree = launchArgs.child) {
                is List<*> -> categoryTree.filterIsInstance<DeliveryStoreCategoryUiModel>()
                else -> emptyList()
            }
        binding.apply {
            llChip.setOnClickListener {
                showCategoryTree(filterItems)
            }
            if (filterItems.isEmpty()) {
                llChip.hide()
            }
            searchAdapter.attachToRecyclerView(rvElasticSearch)
            activity?.dismissKeyboard()
            // Animation load failures are reported as exceptions instead of being shown.
            lottieSearch.setFailureListener { AnalyticsHolder.instance.logException(it) }
            lottieSearch.setAnimationFromUrl(viewModel.getLottieUrl())
        }
    }

    /**
     * Acts only when the category actually changes: it stores the new id, empties the search box
     * and loads that category's products.
     */
    fun updateCategoryWithDefault(
        storeTypeId: String = getEmptyString(), categoryId: String
    ) {
        if (viewModel.getCategoryId() != categoryId) {
            viewModel.setCategoryId(categoryId)
            binding.edtSearch.setText(getEmptyString())
            loadProducts()
        }
    }

    override val screenName: String get() = TAG

    /**
     * The injector call comes before super.onAttach. The host activity is kept as filter listener
     * and page host only when it implements those interfaces.
     */
    override fun onAttach(context: Context) {
        injector.onResultSelected(this)
        super.onAttach(context)
        if (context is FilterDataListener) {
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
        // The result of the base call is discarded; the binding root becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentElasticSearchBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Disposing here stops adapter and search callbacks from touching the old binding.
     * requireContext still works because the fragment is attached during onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
            receiver
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host references keeps the fragment from holding a detached activity.
        listener = null
        pageListener = null
    }

    /**
     * Stops the periodic row refresh and closes the keyboard while the fragment is not in front.
     */
    override fun onPause() {
        super.onPause()
        stopTicker()
        binding.edtSearch.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // The ticker starts only while resumed, so refreshTask does not run in the background.
        startTicker()
        binding.edtSearch.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must run first, since setupViews and restoreSearchState read what it
        // stores. Observers and event subscriptions are in place before restoreSearchState starts
        // the first query. The receiver comes last, after the debounced stream exists.
        readArguments()
        setupViews()
        observeViewModel()
        subscribeToEvents()
        restoreSearchState()
        registerReceiver()
    }

    companion object {
        /**
         * Writes every key that readArguments reads, so a fragment built here never hits its
         * missing-argument throws. Omitted brand and product ids become empty strings, and an
         * omitted price range becomes "0".
         */
        fun newInstance(
            searchText: String,
            isGlobalSearchVisible: Boolean,
            categoryId: String,
            categoryName: String,
            brandId: String = getEmptyString(),
            productId: String = getEmptyString(),
            priceRangeID: String = "0"
        ): BaseFragment = ElasticSearchFragment().apply {
            arguments = bundleOf(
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
