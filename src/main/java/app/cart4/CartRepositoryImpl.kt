/*
 * Keeps an in-memory list of delivery products for a tag-based listing, loads it page by page from
 * a remote source, and pushes every change to observers through a products subject that carries
 * loading, success or failure results. setFlag loads a page, resetting page state on a first-page
 * request, while encodeQuery appends the next page for as long as the pagination envelope reports
 * one. Both requests are built from the tag string plus a limit of 30 and an offset equal to the
 * number of items held. addToCart changes one store's quantity for a product, sends the change
 * remotely, logs analytics and reposts the list. A local broadcast receiver registered at
 * construction applies counts changed elsewhere, and refresh unregisters it.
 */
package app.cart4

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import app.common.res.config.RemoteConfig
import app.extensions.addTo
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.toast
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import com.google.gson.Gson
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.productlist.DeliveryProductUiModel
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class CartRepositoryImpl(private val context: Context,
                         pref: SharedPreferences,
                         remoteConfig: RemoteConfig,
                         gson: Gson,
                         private val local: CartLocalDataSource,
                         private val remote: ProductWebDataSource,
                         private val schedulerProvider: SchedulerProvider,
                         private val compositeDisposable: CompositeDisposable) : CartRepository {

    /**
     * Shared by paging, cart updates and the broadcast receiver; its size is the offset sent with
     * the next page request.
     */
    private val cartItems = mutableListOf<DeliveryProductUiModel>()
    private val productsSubject: Subject<Result<List<DeliveryProductUiModel>>> = PublishSubject.create()
    private val cartCountSubject: Subject<Long> = PublishSubject.create()
    private val notificationCountSubject: PublishSubject<Int> = PublishSubject.create()
    private val paginator = PaginationEnvelopeBase()
    /**
     * Read once at construction, so hasUserAndAddress keeps returning this value even if the local
     * source changes later.
     */
    private val cartEnabled: Boolean = local.hasUserAndAddress()
    private val cartLazy = lazy {
        // Sets the new count on the matching store of every product with this id, then reposts the
        // whole list so observers see the change.
        CartUpdateReceiver { productID, storeId, count ->
            cartItems.filter { it.id == productID }.forEach {
                it.storesSellingProduct.filter { it.storeDetails.id == storeId }.forEach { it.count = count }
            }
            val updatedItems = cartItems.toList()
            cartItems.clear()
            cartItems.addAll(updatedItems)
            productsSubject.postSuccess(cartItems)
        }
    }

    /**
     * The init block reads this delegate, so the receiver is created at construction. refresh
     * unregisters this same instance.
     */
    private val cart by cartLazy

    init {
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(cart, IntentFilter("cart-updated-action"))
    }

    override fun observeCartCount(): Subject<Long> = cartCountSubject
    override fun clearSession() {
        // Every call adds another subscription to the composite, so calling it twice relays each
        // unread-count value twice.
        local.observeUnreadNotificationCount()
                .subscribe {
                    notificationCountSubject.onNext(it)
                }
                .addTo(compositeDisposable)
    }

    override fun hasUserAndAddress(): Boolean = cartEnabled
    override fun clearCache() {
        // Relays the local cart count into cartCountSubject; like clearSession, each call adds one
        // more subscription.
        local.observeCartCount()
                .subscribe {
                    cartCountSubject.onNext(it)
                }
                .addTo(compositeDisposable)
    }

    override fun addToCart(storedId: String, productId: String, alterType: Int) {
        // Runs eagerly over the list: only the chosen store shows its controls and a spinner, and
        // the product's other stores are hidden.
        cartItems.filter { it.id == productId }
                .flatMap { productEntity ->
                    productEntity.storesSellingProduct
                }
                .map {
                    if (it.storeDetails.id == storedId) {
                        it.controlVisible = true
                        it.progress = true
                    } else {
                        it.controlVisible = false
                    }

                    it
                }
                .singleOrNull {
                    it.storeDetails.id == storedId
                }
                ?.let { storeEntity ->
                    productsSubject.postSuccess(cartItems)

                    // Alteration type 515 removes one unit, any other type adds one
                    val count = if (alterType != 515) {
                        storeEntity.count + 1
                    } else {
                        storeEntity.count - 1
                    }

                    remote.updateCartItem(storedId, productId, count, alterType)
                            .doOnEachSingle {
                                // Receives the requested count, not a confirmed one.
                                trackCartUpdate(storeEntity, count, alterType)
                            }
                            .map {
                                // Stored only on success, so on failure the store keeps its old
                                // count.
                                storeEntity.count = count
                                storeEntity
                            }
                            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                            .onErrorReturn {
                                // On failure, every store of the product is shown again without a
                                // spinner, and the chain continues as a success with the unchanged
                                // store.
                                cartItems.filter { it.id == productId }
                                        .flatMap { it.storesSellingProduct }
                                        .forEach {
                                            it.controlVisible = true
                                            it.progress = false
                                        }

                                storeEntity.progress = false

                                storeEntity
                            }
                            .map {
                                // Clears every spinner for this product and keeps the chosen
                                // store's count, which is new only after success; the product's
                                // other stores are set to 0.
                                cartItems.filter { it.id == productId }
                                        .flatMap { it.storesSellingProduct }
                                        .forEach {
                                            it.controlVisible = true
                                            it.progress = false
                                            it.count = if (it.storeDetails.id == storedId) storeEntity.count else 0
                                        }

                                cartItems
                            }
                            .map {
                                // Posts a copy, so later changes to cartItems do not alter a list
                                // that observers already hold.
                                it.toList()
                            }
                            .subscribe(productsSubject::postSuccess, productsSubject::postFailure)
                            .addTo(compositeDisposable)

                }
    }

    @Throws(UnsupportedEncodingException::class)
    override fun encodeQuery(tag: String) {
        // Does nothing once the last response reported no further page.
        if (!paginator.hasNextPage) return

        val params = buildQueryParams(tag)

        remote.fetchProductsByFilter(params)
                .map {
                    // Keeps the envelope's paging state so the next call can check hasNextPage.
                    paginator.copyFrom(it)

                    it.results
                }
                .map { it.map { DeliveryProductUiModel(it, context) } }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .map {
                    // Appends, so with 30 items already held the request asked for offset 30 and
                    // the list grows to 60.
                    cartItems.addAll(it)

                    cartItems.toList()
                }
                .subscribe(productsSubject::postSuccess, productsSubject::postFailure)
                .addTo(compositeDisposable)
    }

    override fun refresh() {
        LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(cart)
    }

    override fun getProducts(): Subject<Result<List<DeliveryProductUiModel>>> = productsSubject
    override fun setFlag(tag: String, isFirstPage: Boolean) {
        if (isFirstPage) {
            // Page state is reset only for a first-page request; otherwise it continues from the
            // previous response. The held items go too, so the first page is asked from offset 0.
            paginator.reset()
            cartItems.clear()
        }

        // Observers get a loading state before the request starts.
        productsSubject.postLoading()

        val params = buildQueryParams(tag)

        remote.fetchProductsByFilter(params)
                .map {
                    paginator.copyFrom(it)

                    it.results
                }
                .map { it.map { DeliveryProductUiModel(it, context) } }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .map {
                    // The fetched page replaces everything held, rather than being appended as in
                    // encodeQuery.
                    cartItems.clear()
                    cartItems.addAll(it)

                    it
                }
                .subscribe(productsSubject::postSuccess, productsSubject::postFailure)
                .addTo(compositeDisposable)
    }

    override fun observeUnreadNotificationCount(): PublishSubject<Int> = notificationCountSubject

    @Throws(UnsupportedEncodingException::class)
    fun buildQueryParams(tag: String): Map<String, String> {
        val params = mutableMapOf<String, String>()

        // Splits on every '&'. dropLastWhile removes only trailing empty tokens, so "a=1&&" yields
        // just "a=1".
        val tokens = tag.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (token in tokens) {
            // Only the first '=' splits, so "a=b=c" gives key "a" and value "b=c".
            val equalsIndex = token.indexOf("=")

            // Token does not contain an equals sign
            if (equalsIndex == -1) {
                continue
            }

            // URLDecoder turns '+' into a space and decodes %XX escapes. It throws
            // IllegalArgumentException on a malformed escape, which stops the method.
            val key = URLDecoder.decode(token.substring(0, equalsIndex), "UTF-8")
            val value = URLDecoder.decode(token.substring(equalsIndex + 1), "UTF-8")

            // A repeated key keeps its last value.
            params[key] = value
        }

        // Written after the tag's pairs, so these override any limit or offset in the tag.
        // Example: "cat=fruit&x&sort=price" with 45 items held gives cat, sort, limit=30 and
        // offset=45.
        params["limit"] = 30L.toString()
        params["offset"] = cartItems.count().toString()

        params.toast(context)

        return params
    }

    /**
     * Sends the same update to three analytics backends, each with its own key names. Only the
     * CleverTap call carries the alteration type, derived from the same 515 check used in
     * addToCart.
     */
    private fun trackCartUpdate(store: DeliveryStoreUiModel, count: Int, alterType: Int) {
        with(AnalyticsHolder.instance) {
            //CleverTap
            val paramsForCleverTap = mapOf("Page" to "Product_List_By_Tag",
                    "Store Name" to store.storeDetails.displayName,
                    "Product_Name" to store.productName,
                    "Quantity" to count,
                    "categories" to store.categoryTail.toString(),
                    "Alteration_Type" to if (alterType == 515) "Remove_Product" else "Add_Product")

            logCleverTapEvent("SKUs Updated to Cart", paramsForCleverTap)

            //FaceBook
            val fbParams = mapOf("Page" to "Product_List_By_Tag",
                    "Store_Name" to store.storeDetails.displayName,
                    "Product_Name" to store.productName,
                    "Quantity" to count)
            // The Facebook event is ADD_TO_CART whatever alterType is.
            logFBEvent(details = fbParams, facebookEvent = FacebookEvent.ADD_TO_CART)

            //FIREBASE ANALYTICS
            val params = mapOf( "Store_Name" to store.storeDetails.displayName,
                    "Product_Name" to store.productName,
                    "Quantity" to count,
                    "categories" to store.categoryTail.toString())

            logEvent("SKUs Updated to Cart", params)
        }
    }
}
