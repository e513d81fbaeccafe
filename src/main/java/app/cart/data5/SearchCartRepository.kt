/*
 * Holds product search results and a home feed of store sections, fetches both from the remote
 * source, and sends each change through subjects that callers observe. setDeliveryOption drives
 * paged search through searchProducts into searchData and searchOutcome. removeCoupon rebuilds
 * feedItems by chaining previous-order products, then popular products, then categories, and each
 * step emits through feedSubject. Quantity changes go through remote.setItemQuantity from three
 * entry points, one per kind of list entry, and placeOrder also broadcasts the new count so that
 * cartHandler patches the list in use. Both lists are mutated in place, and the same list objects
 * are emitted each time.
 */
package app.cart.data5

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachObservable
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainObservable
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result as Outcome
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import com.symelor.homedelivery.R
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.search.model.SearchCategoryNameUiModel
import com.symelor.data.search.model.SearchCategoryUiModel
import com.symelor.data.search.model.SearchProductUiModel
import com.symelor.data.search.model.SearchStoreUiModel
import com.symelor.data.search.model.SearchUiModel
import com.symelor.data.search.SearchCategoryNameNetworkModel
import com.symelor.data.search.SearchCategoryNetworkModel
import com.symelor.data.search.SearchProductNetworkModel
import com.symelor.data.search.SearchStoreNetworkModel
import com.symelor.data.store.model2.StoreDetailCategory
import app.scratchcard.model2.SpaceEntity
import app.scratchcard.model2.TitleEntity
import app.scratchcard.model2.TitleViewAllEntity
import app.initialtab.popular.InitialTabPopularProductsCarouselEntity as PopularProductsCarouselEntity
import home.section.previousorder.PreviousOrderProductCarouselEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Keeps two lists: paged search results in searchData and the home feed sections in feedItems.
 * Both are kept in step with cart changes broadcast inside the app.
 */
