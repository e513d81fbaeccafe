/*
 * Builds and publishes the row lists for a shop search screen that works in two modes: suggestions
 * for a typed term, and full results made of a filter header, a query header, a BOGO carousel, an
 * exclusive-offer carousel and product rows. setCouponApplied switches to suggestion mode and
 * setItemChecked switches to results mode. The suggestionActive flag they set makes answers that
 * belong to the other mode drop out. Each results request stores its part in a nullable field and
 * then calls updateProductsBackup, which rebuilds currentItems from all of those fields, with
 * shimmers for parts not yet loaded, before the list goes out through observeOffers. Quantity
 * changes are sent to the remote source and echoed by a local broadcast, and the receiver this
 * instance registers on itself then applies them to every matching row.
 */
package com.symelor.shop.search.data

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachObservable
import app.extensions.getEmptyString
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainObservable
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result as Outcome
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import com.symelor.data.search.filter.ElasticSearchFilterShimmerModel
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import com.symelor.data.search.filter.ElasticSearchProductShimmerModel
import com.symelor.data.search.filter.ElasticSearchProductUiModel
import com.symelor.data.search.filter.ElasticSearchSuggestionUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.network.search.ElasticSearchProductNetworkModel
import com.symelor.shop.R
import shop.search.model.SearchQuery
import app.scratchcard.model2.DividerEntity
import app.scratchcard.model2.SpaceEntity
import app.scratchcard.model2.TitleViewAllEntity
import e.h.m.m.e.bogo.BogoCompactCarouselEntity
import e.h.m.m.e.bogo.BogoOfferCompactCarouselShimmerEntity
import e.h.m.m.e.exclusive.ExclusiveOfferShimmerCarouselEntity
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel
import e.h.m.m.e.exclusive.InitialTabExclusiveOfferCarouselEntity
import search.model.SearchProductToStoreNavigationEntity
import app.cart.data8.CartLocalDataSource
import app.cart.data8.CartRepository
import app.cart.data8.RemoteDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class StoreSearchHost : CartRepository {

    private val context: Context
    private val preferences: SharedPreferences
    /**
     * Only clearCart uses the local source, to read cart count updates.
     */
    private val local: CartLocalDataSource
    private val remote: RemoteDataSource
    private val schedulerProvider: SchedulerProvider
    /**
     * Every subscription made here is added to this caller-supplied composite; this class only
     * adds to it.
     */
    private val compositeDisposable: CompositeDisposable

    /**
     * Applies a broadcast quantity in place to result rows only. Product rows match on product id
     * alone, whether in their variant list or their selected variant. BOGO offers must match both
     * product id and store id. Exclusive offers match on their primary product id. Suggestion rows
     * are never touched.
     */
    private val cartUpdateReceiver by lazy {
        CartUpdateReceiver { productID, storeId, productCount ->
            val products = currentItems.filterIsInstance<ElasticSearchProductUiModel>()
            products.forEach { item ->
                item.variants.forEach { variant ->
                    if (variant.productId == productID)
                        variant.quantity = productCount
                }
                if (item.selectedVariant.productId == productID)
                    item.selectedVariant.quantity = productCount
            }

            val bogoEntities = currentItems.filterIsInstance<BogoCompactCarouselEntity>()
            bogoEntities.forEach { carousel ->
                carousel.boGoOfferList.forEach { offer ->
                    if (offer.productId == productID && offer.storeId == storeId)
                        offer.quantity = productCount
                }
            }

            val exclusiveEntities = currentItems.filterIsInstance<InitialTabExclusiveOfferCarouselEntity>()
            exclusiveEntities.forEach { item ->
                item.offerList.forEach { offer ->
                    if (offer.primaryProductId == productID)
                        offer.quantity = productCount
                }
            }
            // With no result rows held, nothing is emitted, so a broadcast in suggestion mode with
            // an empty result list has no visible effect.
            if (currentItems.isNotEmpty())
                observeOffers().success(currentItems)
        }
    }
    /**
     * For productResults, filterHeader, bogoCarouselEntity and exclusiveCarouselEntity, null means
     * "not loaded yet" and draws a shimmer in updateProductsBackup, while a loaded but empty value
     * leaves the section out. queryHeader is the header row that shows the search term.
     */
    private var productResults: List<ElasticSearchProductNetworkModel>? = null
    private var filterHeader: ElasticSearchFilterUiModel? = null
    private var queryHeader: SearchQuery? = null
    private var bogoCarouselEntity: BogoCompactCarouselEntity? = null
    private var exclusiveCarouselEntity: InitialTabExclusiveOfferCarouselEntity? = null
    /**
     * Product paging state. copyFrom fills it from each product envelope and also from each
     * suggestion envelope, so hasNextPage reflects whichever request answered last. Both
     * setCouponApplied and loadSearchIfRequirement read it.
     */
    private val productPagination = PaginationEnvelopeBase()
    /**
     * Only clearBackup and setItemChecked write this paginator: the first resets it and the second
     * marks it as having no next page. loadSearchIfRequirement reads it on reset calls.
     */
    private val suggestionPagination = PaginationEnvelopeBase()
    /**
     * Fed only by the subscription that clearCart sets up.
     */
    private val cartCountSubject: Subject<CartUpdateModel> = PublishSubject.create()
    /**
     * Value-offer highlights, filled by refreshCart.
     */
    private val valueOfferSubject: Subject<Outcome<List<HighLightedOfferUiModel>>> = PublishSubject.create()
    /**
     * Suggestion-mode rows: on a reset page a spacer and a navigation row come first, then
     * suggestion rows appended page by page.
     */
    private val currentSuggestionItems = mutableListOf<Any>()
    /**
     * Results-mode rows. The same list object goes out on every emission and is changed in place
     * by the receiver and by quantity updates, so an observer that keeps the reference sees later
     * edits.
     */
    private val currentItems = mutableListOf<Any>()
    private val filterSubject: Subject<Outcome<List<Any>>> = PublishSubject.create()
    private val offersSubject: Subject<Outcome<List<Any>>> = PublishSubject.create()
    /**
     * Term of the newest suggestion request; suggestion answers for any other term are dropped.
     */
    private var currentQuery = getEmptyString()
    /**
     * Starts in suggestion mode. While true, the product, BOGO, exclusive and BOGO-quantity
     * answers are filtered out.
     */
    private var suggestionActive = true

    constructor(
        context: Context,
        sharedPreferences: SharedPreferences,
        local: CartLocalDataSource,
        remote: RemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ) : super() {
        this.context = context
        this.preferences = sharedPreferences
        this.local = local
        this.remote = remote
        this.schedulerProvider = schedulerProvider
        this.compositeDisposable = compositeDisposable

        // Reading cartUpdateReceiver here creates the lazy receiver. It listens on the same action that
        // sendCartBroadcast sends, so this instance also applies its own cart changes.
        // LocalBroadcastManager delivers them later on the main thread.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(cartUpdateReceiver, IntentFilter("cart-updated-action"))
    }

    /**
     * Any receiver registered on this action gets the new count for this product and store,
     * including this instance's own receiver.
     */
    private fun sendCartBroadcast(productId: String, storeId: String, count: Int) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(
                Intent("cart-updated-action")
                    .putExtra("product-id", productId)
                    .putExtra("store-id", storeId)
                    .putExtra("product-count", count)
            )
    }

    /**
     * Returns the subject itself, so a caller can push into it as well as observe it.
     */
    override fun observeCartSummary(): Subject<CartUpdateModel> = cartCountSubject

    /**
     * Rebuilds currentItems from scratch in a fixed order: filter header, query header, BOGO
     * section, exclusive section, products. It is synchronized on this instance because every load
     * callback and setItemChecked call it. Example: right after a reset, with queryHeader also
     * null, the list is one filter shimmer, one BOGO shimmer, one exclusive shimmer and eight
     * product shimmers, 11 rows in all.
     */
    @Synchronized private fun updateProductsBackup(searchTerm: String) {
        currentItems.clear()
        val filterModel = filterHeader
        // When products are loaded but no filter header was built (an empty or non-shop-match
        // answer), the section shows neither a header nor a shimmer.
        if (filterModel != null) {
            currentItems.add(filterModel)
            currentItems.add(DividerEntity(dividerColor = R.color.grey_bg))
        } else if (productResults == null) currentItems.add(ElasticSearchFilterShimmerModel())
        // the query header is left out when the first product already matches the search term
        if (productResults.isNullOrEmpty() || !productResults?.get(0)?.name.equals(searchTerm, true))
            queryHeader?.run { currentItems.add(this) }
        val bogoCarousel = bogoCarouselEntity
        // A loaded BOGO section with 3 offers adds 4 rows: a title with "view all" hidden, the
        // carousel and two spacers. A loaded but empty section adds nothing, and a null one adds a
        // single shimmer.
        if (bogoCarousel != null) {
            if (bogoCarousel.boGoOfferList.isNotEmpty()) {
                currentItems.add(
                    TitleViewAllEntity(
                        titleText = R.string.exiting_bo_go_offer,
                        interactionViewAll = 320,
                        isViewAllVisible = false,
                        bgColour = R.color.white
                    )
                )
                // The stored carousel object itself is added, so quantity edits made on its offers
                // survive later rebuilds.
                currentItems.add(bogoCarousel)
                currentItems.add(SpaceEntity(R.dimen.medium_half_big_margin, R.color.white))
                currentItems.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
            }
        } else currentItems.add(BogoOfferCompactCarouselShimmerEntity())
        val exclusive = exclusiveCarouselEntity
        if (exclusive != null) {
            // Unlike the BOGO section, the exclusive section has no title row: it adds a spacer,
            // the carousel and two spacers.
            if (exclusive.offerList.isNotEmpty()) {
                currentItems.add(SpaceEntity(R.dimen.medium_half_big_margin, R.color.white))
                currentItems.add(exclusive)
                currentItems.add(SpaceEntity(R.dimen.medium_half_big_margin, R.color.white))
                currentItems.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
            }
        } else currentItems.add(ExclusiveOfferShimmerCarouselEntity())
        val products = productResults
        // Each rebuild creates new product row objects from productResults, so edits made on the
        // previous row objects are not carried over to the new ones.
        if (products != null)
            products.forEach { currentItems.add(ElasticSearchProductUiModel(it)) }
        else currentItems.addAll(
            listOf(
                ElasticSearchProductShimmerModel(), ElasticSearchProductShimmerModel(),
                ElasticSearchProductShimmerModel(), ElasticSearchProductShimmerModel(),
                ElasticSearchProductShimmerModel(), ElasticSearchProductShimmerModel(),
                ElasticSearchProductShimmerModel(), ElasticSearchProductShimmerModel()
            )
        )
    }

    /**
     * Returns both modes to the not-loaded state: rows, both paginators and every section field,
     * so the next rebuild shows every shimmer. currentQuery and suggestionActive are left
     * unchanged.
     */
    private fun clearBackup() {
        currentItems.clear()
        currentSuggestionItems.clear()
        productPagination.reset()
        suggestionPagination.reset()
        productResults = null
        queryHeader = null
        filterHeader = null
        bogoCarouselEntity = null
        exclusiveCarouselEntity = null
    }

    /**
     * Fetches BOGO offers for the term and store, logs whether any were found together with the
     * total count, stores them as the BOGO carousel, then rebuilds and emits the results list.
     */
    private fun loadBogoOffers(query: String, storeId: String) {
        val observable = remote.getSearchResultBogoOffers(query, storeId)
            .filter { !suggestionActive }
            .doOnEachObservable { items ->
                AnalyticsHolder.instance.logEvent(
                    "ShopSearched_BogoOffer",
                    mapOf(
                        (if (items.results.isEmpty()) "SearchResult_NotFound" else "SearchResult_Found") to query,
                        "Page" to "Shop_Search",
                        "No. of products" to items.totalCount
                    )
                )
            }.map {
                it.results.map { item -> BogoOfferCompactUiModel(item, storeId.isEmpty()) }
            }.doOnEachObservable { items ->
                bogoCarouselEntity = BogoCompactCarouselEntity(items)
            }.doOnError {
                // On error the carousel gets an empty offer list, so the rebuild drops the BOGO
                // section instead of leaving its shimmer in place.
                bogoCarouselEntity = BogoCompactCarouselEntity(listOf())
            }.subscribeOnBackObserveOnMainObservable(schedulerProvider)
            .subscribe({
                updateProductsBackup(query)
                observeOffers().success(currentItems)
            }, {
                // failure
                updateProductsBackup(query)
                // On failure the list is still rebuilt and the failure is posted. The list is then
                // emitted again if it has rows, so sections that did load stay on screen.
                observeOffers().failed(it)
                if (currentItems.isNotEmpty())
                    observeOffers().success(currentItems)
            })
        observable.addToComposite(compositeDisposable)
    }

    /**
     * Follows the same steps as loadBogoOffers, but for exclusive offers, which fill
     * exclusiveCarouselEntity.
     */
    private fun loadFlashOffers(query: String, storeId: String) {
        val observable = remote.getSearchResultExclusiveOffers(query, storeId)
            .filter { !suggestionActive }
            .doOnEachObservable { items ->
                AnalyticsHolder.instance.logEvent(
                    "ShopSearched_FlashOffer",
                    mapOf(
                        (if (items.results.isEmpty()) "SearchResult_NotFound" else "SearchResult_Found") to query,
                        "Page" to "Shop_Search",
                        "No. of products" to items.totalCount
                    )
                )
            }
            .map { it.results.map { item -> ExclusiveOfferSingleUiModel(item) } }
            .doOnEachObservable { items ->
                exclusiveCarouselEntity = InitialTabExclusiveOfferCarouselEntity(items, true)
            }.doOnError {
                // An empty offer list on error removes the exclusive shimmer at the next rebuild.
                exclusiveCarouselEntity = InitialTabExclusiveOfferCarouselEntity(listOf(), true)
            }.subscribeOnBackObserveOnMainObservable(schedulerProvider)
            .subscribe({
                updateProductsBackup(query)
                observeOffers().success(currentItems)
            }, {
                // failure
                updateProductsBackup(query)
                observeOffers().failed(it)
                if (currentItems.isNotEmpty())
                    observeOffers().success(currentItems)
            })
        observable.addToComposite(compositeDisposable)
    }

    /**
     * reset marks the first page of a new term; the filter model is passed through unchanged to
     * the remote call.
     */
    private fun loadSearchIfRequirement(reset: Boolean, query: String, storeId: String, filterNetworkModel: ElasticSearchFilterNetworkModel) {
        // The request is skipped when rows are already shown and the paginator for this call
        // (suggestionPagination on a reset, productPagination otherwise) reports no next page.
        if (currentItems.isNotEmpty() && !(if (reset) suggestionPagination else productPagination).hasNextPage) return
        // A next page waits until the first page has answered and set productResults.
        if (!reset && productResults == null) return
        // The offset counts product rows only, so headers, carousels and shimmers are ignored.
        // With 20 products shown under a filter header the offset is 20, and after a reset cleared
        // the list it is 0.
        val items = currentItems.filterIsInstance<ElasticSearchProductUiModel>()
        val observable =
            remote.getSearchResultProducts(query, storeId, filterNetworkModel, offset = items.size.toLong())
                .filter { !suggestionActive }
        val observable1 = observable.doOnEachObservable { envelope ->
            AnalyticsHolder.instance.apply {
                logEvent(
                    "ShopSearched_Product",
                    mapOf(
                        (if (envelope.results.isEmpty()) "SearchResult_NotFound" else "SearchResult_Found") to query,
                        "Page" to "Shop_Search"
                    )
                )
                logFBEvent(
                    details = mapOf("Page" to "Shop_Search", "Search_Term" to query),
                    facebookEvent = FacebookEvent.SEARCH
                )
            }
        }.doOnEachObservable(productPagination::copyFrom)
            .doOnEachObservable { envelope ->
                if (reset && envelope.results.isNotEmpty() && envelope.isShopMatch)
                    // Each reset answer builds the filter header only when it has results and is a
                    // shop match. A null filters value throws at this point, which sends the
                    // stream to the error handlers below.
                    filterHeader = ElasticSearchFilterUiModel(envelope.filters!!, query, envelope.totalCount)
                if (reset)
                    // Every reset answer sets the query header, including an empty one.
                    queryHeader = SearchQuery(query)
                val unitedList = mutableListOf<ElasticSearchProductNetworkModel>()
                // When the response is not a shop match, productResults becomes an empty list, which
                // clears the products and their shimmers. Otherwise, a non-reset page is appended:
                // 20 held plus 20 new gives 40.
                if (envelope.isShopMatch) {
                    if (!reset) productResults?.let { unitedList.addAll(it) }
                    unitedList.addAll(envelope.results)
                }
                // productResults is replaced by a new list rather than edited, so the rebuild sees
                // either the old page set or the full new one.
                productResults = unitedList
            }
            .doOnError {
                // On error the products become an empty list, so the product shimmers vanish and,
                // with no first product to compare, the query header is shown.
                productResults = mutableListOf()
                queryHeader = SearchQuery(query)
            }.subscribeOnBackObserveOnMainObservable(schedulerProvider)
        val disposable = observable1.subscribe({
            updateProductsBackup(query)
            observeOffers().success(currentItems)
        }, {
            // failure
            updateProductsBackup(query)
            observeOffers().failed(it)
            if (currentItems.isNotEmpty())
                observeOffers().success(currentItems)
        })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Logs which product was added from which search term and its position; both the result and
     * any error are ignored.
     */
    private fun logFirebaseCartEvent(searchTerm: String, productId: String, position: Int) {
        val remote = remote.logProductAddition(searchTerm, productId, position.toString())
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({ }, { })
        remote.addToComposite(compositeDisposable)
    }

    /**
     * In results mode this loads the next product page for productSearchTerm. In suggestion mode
     * it loads the next suggestion page for suggestionSearchTerm through setCouponApplied with
     * reset false.
     */
    override fun addItemToCart(suggestionSearchTerm: String, productSearchTerm: String, storeId: String, filter: ElasticSearchFilterNetworkModel) {
        if (!suggestionActive)
            loadSearchIfRequirement(false, productSearchTerm, storeId, filter)
        else
            setCouponApplied(false, suggestionSearchTerm, storeId)
    }

    /**
     * Forwards each count from the local cart source into cartCountSubject.
     */
    override fun clearCart() {
        val observable = local.cartCountUpdates()
            .subscribe(observeCartSummary()::onNext)
        observable.addToComposite(compositeDisposable)
    }

    /**
     * Switches to suggestion mode and loads one page of suggestions for the term.
     */
    override fun setCouponApplied(reset: Boolean, searchTerm: String, storeId: String) {
        suggestionActive = true
        if (reset) clearBackup()
        // The guard reads productPagination, which the copyFrom step below fills from suggestion
        // envelopes. After a reset the suggestion list is empty, so the first page always loads.
        // Later pages stop once the last envelope copied in reports no next page.
        if (currentSuggestionItems.isNotEmpty() && !productPagination.hasNextPage)
            return
        observeFreebies().postLoading(reset)
        // currentQuery is set before the request so the filter below compares against the newest
        // term. Asking for "mi" and then "mil" drops the answer for "mi".
        currentQuery = searchTerm
        // The offset counts suggestion rows only, not the spacer or navigation row: after a first
        // page of 10 suggestions the next offset is 10.
        val items = currentSuggestionItems.filterIsInstance<ElasticSearchSuggestionUiModel>()
        val remote = remote.getSearchSuggestion(searchTerm, storeId, offset = items.size.toLong())
            .retryAfterDelay(2)
            .filter { searchTerm == currentQuery }
            .filter { suggestionActive }
            .doOnEachObservable { envelope ->
                AnalyticsHolder.instance.apply {
                    logEvent(
                        "ShopSearched_Suggestion",
                        mapOf(
                            (if (envelope.results.isEmpty()) "SearchResult_NotFound" else "SearchResult_Found") to searchTerm,
                            "Page" to "Shop_Search"
                        )
                    )
                    logEvent("LL_Search", mapOf("Page" to "Shop_Search", "Search Detail" to searchTerm))
                }
            }
            .doOnEachObservable(productPagination::copyFrom)
            .map { it.results.map { item -> ElasticSearchSuggestionUiModel(item) } }
            .subscribeOnBackObserveOnMainObservable(schedulerProvider)
            .subscribe({
                // Only the first page of a term prepends the spacer and the navigation row.
                if (reset) {
                    currentSuggestionItems.add(
                        SpaceEntity(
                            R.dimen.medium_big_margin,
                            R.color.white
                        )
                    )
                    currentSuggestionItems.add(SearchProductToStoreNavigationEntity())
                }
                currentSuggestionItems.addAll(it)
                observeFreebies().success(currentSuggestionItems)
            }, {
                // On failure the rows already held are left as they are.
                observeFreebies().failed(it)
            })
        remote.addToComposite(compositeDisposable)
    }

    /**
     * Switches to results mode and starts the product, BOGO and exclusive requests for the term.
     */
    override fun setItemChecked(reset: Boolean, searchTerm: String, storeId: String, filter: ElasticSearchFilterNetworkModel) {
        suggestionActive = false
        if (reset) clearBackup()
        observeOffers().postLoading(reset)
        // The three requests run in parallel, and each rebuilds the whole list when it lands, so
        // sections fill in as they arrive in any order. The products go first: their request is
        // skipped once rows are held, which an offer answer landing first would make so.
        suggestionPagination.hasNextPage = false
        loadSearchIfRequirement(true, searchTerm, storeId, filter)
        loadBogoOffers(searchTerm, storeId)
        loadFlashOffers(searchTerm, storeId)
        // On a reset the all-shimmer list is emitted at once, before any answer arrives.
        if (reset) {
            updateProductsBackup(searchTerm)
            observeOffers().success(currentItems)
        }
    }

    /**
     * Changes the quantity of one product by one unit through the remote source, with spinners on
     * its rows while the call runs.
     */
    override fun addItemWithOption(storedId: String, item: ElasticSearchProductUiModel, type: Int, searchTerm: String, remove: Int) {
        val allVariants = currentItems.filterIsInstance<ElasticSearchProductUiModel>()
        // apply returns the row itself, so mapNotNull keeps every match; the step only marks each
        // selected variant as in progress.
        val selectedVariants = allVariants.filter { it.selectedVariant.productId == item.selectedVariant.productId }.mapNotNull { it.apply { it.selectedVariant.progress = true } }
        if (selectedVariants.isEmpty()) return
        // Emitted before the call so the progress state shows at once.
        observeOffers().success(currentItems)
        // type 3005 removes one unit, any other type adds one
        val selectedVariantQuantity = if (type != 3005) selectedVariants.last().selectedVariant.quantity + 1 else selectedVariants.last().selectedVariant.quantity - 1
        val updateCart = remote.setItemQuantity(storedId, item.selectedVariant.productId, selectedVariantQuantity, remove)
            .doOnEachObservable {
                AnalyticsHolder.instance.apply {
                    val itemBundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, item.selectedVariant.productId)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, item.productName)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
                        putString(FirebaseAnalytics.Param.ITEM_VARIANT, item.selectedVariant.unitString)
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                        putDouble(FirebaseAnalytics.Param.PRICE, item.selectedVariant.sellingPrice)
                        putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                        putLong(FirebaseAnalytics.Param.QUANTITY, selectedVariantQuantity.toLong())
                    }
                    val params = Bundle().apply { putBundle(FirebaseAnalytics.Param.ITEMS, itemBundle) }

                    logFirebaseEvent(
                        if (type == 3005) FirebaseAnalytics.Event.REMOVE_FROM_CART
                        else FirebaseAnalytics.Event.ADD_TO_CART, params
                    )
                    logEvent(
                        if (type == 3005) "LL_Removed_From_Cart"
                        else "LL_Added_To_Cart",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Product Id" to item.selectedVariant.productId,
                            "Product Name" to item.productName,
                            "Category Id" to getEmptyString(),
                            "Category Name" to getEmptyString(),
                            "Sub Category Id" to getEmptyString(),
                            "Sub Category Name" to getEmptyString(),
                            "Brand" to getEmptyString(),
                            "Store Info" to getEmptyString(),
                            "Retail Price" to item.selectedVariant.sellingPrice,
                            "Discount" to item.selectedVariant.displayTag,
                            "Price" to item.selectedVariant.mrp,
                            "Currency" to "INR",
                            "Quantity" to item.selectedVariant.unitString,
                            "Image" to item.productImage
                        )
                    )

                    logEvent(
                        if (type == 3005) "Removed from cart" else "Added to cart",
                        mapOf(
                            "Page" to "Shop_Search", "Store id" to storedId,
                            "Product_id" to selectedVariants.last().selectedVariant.productId,
                            "Product_Name" to selectedVariants.last().productName,
                            "Product_Type" to "Store Product",
                            "Previous Quantity" to selectedVariants.last().selectedVariant.quantity,
                            "Updated Quantity" to selectedVariantQuantity
                        )
                    )
                    // The list position is logged for additions only.
                    if (type != 3005) {
                        // The position counts product rows alone, so the first product is 0 even
                        // with headers and carousels above it, and -1 when the row is gone.
                        val productIndex = currentItems.filterIsInstance<ElasticSearchProductUiModel>().indexOfFirst { it.selectedVariant.productId == item.selectedVariant.productId }.let { if (it < 0) -1 else it }
                        logFirebaseCartEvent(searchTerm, item.selectedVariant.productId, productIndex)
                    }
                }
            }.doOnEachObservable {
                // The broadcast lets the receiver update BOGO and exclusive rows for the same
                // product as well; BOGO offers also need the same store id.
                sendCartBroadcast(item.selectedVariant.productId, storedId, selectedVariantQuantity)
            }
            .map {
                // Rows are looked up again in currentItems when the answer arrives, because a
                // rebuild in between may have replaced the row objects captured earlier.
                val variants = currentItems.filterIsInstance<ElasticSearchProductUiModel>().filter { it.selectedVariant.productId == item.selectedVariant.productId }
                variants.forEach { variant -> variant.selectedVariant.quantity = selectedVariantQuantity
                    variant.selectedVariant.progress = false
                }
                currentItems
            }
            .doOnError {
                // On error only the progress flag is cleared; the quantity keeps its old value.
                val variants = currentItems.filterIsInstance<ElasticSearchProductUiModel>().filter { it.selectedVariant.productId == item.selectedVariant.productId }
                variants.forEach { variant -> variant.selectedVariant.progress = false }
            }
            .subscribeOnBackObserveOnMainObservable(schedulerProvider)
            .subscribe({
                observeOffers().success(it)
            }, {
                observeOffers().failed(it)
                // After the failure is posted, the list is emitted again so the cleared spinners
                // show.
                observeOffers().success(currentItems)
            })
        updateCart.addToComposite(compositeDisposable)
    }

    /**
     * Does the same as addItemWithOption for a BOGO offer, matching rows on both product id and
     * store id.
     */
    override fun updateQuantity(item: BogoOfferCompactUiModel, updateType: Int, quantityToUpdate: Int) {
        val existingItems = currentItems.filterIsInstance<BogoCompactCarouselEntity>().flatMap { it.boGoOfferList }.filter { it.productId == item.productId && it.storeId == item.storeId }
        // apply returns each offer, so this only marks every match as in progress.
        existingItems.mapNotNull { it.apply { inProgress = true } }
        if (existingItems.isEmpty()) return
        observeOffers().success(currentItems)
        // updateType 10002 removes one unit, any other type adds one
        val quantity = if (updateType != 10002) existingItems.last().quantity + 1 else existingItems.last().quantity - 1
        val updateCart = remote.setItemQuantity(item.storeId, item.productId, quantity, quantityToUpdate)
            .filter { !suggestionActive }
            .doOnEachObservable {
                AnalyticsHolder.instance.apply {
                    this.logEvent(
                        if (updateType == 10002) "Removed from cart" else "Added to cart",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Store id" to item.storeId, "Store Name" to existingItems.last().storeName,
                            "Product_id" to existingItems.last().productId, "Product_Name"
                                    to existingItems.last().productName, "Product_Type" to "Bogo Offer",
                            "Previous Quantity" to existingItems.last().quantity,
                            "Updated Quantity" to quantity
                        )
                    )
                    val items = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, item.productId)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, item.productName)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
                        putString(FirebaseAnalytics.Param.ITEM_VARIANT, getEmptyString())
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                        putDouble(FirebaseAnalytics.Param.PRICE, item.sellingPrice)
                        putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                        putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
                    }
                    val params = Bundle().apply { putBundle(FirebaseAnalytics.Param.ITEMS, items) }

                    logFirebaseEvent(
                        if (updateType == 10002) FirebaseAnalytics.Event.REMOVE_FROM_CART
                        else FirebaseAnalytics.Event.ADD_TO_CART, params
                    )
                    logEvent(
                        if (updateType == 10002) "LL_Removed_From_Cart"
                        else "LL_Added_To_Cart",
                        mapOf(
                            "Page" to "Shop_Search",
                            "Product Id" to item.productId,
                            "Product Name" to item.productName,
                            "Category Id" to getEmptyString(),
                            "Category Name" to getEmptyString(),
                            "Sub Category Id" to getEmptyString(),
                            "Sub Category Name" to getEmptyString(),
                            "Brand" to getEmptyString(),
                            "Store Info" to item.storeId,
                            "Retail Price" to item.sellingPrice,
                            "Discount" to item.displayTag,
                            "Price" to item.mrp,
                            "Currency" to "INR",
                            "Quantity" to getEmptyString(),
                            "Image" to item.primaryImage
                        )
                    )
                }
            }
            .doOnEachObservable {
                // Echoes the new count so product rows and exclusive offers for the same product
                // pick it up through the receiver.
                sendCartBroadcast(item.productId, item.storeId, quantity)
            }
            .map {
                // Offers are matched again at answer time, so an offer added to the carousel after
                // the call started is also updated.
                val variants = currentItems.filterIsInstance<BogoCompactCarouselEntity>().flatMap { it.boGoOfferList }.filter { it.productId == item.productId && it.storeId == item.storeId }
                variants.forEach { variant ->
                    variant.quantity = quantity
                    variant.inProgress = false
                }
                currentItems
            }.doOnError {
                val variants = currentItems.filterIsInstance<BogoCompactCarouselEntity>().flatMap { it.boGoOfferList }.filter { it.productId == item.productId && it.storeId == item.storeId }
                variants.forEach { variant -> variant.inProgress = false }
            }
            .subscribeOnBackObserveOnMainObservable(schedulerProvider)
            .subscribe({
                observeOffers().success(it)
            }, {
                observeOffers().failed(it)
                // The list is re-emitted after the failure so the cleared progress flags show.
                observeOffers().success(currentItems)
            })
        updateCart.addToComposite(compositeDisposable)
    }

    /**
     * Stores the flag under "free_delivery_animation_shown".
     */
    override fun setLoading(boolean: Boolean) {
        preferences.edit().putBoolean("free_delivery_animation_shown", boolean)
            .apply()
    }

    override fun observeCartItems(): Subject<Outcome<List<HighLightedOfferUiModel>>> =
        valueOfferSubject

    /**
     * Reads the key that setLoading writes, giving true when it was never written.
     */
    override fun isCartEmpty(): Boolean = preferences.getBoolean("free_delivery_animation_shown", true)

    /**
     * Posts loading, then fetches value-offer highlights, maps each to a UI model and posts
     * success or failure on valueOfferSubject.
     */
    override fun refreshCart() {
        observeCartItems().postLoading()
        val remote = remote.getValueOfferHighlights()
            .map { it.results.map { item -> HighLightedOfferUiModel(item) } }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({ observeCartItems().success(it) }, {
                observeCartItems().failed(it)
            })
        remote.addToComposite(compositeDisposable)
    }

    /**
     * Switches the selected variant on every product row whose selected variant id equals
     * pastSelectedId, then emits the list. No remote call is made.
     */
    override fun applyCoupon(pastSelectedId: String, newSelectedId: String) {
        val items = currentItems.filterIsInstance<ElasticSearchProductUiModel>()
        items.filter { it.selectedVariantId == pastSelectedId }.forEach { it.selectVariant(newSelectedId) }
        observeOffers().success(currentItems)
    }

    /**
     * Suggestion-mode stream, fed by setCouponApplied.
     */
    override fun observeFreebies(): Subject<Outcome<List<Any>>> = filterSubject
    /**
     * Results-mode stream, fed by the loads, the receiver and the quantity updates.
     */
    override fun observeOffers(): Subject<Outcome<List<Any>>> = offersSubject

}
