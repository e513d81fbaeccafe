/*
 * Shows a store's monthly product list as a flat list of rows (store header, spacer, product-count
 * row, spacer, product rows), posted as loading, success or failure results through one subject.
 * updateItem and refreshCart fetch pages, append the products to monthlyItems, rebuild cache with
 * buildItems and post it. addItem and removeItem mark rows as in progress, send quantity requests,
 * and on success send the new quantity through CartUpdateReceiver.applyQuantity. cartReceiver,
 * registered by reload and unregistered by clearAll, writes those quantities back into the rows
 * and posts the list again. Every subscription is added to the shared compositeDisposable.
 */
package app.homedelivery

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.symelor.core.analytics.AnalyticsManager
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import com.symelor.core.extensions.notApplicable
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMain
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.CursorPaginationEnvelopeBase
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.order.network.model.MonthlySamaanProductNetworkModel
import com.symelor.homedelivery.R
import app.scratchcard.model2.SpaceEntity
import monthly.product.model.MonthlySamaanProductUiModel
import app.midenex.model.ProductCountUiModel
import app.midenex.model.StoreUiModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Every method here reads and changes the same mutable state: cache, monthlyItems, paginationData
 * and currentResponse.
 */
@Suppress("MagicNumber")
class MonthlyCartPresenter(
    private val context: Context,
    private val remote: RemoteDataSource,
    private val local: LocalDataSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : DeliveryRepository {

    /**
     * A PublishSubject gives each subscriber only the results posted after it subscribes, so the
     * view must subscribe through observeProducts before a load starts.
     */
    private val itemsSubject by lazy { PublishSubject.create<Result<List<Any>>>() }
    /**
     * Receives local cart-count updates only after observeCart has subscribed to them.
     */
    override val cartCountSubject: Subject<CartUpdateModel> by lazy { PublishSubject.create<CartUpdateModel>() }
    /**
     * Holds the page cursor; an empty next means there is no further page. Each fetch result
     * passes through updateDataFlags before it reaches the steps after it.
     */
    private val paginationData = CursorPaginationEnvelopeBase()
    /**
     * The flat row list that every success result posts; buildItems rebuilds it, and the other
     * methods change its rows in place.
     */
    private val cache = mutableListOf<Any>()
    /**
     * The last page that had products; buildItems takes the store fields and the stock flag from
     * it.
     */
    private var currentResponse: MonthlySamaanProductNetworkModel? = null
    /**
     * Product rows gathered across pages. Each non-empty page replaces it with a new list holding
     * the old rows followed by the new ones.
     */
    private var monthlyItems: MutableList<MonthlySamaanProductUiModel> = mutableListOf()

    // ── Keeps the cached items in sync with cart-updated broadcasts ──────────
    private val broadcastManager by lazy { LocalBroadcastManager.getInstance(context) }
    /**
     * For each broadcast, rows that match both the store id and the product id get the new
     * quantity and lose their progress flag. The count row's flags are then worked out again from
     * all product rows, and the list is posted.
     */
    private val cartReceiver by lazy {
        CartUpdateReceiver { productId, storeId, quantity ->
            cache.filterIsInstance<MonthlySamaanProductUiModel>()
                .filter { it.storeId == storeId && it.selectedVariant.productId == productId }
                .forEach {
                    it.selectedVariant.progress = false
                    it.selectedVariant.quantity = quantity
                }
            cache.filterIsInstance<ProductCountUiModel>().forEach {
                // Example: rows with quantity 0 and quantity 2, neither in progress, give
                // isProgress false and isAddAllVisible true.
                it.isProgress = cache.filterIsInstance<MonthlySamaanProductUiModel>()
                    .any { variant -> variant.selectedVariant.progress }
                it.isAddAllVisible = cache.filterIsInstance<MonthlySamaanProductUiModel>()
                    .any { variant -> variant.selectedVariant.quantity < 1 && !variant.selectedVariant.progress }
            }
            // buildItems adds the objects in monthlyItems to cache, so these are usually the rows
            // already updated above; this pass also covers rows that are only in monthlyItems.
            monthlyItems
                .filter { it.storeId == storeId && it.selectedVariant.productId == productId }
                .forEach {
                    it.selectedVariant.progress = false
                    it.selectedVariant.quantity = quantity
                }
            observeProducts().postSuccess(cache)
        }
    }

    /**
     * Clears cache first. If currentResponse is null, cache stays empty.
     */
    private fun buildItems() {
        cache.clear()
        currentResponse?.run {
            // Rows are added in a fixed order that the view shows as given. products[0] exists
            // because callers run this only after checking that products is not empty.
            cache.add(
                StoreUiModel(
                    storeId = storeId,
                    storeName = storeName,
                    rating = rating,
                    storeDistance = calculatedDistance,
                    averageDeliveryTime = averageDeliveryTime,
                    pickUpOnly = averageDeliveryTime.isEmpty(),
                    isOutOfStock = products[0].any { it.cartQuantity < 1 }
                )
            )
            cache.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
            cache.add(
                ProductCountUiModel(
                    storeId = storeId,
                    storeName = storeName,
                    productCount = monthlyItems.size,
                    isAddAllVisible = monthlyItems.any { it.selectedVariant.quantity < 1 }
                )
            )
            cache.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
            cache.addAll(monthlyItems)
        }
    }

    /**
     * Fetches the next page using the stored cursor and returns without posting anything when
     * there is no next page.
     */
    override fun refreshCart() {
        if (paginationData.next.isEmpty()) return
        observeProducts().postLoading()
        val subscribe = remote.fetchProductsByCategory("https://api.example${paginationData.next}")
            .doOnEachSingle(paginationData::updateDataFlags)
            .subscribeOnBackObserveOnMain(scheduler)
            .doOnEachSingle { result ->
                val response = result.results
                // An empty page leaves monthlyItems and cache unchanged, and the success handler
                // posts the same cache again.
                if (response.products.isNotEmpty()) {
                    currentResponse = response
                    // Example: 10 rows held and a page of 10 products give a new list of 20, with
                    // the old rows first.
                    monthlyItems = mutableListOf<MonthlySamaanProductUiModel>().apply {
                        monthlyItems.forEach { add(it) }
                        response.products.forEach { add(MonthlySamaanProductUiModel(it)) }
                    }
                    buildItems()
                }
            }
            .subscribe(
                { observeProducts().postSuccess(cache) },
                { throwable ->
                    observeProducts().postFailure(throwable)
                    // After a failure, posting the existing rows again keeps a list that was
                    // already loaded on screen.
                    if (cache.isNotEmpty()) observeProducts().postSuccess(cache)
                }
            )
        subscribe.addToComposite(compositeDisposable)
    }

    override fun observeCart() {
        // Passes each local cart-count update on to cartCountSubject.
        val subscribe = local.cartCountUpdates().subscribe(cartCountSubject::onNext)
        subscribe.addToComposite(compositeDisposable)
    }

    /**
     * A first page (forwardPage false) resets the cursor and clears monthlyItems at once, and it
     * is fetched even when no next page is known. A forward page is skipped when the cursor has no
     * next page.
     */
    override fun updateItem(categoryId: String, forwardPage: Boolean) {
        if (!forwardPage) {
            paginationData.reset()
            monthlyItems.clear()
        }
        if (forwardPage && paginationData.next.isEmpty()) return
        observeProducts().postLoading()
        val subscribe = remote.fetchProductsPage(categoryId, 10, 1L)
            .doOnEachSingle(paginationData::updateDataFlags)
            .subscribeOnBackObserveOnMain(scheduler)
            .doOnEachSingle { result ->
                if (!forwardPage) cache.clear()
                val response = result.results
                if (response.products.isNotEmpty()) {
                    currentResponse = response
                    // A first or forward page appends this page to `monthlyItems`, as
                    // `refreshCart` does; a first page starts from the list cleared above.
                    monthlyItems = mutableListOf<MonthlySamaanProductUiModel>().apply {
                        monthlyItems.forEach { add(it) }
                        response.products.forEach { add(MonthlySamaanProductUiModel(it)) }
                    }
                    buildItems()
                }
            }
            .subscribe(
                { observeProducts().postSuccess(cache) },
                { throwable ->
                    observeProducts().postFailure(throwable)
                    if (cache.isNotEmpty()) observeProducts().postSuccess(cache)
                }
            )
        subscribe.addToComposite(compositeDisposable)
    }

    /**
     * Looks up the cached row by product id only and returns silently if none is found. Adding
     * gives quantity plus one. Removing gives quantity minus one and stops below zero: quantity 3
     * becomes 2, and quantity 0 returns without a request. Any other action code throws.
     */
    override fun addItem(itemToBeAdded: MonthlySamaanProductUiModel, action: Int) {
        val monthlySamaanProductUiModel = cache.filterIsInstance<MonthlySamaanProductUiModel>()
            .find { it.selectedVariant.productId == itemToBeAdded.selectedVariant.productId } ?: return
        val selectedVariant = monthlySamaanProductUiModel.selectedVariant ?: return
        val updatedQuantity = when (action) {
            ACTION_ADD_PRODUCT -> selectedVariant.quantity + 1
            ACTION_REMOVE_PRODUCT -> {
                val q = selectedVariant.quantity - 1
                if (q < 0) return
                q
            }
            else -> throw IllegalArgumentException("Unknown action param")
        }
        // Marks the row as in progress and posts the list before the request starts.
        cache.filterIsInstance<MonthlySamaanProductUiModel>()
            .filter { it.selectedVariant.productId == itemToBeAdded.selectedVariant.productId }
            .forEach { it.selectedVariant.progress = true }
        observeProducts().postSuccess(cache)
        // Once the request succeeds, the step below logs an add or remove event to two analytics
        // calls. The quantity it logs is itemToBeAdded's value at that point, before the success
        // handler sends the new quantity out.
        val onErrorResumeNext = remote.setItemQuantity(itemToBeAdded.storeId, itemToBeAdded.selectedVariant.productId, updatedQuantity, action)
            .doOnEachSingle {
                val analytics = AnalyticsManager.getInstance()
                val itemBundle = Bundle().apply {
                    putString("item_id", itemToBeAdded.selectedVariant.productId)
                    putString("item_name", itemToBeAdded.productName)
                    putString("item_category", "unKnown Category")
                    putString("item_variant", itemToBeAdded.selectedVariant.packSize)
                    putString("item_brand", "unKnown Brand")
                    putDouble("price", itemToBeAdded.selectedVariant.retailPrice)
                    putString("currency", "INR")
                    putLong("quantity", itemToBeAdded.selectedVariant.quantity.toLong())
                }
                val params = Bundle().apply { putBundle("items", itemBundle) }
                analytics.logEvent(if (action == ACTION_REMOVE_PRODUCT) "remove_from_cart" else "add_to_cart", params)
                analytics.pushEvent(
                    if (action == ACTION_REMOVE_PRODUCT) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                    mapOf(
                        "Page" to "Server_Driven_Product",
                        "Product Id" to itemToBeAdded.selectedVariant.productId,
                        "Product Name" to itemToBeAdded.productName,
                        "Category Id" to notApplicable(),
                        "Category Name" to notApplicable(),
                        "Sub Category Id" to notApplicable(),
                        "Sub Category Name" to notApplicable(),
                        "Brand" to notApplicable(),
                        "Store Info" to itemToBeAdded.storeId,
                        "Retail Price" to itemToBeAdded.selectedVariant.retailPrice,
                        "Discount" to itemToBeAdded.selectedVariant.discount,
                        "Price" to itemToBeAdded.selectedVariant.price,
                        "Currency" to "INR",
                        "Quantity" to itemToBeAdded.selectedVariant.packSize,
                        "Image" to itemToBeAdded.imageUrl
                    )
                )
            }
            .doOnError {
                // On failure, the progress flag is cleared here, and the error handler below then
                // posts the failure and the list again.
                cache.filterIsInstance<MonthlySamaanProductUiModel>()
                    .filter { it.selectedVariant.productId == itemToBeAdded.selectedVariant.productId }
                    .forEach { it.selectedVariant.progress = false }
            }
        val subscribe = onErrorResumeNext
            .subscribeOnBackObserveOnMain(scheduler)
            .subscribe(
                {
                    // The success path does not post the list itself; it relies on the broadcast
                    // handled by cartReceiver to set the quantity, clear progress and post.
                    CartUpdateReceiver.applyQuantity(
                        context = context,
                        libraryProductId = itemToBeAdded.selectedVariant.productId,
                        storeId = itemToBeAdded.storeId,
                        quantity = updatedQuantity
                    )
                },
                { throwable ->
                    observeProducts().postFailure(throwable)
                    observeProducts().postSuccess(cache)
                }
            )
        subscribe.addToComposite(compositeDisposable)
    }

    override fun clearAll() {
        // Undoes reload; the subscriptions in compositeDisposable are not affected.
        broadcastManager.unregisterReceiver(cartReceiver)
    }

    /**
     * Sets quantity 1 for every cached product row whose quantity is below 1. It marks those rows
     * and the store's count row as in progress, hides add-all and posts the list. It then sends
     * one request per row, and each success sends quantity 1 out as a broadcast.
     */
    override fun removeItem(storeId: String) {
        cache.filterIsInstance<MonthlySamaanProductUiModel>()
            .filter { it.selectedVariant.quantity < 1 }
            .forEach { it.selectedVariant.progress = true }
        cache.filterIsInstance<ProductCountUiModel>()
            .filter { it.storeId == storeId }
            .forEach { it.isAddAllVisible = false; it.isProgress = true }
        observeProducts().postSuccess(cache)
        val request = cache.filterIsInstance<MonthlySamaanProductUiModel>()
            .filter { it.selectedVariant.quantity < 1 }
            .map { product ->
                remote.setItemQuantity(storeId, product.selectedVariant.productId, 1, ACTION_ADD_PRODUCT)
                    .doOnEachSingle {
                        CartUpdateReceiver.applyQuantity(
                            context = context,
                            libraryProductId = product.selectedVariant.productId,
                            storeId = storeId,
                            quantity = 1
                        )
                    }
            }
        // zip succeeds only when every request succeeds. With an empty request list, RxJava 2 zip
        // fails with NoSuchElementException, so the error path runs.
        val subscribe = Single.zip(request) { Unit }
            .doOnError {
                // On failure, progress is cleared on all product rows, and the count row's flags
                // are worked out again. Rows whose requests already succeeded may have been set to
                // 1 by then, while the others stay below 1 and keep add-all visible.
                cache.filterIsInstance<MonthlySamaanProductUiModel>()
                    .forEach { it.selectedVariant.progress = false }
                cache.filterIsInstance<ProductCountUiModel>()
                    .filter { it.storeId == storeId }
                    .forEach {
                        it.isAddAllVisible = cache.filterIsInstance<MonthlySamaanProductUiModel>()
                            .any { variant -> variant.selectedVariant.quantity < 1 }
                        it.isProgress = cache.filterIsInstance<MonthlySamaanProductUiModel>()
                            .any { variant -> variant.selectedVariant.progress }
                    }
            }
            .subscribeOnBackObserveOnMain(scheduler)
            .subscribe(
                { observeProducts().postSuccess(cache) },
                { throwable ->
                    observeProducts().postFailure(throwable)
                    observeProducts().postSuccess(cache)
                }
            )
        subscribe.addToComposite(compositeDisposable)
    }

    override fun applyFilter(pastSelectedId: String, newSelectedId: String) {
        // Moves every row that had pastSelectedId over to newSelectedId, then posts the changed
        // list.
        cache.filterIsInstance<MonthlySamaanProductUiModel>()
            .filter { it.selectedId == pastSelectedId }
            .forEach { it.selectedId = newSelectedId }
        observeProducts().postSuccess(cache)
    }

    override fun reload() {
        // Cart updates reach cartReceiver only between this call and clearAll.
        broadcastManager.registerReceiver(cartReceiver, IntentFilter("cart-updated-action"))
    }

    /**
     * Returns the same subject on every call.
     */
    override fun observeProducts(): Subject<Result<List<Any>>> = itemsSubject

    // ── Companion ─────────────────────────────────────────────────────────────
    companion object {
        /**
         * These codes are passed to setItemQuantity; addItem uses them to choose between plus one
         * and minus one, and they decide the analytics event names.
         */
        private const val ACTION_ADD_PRODUCT = 13001
        private const val ACTION_REMOVE_PRODUCT = 13002
    }
}