class SearchCartRepository(
    private val context: Context,
    private val local: LocalDataSource,
    private val remote: RemoteDataSource,

    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable

) : HomeDeliveryRepository {

    /**
     * Holds the paging state of the latest search response: searchProducts copies each response
     * into it, setDeliveryOption resets it on refresh, and setDeliveryOption reads hasNextPage to
     * stop asking for pages.
     */
    private val paginationFlags = PaginationEnvelopeBase()
    /**
     * Fed only by clearCartItems, which forwards each value from local.cartCountUpdates.
     */
    private val cartCountSubject: Subject<CartUpdateModel> = PublishSubject.create()

    /**
     * Accumulates every page of the current search in arrival order. searchProducts appends to it
     * and setDeliveryOption clears it on refresh, and its size is the offset of the next page. Its
     * emptiness also tells cartHandler whether search results are held.
     */
    private val searchData = mutableListOf<SearchUiModel>()
    /**
     * Feed sections in display order, typed Any because spacers, titles and carousels are mixed in
     * one list. The loaders append to it, and the cart methods swap or mutate its entries.
     */
    private val feedItems = mutableListOf<Any>()

    /**
     * PublishSubject replays nothing, so a subscriber sees only emissions made after it
     * subscribes. The list passed in is feedItems itself, which later steps keep changing.
     */
    private val feedSubject = PublishSubject.create<Outcome<MutableList<Any>>>()
    /**
     * Emits searchData itself after each page or cart change, so observers see one growing list
     * object rather than copies.
     */
    private val searchOutcome = PublishSubject.create<Outcome<MutableList<SearchUiModel>>>()

    /**
     * These return the subjects typed as Subject, not Observable, so a holder can also push values
     * into them.
     */
    override fun observeCartSummary(): Subject<CartUpdateModel> = cartCountSubject
    override fun observeCartItems(): Subject<Outcome<MutableList<Any>>> = feedSubject
    override fun observeCartProducts(): Subject<Outcome<MutableList<SearchUiModel>>> = searchOutcome

    /**
     * An empty value means no search is active. The feed loaders and cart updates check it to
     * decide whether to show or clear feedItems.
     */
    private var term = emptyString()

    /**
     * Built lazily, but init forces it at construction. It picks the list to patch by searchData:
     * if search results are held, searchData is updated and emitted, otherwise feedItems is, and
     * the other list is left alone.
     */
    private val cartHandler by lazy {
        CartUpdateReceiver { productID, storeId, count ->
            if (searchData.isNotEmpty()) {
                // The outer map returns each item unchanged. The count is written into the
                // existing store entries in place, and only the entry whose store id matches gets
                // it, so other stores keep their counts.
                val updatedData = searchData.map { item ->
                    if (item is SearchProductUiModel && item.id == productID) {
                        item.storesSellingProduct.map { storeItem ->
                            storeItem.apply {
                                if (storeDetails.id == storeId)
                                    this.count = count
                            }
                        }
                    }
                    item
                }

                // Clearing and re-adding keeps the same list object, which is the one already
                // emitted to observers.
                searchData.clear()
                searchData.addAll(updatedData)

                searchOutcome.success(searchData)
            } else {
                // Same in-place patch as the search branch, applied to SearchProductUiModel
                // entries placed in the feed.
                val updatedItems = feedItems.map { item ->
                    if (item is SearchProductUiModel && item.id == productID) {
                        item.storesSellingProduct.map { storeItem ->
                            storeItem.apply {
                                if (storeDetails.id == storeId)
                                    this.count = count
                            }
                        }
                    }
                    item
                }

                // Previous-order products are matched on productId and storeId, so the new count
                // applies only to that product in that store.
                updatedItems.filterIsInstance<PreviousOrderProductCarouselEntity>()
                    .flatMap { it.productList }
                    .forEach { prod ->
                        if (prod.productId == productID && prod.storeId == storeId)
                            prod.quantity = count
                    }

                // Popular-product carousels are not patched here; placeOrder writes its new
                // quantity into them before it sends the broadcast.
                feedItems.clear()
                feedItems.addAll(updatedItems)
                feedSubject.success(feedItems)
            }
        }
    }

    /**
     * The registration lasts until resetCart, the only place the receiver is unregistered. The
     * action string must match the one broadcastCartUpdate sends.
     */
    init {
        LocalBroadcastManager.getInstance(this.context)
            .registerReceiver(cartHandler, IntentFilter("cart-updated-action"))
    }


    /**
     * Called only from placeOrder. The receiver registered in init matches this action, so the
     * broadcast comes back to cartHandler in this same instance, as well as to any other receiver
     * for it.
     */
    private fun broadcastCartUpdate(productId: String, storeId: String, count: Int) {
        val intent = Intent("cart-updated-action")
            .putExtra("product-id", productId)
            .putExtra("store-id", storeId)
            .putExtra("product-count", count)

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Last step of the feed chain started by removeCoupon. A non-empty response appends a spaced
     * block with a title and the category grid. An empty response appends nothing but still leads
     * to an emit.
     */
    private fun loadCategories(storeId: String) {
        val data = remote.getCategories(storeId = storeId)
            .doOnEachSingle {
                if (it.results.isNotEmpty()) {
                    feedItems.add(SpaceEntity(R.dimen.big_massive_margin, R.color.white))
                    feedItems.add(TitleEntity(R.string.shop_by_category))
                    feedItems.add(SpaceEntity(R.dimen.medium_margin, R.color.white))
                    // All categories go into a single StoreDetailCategory entry, each wrapped as a
                    // DeliveryStoreCategoryUiModel.
                    feedItems.add(StoreDetailCategory(it.results.map { category -> DeliveryStoreCategoryUiModel(category) }))
                    feedItems.add(SpaceEntity(R.dimen.massive_space, R.color.white))
                }
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({
                // A search started while the request was running takes over: the feed is emptied
                // and emitted empty instead of shown.
                if (term.isEmpty()) {
                    feedSubject.success(feedItems)
                } else {
                    feedItems.clear()
                    feedSubject.success(feedItems)
                }
            }, {
                // On failure with no search active nothing is emitted, so observers keep the
                // sections sent by the earlier steps.
                if (term.isNotEmpty()) {
                    feedItems.clear()
                    feedSubject.success(feedItems)
                }
            })

        data.addToComposite(compositeDisposable)
    }

    /**
     * First step of the feed chain; removeCoupon calls it on an emptied feedItems. With results, a
     * title with a view-all link, the carousel and spacers are appended, so these sections come
     * first in the feed.
     */
    private fun loadPreviousOrderProducts(storeId: String) {
        val data = remote.getPreviousOrderProducts(storeId)
            .doOnEachSingle { response ->
                if (response.results.isNotEmpty()) {
                    feedItems.add(
                        TitleViewAllEntity(
                            R.string.want_to_repeat,
                            interactionViewAll = 3329,
                            isViewAllVisible = true,
                            bgColour = R.color.white
                        )
                    )
                    feedItems.add(SpaceEntity(R.dimen.medium_margin, R.color.white))
                    feedItems.add(
                        PreviousOrderProductCarouselEntity.create(response.results)
                    )
                    feedItems.add(SpaceEntity(R.dimen.massive_margin, R.color.white))
                    feedItems.add(
                        SpaceEntity(
                            R.dimen.medium_margin,
                            R.color.grey_divider
                        )
                    )
                }
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider).subscribe(
                {
                    // Each step emits what it has before it starts the next, so the feed appears
                    // in up to three stages. A search started meanwhile stops the chain here.
                    if (term.isEmpty()) {
                        feedSubject.success(feedItems)
                        loadPopularProducts(storeId)
                    } else {
                        feedItems.clear()
                        feedSubject.success(feedItems)
                    }
                },
                {
                    // A failure skips this section but still goes on to popular products, and
                    // while no search is active it emits nothing itself.
                    if (term.isEmpty()) {
                        loadPopularProducts(storeId)
                    } else {
                        feedItems.clear()
                        feedSubject.success(feedItems)
                    }
                })

        data.addToComposite(compositeDisposable)

    }

    /**
     * Second step of the chain, reached only from loadPreviousOrderProducts with no search active.
     * With no search active, it moves on to loadCategories whether the request succeeds or fails.
     */
    private fun loadPopularProducts(storeId: String) {
        val data = remote.getPopularProducts(storeId).doOnEachSingle { response ->
            if (response.results.isNotEmpty()) {
                // The carousel entity is built from the whole response. placeOrder later finds it
                // by type to change quantities.
                feedItems.add(PopularProductsCarouselEntity.create(response, false))
                feedItems.add(
                    SpaceEntity(
                        R.dimen.medium_margin,
                        R.color.grey_divider
                    )
                )
            }
        }.subscribeOnBackObserveOnMainSingle(schedulerProvider).subscribe(
            {
                if (term.isEmpty()) {
                    feedSubject.success(feedItems)
                    loadCategories(storeId)
                } else {
                    feedItems.clear()
                    feedSubject.success(feedItems)
                }
            },
            {
                if (term.isEmpty())
                    loadCategories(storeId)
                else {
                    feedItems.clear()
                    feedSubject.success(feedItems)
                }
            })
        data.addToComposite(compositeDisposable)
    }

    /**
     * Starts one page request. term is set before the call, so a later call with another term
     * makes this request's results fail the filter below, and they never reach searchData.
     */
    private fun searchProducts(searchTerm: String, offset: Long, storeId: String) {
        // Observers get the loading state before the request. The results come later as the whole
        // accumulated list.
        searchOutcome.postLoading()
        term = searchTerm

        // Pages hold up to 50 results, and the offset comes from setDeliveryOption as the number
        // of items already held.
        val data = remote.getProductsAndCategories(searchTerm, storeId, 50L, offset)
            .retryAfterDelay(2L)
            // drop responses of searches that were replaced by a newer term
            .filter {
                // searchTerm is the value captured for this call, and term is the current one.
                // After a search for "milk" and then one for "bread", a late "milk" response is
                // dropped here, before analytics and pagination see it.
                searchTerm == term
            }
            .doOnEachObservable {
                // One search event is logged for each response that passed the filter, with the
                // current term. Pagination state is then copied from that same response, so
                // hasNextPage describes the latest page.
                AnalyticsHolder.instance.logFBEvent(
                    details = mapOf(
                        "Page" to "Elastic_search",
                        "Search_Term" to term
                    ),
                    facebookEvent = FacebookEvent.SEARCH
                )
            }
            .doOnEachObservable { paginationFlags.copyFrom(it) }
            .map { response ->
                response.results.map { result ->
                    when (result) {
                        is SearchCategoryNetworkModel -> SearchCategoryUiModel(result)
                        is SearchProductNetworkModel -> SearchProductUiModel(result, context)
                        is SearchStoreNetworkModel -> SearchStoreUiModel(result)
                        is SearchCategoryNameNetworkModel -> SearchCategoryNameUiModel(result)
                        else -> null
                    }
                }.mapNotNull { result -> result }
            }
            .subscribeOnBackObserveOnMainObservable(schedulerProvider)
            .subscribe(
                {
                    // it holds only the mapped results: network models of other types became null
                    // and were dropped, so a page can add fewer than 50 items. Pages are appended,
                    // never replaced, because the next page is asked for at offset
                    // searchData.size.
                    searchData.addAll(it)
                    searchOutcome.success(searchData)
                },
                {
                    // A failure that reaches here reports the error, and searchData keeps the
                    // pages already loaded.
                    searchOutcome.failed(it)
                }
            )
        data.addToComposite(compositeDisposable)
    }


    /**
     * Subscribes to local cart count updates and forwards each value to cartCountSubject. Each
     * call adds another subscription, so two calls forward every update twice until the composite
     * is disposed.
     */
    override fun clearCartItems() {
        val data = local.cartCountUpdates()
            .subscribe { countData ->
                cartCountSubject.onNext(countData)
            }
        data.addToComposite(compositeDisposable)
    }


    /**
     * Changes a product's quantity in the search results for one store. The store entries for
     * productId are gathered from every SearchProductUiModel. The chosen store shows its controls
     * with progress, the other stores hide theirs, and the change is emitted at once. newData
     * holds the same objects, so these writes land in searchData.
     */
    override fun addToCart(storedId: String, productId: String, action: Int) {
        val oldData = searchData.filterIsInstance<SearchProductUiModel>()
            .flatMap { it.storesSellingProduct }
            .filter { it.productID == productId }

        val newData =
            oldData.map {
                if (it.storeDetails.id == storedId) {
                    it.controlVisible = true
                    it.progress = true
                } else
                    it.controlVisible = false
                it
            }

        searchOutcome.success(searchData)

        // action 515 removes one unit (log mode 4002), any other action adds one: the add request
        // (log mode 4001) puts a single unit in the cart, so a product already there is set to its
        // new count (log mode 4002), as the cart's own combined offers do
        val (value, logMode) = if (action != 515)
            // first needs an entry for storedId and throws NoSuchElementException if there is
            // none. Example: count 0 gives (1, 4001), count 2 gives (3, 4002), and action 515 on
            // count 2 gives (1, 4002).
            newData.first { it.storeDetails.id == storedId }.count.let { it + 1 to if (it == 0) 4001 else 4002 }
        else
            newData.first { it.storeDetails.id == storedId }.count - 1 to 4002


        // The analytics block logs three events carrying the store name, the product name and the
        // new quantity, and the category for two of them.
        val quantityUpdate = remote.setItemQuantity(storedId, productId, value, logMode).doOnEachSingle {
            AnalyticsHolder.instance.logEvent(
                "SKUs Updated to Cart", mapOf(
                    "Page" to "Elastic_search",
                    "Store Name" to (newData.first { it.storeDetails.id == storedId }.storeDetails.displayName),
                    "Product_Name" to (newData.first { it.storeDetails.id == storedId }.productName),
                    "quantity" to value,
                    "categories" to (newData.first { it.storeDetails.id == storedId }.categoryTail.toString()),
                    "Alteration_Type" to if (action == 515) "Remove_Product" else "Add_Product"
                )
            )

            AnalyticsHolder.instance.logFBEvent(
                details = mapOf(
                    "Page" to "Elastic_search",
                    "Store_Name" to (newData.first { it.storeDetails.id == storedId }.storeDetails.displayName),
                    "Product_Name" to (newData.first { it.storeDetails.id == storedId }.productName),
                    "Quantity" to value
                ), facebookEvent = FacebookEvent.ADD_TO_CART
            )


            AnalyticsHolder.instance.trackEvent(
                "SKUs Updated to Cart", mapOf(
                    "Store_Name" to (newData.first { it.storeDetails.id == storedId }.storeDetails.displayName),
                    "Product_Name" to (newData.first { it.storeDetails.id == storedId }.productName),
                    "quantity" to value,
                    "categories" to (newData.first { it.storeDetails.id == storedId }.categoryTail.toString())
                )
            )
        }
            .map { _ ->
                searchData.filterIsInstance<SearchProductUiModel>()
                    .flatMap { lItem -> lItem.storesSellingProduct }
                    .filter { it.productID == productId }
                    .forEach { storeItem ->
                        storeItem.controlVisible = true
                        // Every store entry of the product shows its controls again. The chosen
                        // store gets the new value and the rest are set to 0, so the product
                        // counts in one store only.
                        storeItem.progress = false
                        if (storeItem.storeDetails.id == storedId)
                            storeItem.count = value
                        else
                            storeItem.count = 0
                    }
                searchData
            }

        // Nothing is broadcast here, so the feed does not learn of this change.
        val disposable = quantityUpdate.subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .onErrorReturn {
                // A failed request becomes the current searchData with progress cleared and counts
                // unchanged, so the subscriber emits it as a success.
                searchData.filterIsInstance<SearchProductUiModel>()
                    .flatMap { item -> item.storesSellingProduct }
                    .filter { it.productID == productId }
                    .forEach { storeItem ->
                        storeItem.controlVisible = true
                        storeItem.progress = false
                    }
                searchData
            }
            .subscribe({
                // it is searchData itself, mutated by the steps above.
                searchOutcome.success(it)
            }, {
                searchOutcome.failed(it)
                searchOutcome.success(searchData)
            })
        disposable.addToComposite(compositeDisposable)
    }


    /**
     * Changes the quantity of a previous-order product in the feed. The product must appear
     * exactly once across all previous-order carousels for this store and product. With no match
     * or several matches, singleOrNull gives null and the call does nothing.
     */
    override fun updateCartItem(storedId: String, productId: String, action: Int) {

        val cachedData = feedItems.filterIsInstance<PreviousOrderProductCarouselEntity>()
            .map { it.productList }
            .flatten()

        val cachedItem = cachedData.singleOrNull {
            it.productId == productId && it.storeId == storedId
        }

        if (cachedItem != null) {

            // action 5003 adds one unit (log mode 4001), 5004 removes one (log mode 4002)
            val (newProductCount, logMode) = when (action) {
                // Example: quantity 2 with 5003 sends 3 with 4001, and with 5004 it sends 1 with
                // 4002. On quantity 0, action 5004 would give -1, so the function returns before
                // any request. Any other action throws.
                5003 -> cachedItem.quantity + 1 to 4001

                5004 -> (cachedItem.quantity - 1).also { newCount ->
                    if (newCount < 0) return
                } to 4002

                else -> throw IllegalArgumentException("Unknown action param")
            }

            // mark the product as in progress until the quantity request finishes
            feedSubject.success(feedItems.apply {
                // The flags are set on the same product objects held in feedItems, and the feed is
                // emitted even while a search is active.
                cachedData.filter { it.productId == productId && it.storeId == storedId }.forEach {
                    it.inProgress = true
                }
            })

            // On success the matching product gets the new quantity and its progress flag is
            // cleared in place.
            val data = remote.setItemQuantity(storedId, productId, newProductCount, logMode)
                .map {
                    feedItems.filterIsInstance<PreviousOrderProductCarouselEntity>()
                        .flatMap { it.productList }
                        .forEach { product ->
                            if (product.productId == productId && product.storeId == storedId) {
                                product.inProgress = false
                                product.quantity = newProductCount
                            }
                        }
                    feedItems
                }.map {
                    feedItems.filterIsInstance<PreviousOrderProductCarouselEntity>()
                    feedItems
                }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .onErrorReturn {
                    // A failure clears the progress flag and keeps the old quantity. The
                    // subscriber ignores the returned copy and emits feedItems itself.
                    feedItems.filterIsInstance<PreviousOrderProductCarouselEntity>()
                        .flatMap { it.productList }
                        .forEach { product ->
                            if (product.productId == productId && product.storeId == storedId)
                                product.inProgress = false
                        }
                    feedItems.toMutableList()
                }
                .map { it.toList() }
                .subscribe(
                    {
                        // A search started meanwhile empties the feed instead of showing it, as in
                        // the loaders.
                        if (term.isEmpty()) {

                            feedSubject.success(feedItems)
                        } else {

                            feedItems.clear()
                            feedSubject.success(feedItems)
                        }
                    },
                    { error ->
                        if (term.isEmpty()) {

                            feedSubject.failed(error)
                        } else {

                            feedItems.clear()
                            feedSubject.success(feedItems)
                        }
                    }
                )
            // Nothing is broadcast, so searchData does not get this quantity.
            data.addToComposite(compositeDisposable)
        }
    }

    /**
     * Unregisters cartHandler; after this, broadcasts from placeOrder no longer patch either list.
     * Subscriptions held in the composite stay as they are.
     */
    override fun resetCart() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cartHandler)
    }


    /**
     * Entry point for search paging. isRefresh starts over from offset 0. Otherwise the next page
     * is asked for at offset searchData.size, unless a page is already held and the last response
     * said there is no next one. Example: with 50 items held and hasNextPage true, the request
     * uses offset 50.
     */
    override fun setDeliveryOption(isRefresh: Boolean, searchTerm: String, storeId: String) {
        // An empty term clears term and returns, so the feed loaders no longer treat an earlier
        // search as active.
        if (searchTerm.isEmpty()) {
            term = searchTerm
            return
        }
        if (isRefresh) {
            searchData.clear()
            paginationFlags.reset()
        }
        // With searchData empty this check never stops the call, so a first page is requested even
        // when no pagination state exists.
        if (searchData.isNotEmpty() && paginationFlags.hasNextPage.not()) {
            return
        }

        searchProducts(searchTerm, searchData.size.toLong(), storeId)
    }


    /**
     * Rebuilds the feed from nothing. Observers get a loading state, then the three-step chain
     * starting in loadPreviousOrderProducts refills feedItems.
     */
    override fun removeCoupon(storeId: String) {
        feedItems.clear()
        feedSubject.postLoading()
        loadPreviousOrderProducts(storeId)
    }

    /**
     * Changes the quantity of a popular-carousel product and tells the rest of the app through
     * broadcastCartUpdate. The caller supplies the current count.
     */
    override fun placeOrder(storeId: String, productId: String, productCount: Int, action: Int) {
        // action 462 adds one unit, 463 removes one (log mode 4002), anything else keeps the count
        val (newProductCount, logMode) = when (action) {
            // Example: productCount 3 with 462 sends 4 with 4001, with 463 it sends 2 with 4002,
            // and any other action resends 3 with 4001.
            462 -> productCount + 1 to 4001
            463 -> productCount - 1 to 4002
            else -> productCount to 4001
        }

        // Each step rebuilds the popular carousel entities and copies every product instead of
        // changing them in place, then swaps the contents of feedItems.
        feedItems.map { item ->
            if (item is PopularProductsCarouselEntity)
                // Entries are matched on primaryProductId and storeId, and every other product is
                // copied unchanged.
                PopularProductsCarouselEntity(
                    item.hasModeProducts,
                    item.popularProductList.map { prod ->
                        if (prod.primaryProductId == productId
                            && prod.storeId == storeId
                        )
                            prod.copy(inProgress = true)
                        else
                            prod.copy()
                    }
                )
            else
                item
        }.apply {
            feedItems.clear()
            feedItems.addAll(this)
        }
        // Emitted even while a search is active, so the progress state shows at once.
        feedSubject.success(feedItems)

        val data = remote.setItemQuantity(storeId, productId, newProductCount, logMode)
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .map {
                feedItems.map { item ->
                    if (item is PopularProductsCarouselEntity)
                        PopularProductsCarouselEntity(
                            item.hasModeProducts,
                            item.popularProductList.map { prod ->
                                if (prod.primaryProductId == productId
                                    && prod.storeId == storeId
                                )
                                    // On success the matching product gets the new quantity with
                                    // progress cleared, inside freshly built entities.
                                    prod.copy(inProgress = false, quantity = newProductCount)
                                else
                                    prod.copy()
                            }
                        )
                    else
                        item
                }
                    .apply {
                        feedItems.clear()
                        feedItems.addAll(this)
                    }
            }
            .doOnEachSingle {
                // While cartHandler is registered, the broadcast reaches it. If search results are
                // held, it patches searchData. Otherwise it writes the same count into
                // SearchProductUiModel and previous-order entries in feedItems.
                broadcastCartUpdate(productId, storeId, newProductCount)
            }
            .subscribe({
                // During a search the feed is emptied and emitted empty, as in the loaders.
                if (term.isEmpty()) {

                    feedSubject.success(feedItems)
                } else {

                    feedItems.clear()
                    feedSubject.success(feedItems)
                }
            }, { ex ->
                feedItems.map { item ->
                    if (item is PopularProductsCarouselEntity)
                        PopularProductsCarouselEntity(
                            item.hasModeProducts,
                            item.popularProductList.map { prod ->
                                if (prod.primaryProductId == productId
                                    && prod.storeId == storeId
                                )
                                    // On failure only the progress flag is cleared: the quantity
                                    // stays as it was and nothing is broadcast.
                                    prod.copy(inProgress = false)
                                else
                                    prod.copy()
                            }
                        )
                    else
                        item
                }.apply {
                    feedItems.clear()
                    feedItems.addAll(this)
                }

                // During a search, a failure leaves feedItems as it is and emits nothing, unlike
                // the success path. Otherwise the error is sent first and the restored list right
                // after it.
                if (term.isEmpty()) {
                    feedSubject.failed(ex)
                    feedSubject.success(feedItems)
                }
            })

        data.addToComposite(compositeDisposable)
    }
}
