/*
 * Loads the stores offering one product, keeps them as a mutable cache and changes the cart
 * quantity of that product at a chosen store. The fetch fills the cache, and each quantity change
 * then edits the same cache entries and posts it again through the state subject. The fetch must
 * finish before any quantity change, since the cache is only set by it. Each subscription goes
 * into the shared composite disposable.
 */
package app.cart.repository2

import android.content.Context
import android.content.Intent
import analytics.AnalyticsHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cart.R
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.scratchcard.model2.SpaceEntity
import com.symelor.data.storeselection.ui.StoreSelectionProductUiModel as StoreSelectionProduct
import com.symelor.data.storeselection.ui.StoreSelectionStoreUiModel as StoreSelectionStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class StoreSelectionPresenter(
        private val context: Context,
        private val remote: DeliveryLocationRemoteSource,
        private val schedulerProvider: SchedulerProvider,
        private val compositeDisposable: CompositeDisposable) : DeliveryLocationRepository {
    /**
     * Used only to broadcast cart changes within the app process after a successful update.
     */
    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    /**
     * A PublishSubject keeps no last value, so an observer that subscribes after a post misses it.
     */
    private val stateSubject: Subject<Result<StoreSelectionProduct>> = PublishSubject.create()
    override fun observeDeliveryLocation(): Subject<Result<StoreSelectionProduct>> = stateSubject

    /**
     * Receives a result only after a successful update with method 401.
     */
    private val eventSubject: Subject<Result<StoreSelectionProduct>> = PublishSubject.create()
    override fun observeStoreSelection(): Subject<Result<StoreSelectionProduct>> = eventSubject

    /**
     * Reading it before the fetch has succeeded throws UninitializedPropertyAccessException.
     */
    private lateinit var cache: StoreSelectionProduct

    /**
     * Sets progress on every store but shows controls only on the chosen one, so the UI can block
     * further taps during the call.
     */
    override fun saveDeliveryLocation(storedId: String, productId: String, method: Int, searchTerm: String, productIndex: String) {
        cache.stores.filterIsInstance<StoreSelectionStore>().forEach { it.controlVisible = it.storeId == storedId; it.progress = true }
        // first throws NoSuchElementException if no cached store has this id. For example,
        // quantity 3 becomes 2 with method 402 and 4 otherwise.
        var quantity = cache.stores.filterIsInstance<StoreSelectionStore>().first { it.storeId == storedId }.quantity
        // method 402 removes one item, any other method adds one
        quantity = if (method == 402) quantity.minus(1) else quantity.plus(1)
        // Posting before the remote call shows the progress state at once.
        observeDeliveryLocation().postSuccess(cache)
        // On error, doOnError restores controls and the error handler posts the failure.
        remote.updateCartItem(storedId, productId, quantity, method)
                .doOnEachSingle {
                    AnalyticsHolder.instance.logEvent("StoreSelectionBottomSheet_ProductQuantityAltered",
                            mapOf("Page" to "StoreSelection_BottomSheet",
                                    "Store id" to storedId,
                                    "Product_id" to productId,
                                    "Quantity" to quantity,
                                    "Alteration_Type" to if (method == 402) "Remove_Product" else "Add_Product"))
                    // Removals log only the quantity event, while every other method also logs the
                    // product addition.
                    when (method) {
                        402 -> {
                        }
                        else -> logProductAddition(searchTerm, productId, productIndex)
                    }
                }
                .map {
                    // The broadcast goes out before the cache is edited, and it carries the new
                    // count.
                    sendCartUpdate(productId, storedId, quantity)
                    // Only one store keeps a non-zero quantity: the chosen store gets the new
                    // count and all others are reset to 0.
                    cache.stores.filterIsInstance<StoreSelectionStore>().forEach { if (it.storeId == storedId) it.quantity = quantity else it.quantity = 0; it.controlVisible = true; it.progress = false }
                    return@map cache
                }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .doOnError { cache.stores.filterIsInstance<StoreSelectionStore>().forEach { it.controlVisible = true; it.progress = false } }
                .subscribe({ updated ->
                    observeDeliveryLocation().postSuccess(updated)
                    // Besides the state post, method 401 also notifies the store selection stream.
                    if (method == 401) observeStoreSelection().postSuccess(updated)
                }, { observeDeliveryLocation().failed(it) }).addToComposite(compositeDisposable)
    }

    /**
     * Posts loading, fetches the stores, fills the cache and then posts it. Failures are posted
     * instead, and the cache keeps its old value.
     */
    override fun removeDeliveryLocation(productId: String) {
        observeDeliveryLocation().postLoading()
        remote.fetchStoreSelection(productId).map { StoreSelectionProduct(it) }
                .doOnEachSingle { setCache(it) }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .subscribe({ observeDeliveryLocation().postSuccess(cache) }, { observeDeliveryLocation().failed(it) }).addToComposite(compositeDisposable)
    }

    private fun sendCartUpdate(productId: String, storeId: String, productsCount: Int) {
        localBroadcastManager.sendBroadcast(Intent("cart-updated-action")
                .putExtra("product-id", productId)
                .putExtra("store-id", storeId)
                .putExtra("product-count", productsCount))
    }

    /**
     * Appends trailing spacers, so the list also holds non-store items; this is why other methods
     * filter by StoreSelectionStore. Six stores give eight entries, and three stores give four.
     */
    private fun setCache(product: StoreSelectionProduct) {
        cache = product
        // longer store lists get one extra trailing space
        if (cache.stores.size > 5)
            cache.stores.add(SpaceEntity(R.dimen.icon_size_massive, R.color.white))
        cache.stores.add(SpaceEntity(R.dimen.icon_size_massive, R.color.white))
    }

    /**
     * Fire-and-forget: the result is ignored and does not affect the quantity update.
     */
    private fun logProductAddition(searchTerm: String, productId: String, productIndex: String) = remote.logProductAddition(searchTerm, productId, productIndex).subscribeOnBackObserveOnMainSingle(schedulerProvider).subscribe(SuccessConsumer, ErrorConsumer).addToComposite(compositeDisposable)

    private object SuccessConsumer : Consumer<Unit> {
        override fun accept(u: Unit) {}
    }

    /**
     * An explicit error consumer swallows failures, so they never reach RxJava's global error
     * handler.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {}
    }
}
