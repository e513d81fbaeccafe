/*
 * Keeps an in-memory product list for a product-listing screen and publishes each change through
 * one subject of loading, success and failure results. A new search replaces the list from offset
 * zero, while a further load appends the next page, using the list size as offset and pagination
 * state held in throttle. Both loads drop responses whose term no longer matches. Quantity changes
 * mark the row busy, call the server, log analytics and only then write the new quantity back, and
 * a local broadcast receiver registered at construction applies quantity changes sent from
 * elsewhere until clearCart unregisters it.
 */
package app.cart.presenter2

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.envelope.PaginationEnvelopeBase
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachObservable
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.getEmptyString
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainObservable
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import com.google.gson.Gson
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.productlist.ProductListUiModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * All list changes mutate cartItems in place; some emissions hand out a copy of it while others
 * hand out the live list itself.
 */
class CartPresenter(
    private val context: Context,
    local: LocalDataSource,
    private val remote: RemoteDataSource,
    pref: SharedPreferences,
    remoteConfig: RemoteConfig,
    gson: Gson,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : ProductRepository {

    /**
     * Shared by the receiver, paging and quantity updates; its size doubles as the offset for the
     * next page.
     */
    private val cartItems = mutableListOf<ProductListUiModel>()
    /**
     * Takes the pagination data from every response in fetchProducts; saveSelectedAddress reads
     * hasNextPage from it to decide whether another page exists.
     */
    private val throttle = PaginationEnvelopeBase()
    /**
     * A PublishSubject, so an observer sees only results emitted after it subscribes; nothing is
     * replayed.
     */
    private val resultsSubject: Subject<Result<List<ProductListUiModel>>> = PublishSubject.create()
    /**
     * Read once at construction, so isLoggedIn does not follow later session changes.
     */
    private val loggedIn = local.isSessionValid()
    /**
     * Sent with every product request and compared by the stale-response filters; saveMember is
     * the only place that changes it.
     */
    private var searchTerm = getEmptyString()

    private val cartReceiver by lazy {
        // Sets the quantity on every row whose productId matches and re-emits the whole list even
        // when no row matched; storeId is not used.
        CartUpdateReceiver { productID, storeId, quantity ->
            cartItems.forEach {
                if (it.productId == productID) {
                    it.quantity = quantity
                }
            }
            resultsSubject.success(cartItems)
        }
    }

    /**
     * Registering here forces the lazy receiver to be created, so it stays active until clearCart
     * unregisters it.
     */
    init {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(cartReceiver, IntentFilter("cart-updated-action"))
    }

    /**
     * The offset defaults to 0, which starts a fresh list.
     */
    private fun fetchProducts(storeTypeId: String,
                              categoryId: String, addressId: String?, offset: Long = 0)
    : Single<List<ProductNetworkModel>> {
        val single = remote.getProducts(storeTypeId, categoryId,
            searchTerm, addressId, offset = offset)
            .map {
                // Copying the pagination state before returning the results means hasNextPage
                // reflects the latest page on the next call to saveSelectedAddress.
                throttle.copyFrom(it)
                it.results
            }
        // The check uses the term at call time, while the logged value inside the callback is read
        // when the response arrives. For example, an empty result for the term milk logs "Search
        // terms_Not found" mapped to milk.
        return if (searchTerm.isNotEmpty()) {
            single.doOnEachSingle {
                AnalyticsHolder.wrapper.logCleverTapEvent(
                    "Search - Category Landing Page",
                    mapOf((if (it.isEmpty()) "Search terms_Not found" else "Search terms_Found") to searchTerm)
                )
            }
        } else {
            single
        }
    }

    /**
     * Loads the next page of the current search and appends it; it does nothing once the last
     * response reported no further page.
     */
    override fun saveSelectedAddress(storeTypeId: String, categoryId: String, addressId: String?) {
        if (!throttle.hasNextPage) {
            return
        }

        // Captured so a response for an older term can be recognised after saveMember has changed
        // searchTerm.
        val term = searchTerm

        // With 20 rows already held, the request asks for offset 20. filter turns the Single into
        // a Maybe, so a stale response completes without any emission.
        fetchProducts(storeTypeId, categoryId, addressId, cartItems.size.toLong())
            .filter { term == searchTerm }
            .map { list -> list.map { ProductListUiModel(it) } }
            .subscribeOnBackObserveOnMainObservable(schedulerProvider)
            .map { list -> cartItems.addAll(list); cartItems.toList() }
            .subscribe({ resultsSubject.success(it)}, resultsSubject::failed)
            .addToComposite(compositeDisposable)
    }

    override fun isLoggedIn(): Boolean {
        return loggedIn
    }

    /**
     * Starts a new search: posts loading, stores the term, fetches from offset 0 with memberId
     * passed as the address id, and replaces the list with the result.
     */
    override fun saveMember(storeTypeId: String, categoryId: String, term: String, memberId: String?) {
        resultsSubject.postLoading()
        searchTerm = term
        fetchProducts(
            storeTypeId, categoryId, memberId
        )
            .filter { searchTerm == term }
            .doOnEachObservable {
                // Builds one Firebase item bundle per product in response order; the price falls
                // back to 0.0 and the variant to null when no selling store is listed.
                val items = ArrayList<Bundle>()
                it.forEachIndexed { index, it ->
                    val item = Bundle()
                    item.putString("item_id", it.id)
                    item.putString("item_name", it.displayName)
                    item.putString("item_category", "unKnown Category")
                    item.putString("item_variant", it.storesSellingProduct?.firstOrNull()?.unitString)
                    item.putString("item_brand", "unKnown Brand")
                    item.putDouble("price", it.storesSellingProduct?.firstOrNull()?.sellingPrice ?: 0.0)
                    item.putString("currency", "INR")
                    item.putLong("index", index.toLong())
                    items.add(item)
                }
                val bundle = Bundle()
                bundle.putParcelableArrayList("items", items)
                bundle.putString("item_list", "Product_List")
                AnalyticsHolder.wrapper.logFirebaseEvent("view_item_list", bundle)
                if (searchTerm.isNotEmpty()) {
                    AnalyticsHolder.wrapper.logCleverTapEvent(
                        "LL_Search",
                        mapOf(
                            "Page" to "Product_List",
                            "Search Detail" to searchTerm
                        )
                    )
                }
            }
            .map { items -> items.map { ProductListUiModel(it) } }
            .subscribeOnBackObserveOnMainObservable(schedulerProvider)
            .map { items ->
                cartItems.clear()
                // Clearing before adding makes this a replacement, unlike the append in
                // saveSelectedAddress.
                cartItems.addAll(items)
                // The live list goes out on success. On error the next step posts a failure and
                // then still emits a copy of the unchanged list as a success.
                cartItems
            }
            .onErrorReturn { resultsSubject.failed(it); cartItems.toMutableList() }
            .subscribe({ resultsSubject.success(it) }, resultsSubject::failed)
            .addToComposite(compositeDisposable)
    }

    override fun updateCartQuantity(item: ProductListUiModel, operation: Int) {

        // Finds the first held row with this productId; if the product is not in the list, the
        // call returns without reaching the server. The row is the same object as in cartItems, so
        // its quantity is the value before this change.
        var cartItem = cartItems.toList().filter { it.productId == item.productId }.map {
            it.progress
            it
        }.firstOrNull() ?: return

        // Marking the matching rows busy and emitting right away lets observers show progress
        // while the request runs.
        cartItems.filter { it.productId == item.productId }
            .forEach {
                if (it.productId == item.productId) {
                    it.progress = true
                }
            }
        resultsSubject.success(cartItems)

        // operation 515 removes one unit, any other operation adds one
        var quantity = if (operation == 515) cartItem.quantity - 1 else cartItem.quantity + 1

        // For example, a held quantity of 3 sends 2 for operation 515 and 4 for any other
        // operation; the operation itself is passed through unchanged.
        remote.setItemQuantity(item.shopId, item.productId, quantity, operation)
            .doOnEachSingle {
                // Runs only on a successful response and logs the Firebase, CleverTap, Facebook
                // and generic events with the new quantity.
                val analytics = AnalyticsHolder.wrapper
                val bundle = Bundle()
                bundle.putString("item_id", item.productId)
                bundle.putString("item_name", item.productName)
                bundle.putString("item_category", "unKnown Category")
                bundle.putString("item_variant", item.unitString)
                bundle.putString("item_brand", "unKnown Brand")
                bundle.putDouble("price", item.productSP)
                bundle.putString("currency", "INR")
                bundle.putLong("quantity", quantity.toLong())
                val items = Bundle()
                items.putBundle("items", bundle)
                analytics.logFirebaseEvent(if (operation == 515) "remove_from_cart" else "add_to_cart", items)

                analytics.logCleverTapEvent(
                    if (operation == 515) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                    mapOf(
                        Pair("Page", "Product_List"),
                        Pair("Product Id", item.productId),
                        Pair("Product Name", item.productName),
                        Pair("Category Id", getEmptyString()),
                        Pair("Category Name", getEmptyString()),
                        Pair("Sub Category Id", getEmptyString()),
                        Pair("Sub Category Name", getEmptyString()),
                        Pair("Brand", getEmptyString()),
                        Pair("Store Info", getEmptyString()),
                        Pair("Retail Price", item.productSP),
                        Pair("Discount", item.displayTag),
                        Pair("Price", item.productMRP),
                        Pair("Currency", "INR"),
                        Pair("Quantity", item.unitString),
                        Pair("Image", item.productImage)
                    )
                )

                analytics.logCleverTapEvent(
                    "SKUs Updated to Cart",
                    mapOf(
                        Pair("Page", "Product_List"),
                        Pair("Store Name", cartItem.shopName),
                        Pair("Product_Name", cartItem.productName),
                        Pair("Quantity", quantity),
                        Pair("categories", cartItem.shopName),
                        Pair("Alteration_Type", if (operation == 515) "Remove_Product" else "Add_Product")
                    )
                )

                analytics.logFBEvent(
                    facebookEvent = FacebookEvent.ADD_TO_CART,
                    details = mapOf(
                        Pair("Page", "Product_List"),
                        Pair("Store_Name", cartItem.shopName),
                        Pair("Product_Name", cartItem.productName),
                        Pair("Quantity", quantity)
                    )
                )

                analytics.logEvent(
                    "SKUs_Updated_to_Cart",
                    mapOf(
                        Pair("Store_Name", cartItem.shopName),
                        Pair("Product_Name", cartItem.productName),
                        Pair("Quantity", quantity),
                        Pair("categories", cartItem.shopName.toString())
                    )
                )
            }
            .map { _ ->

                cartItems.filter { it.productId == item.productId }
                    .forEach {
                        // The local quantity is written only after the server call succeeds, and
                        // the busy flag is cleared on each matching row.
                        it.progress = false
                        if (it.productId == item.productId) {
                            it.quantity = quantity
                        } else {
                            it.quantity = 0
                        }
                    }
                cartItems
            }
            .map { it.toList() }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .onErrorReturn {
                //revert when server call failed
                cartItems.filter { it.productId == item.productId }
                    .forEach {
                        // The quantity keeps its old value here; only the busy flag is cleared,
                        // then a failure is posted and the unchanged list is still emitted as a
                        // success afterwards.
                        it.progress = false
                    }
                resultsSubject.failed(it)
                cartItems.toList()
            }
            .subscribe({ resultsSubject.success(it) }, resultsSubject::failed)
            .addToComposite(compositeDisposable)

    }

    override fun clearCart() {
        // Only unregisters the broadcast receiver; the held list and the subscriptions in
        // compositeDisposable are left as they are, so later broadcasts no longer update
        // quantities.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cartReceiver)
    }

    override fun observeProducts(): Subject<Result<List<ProductListUiModel>>> {
        // Returns the subject itself rather than a read-only view, so callers can also push
        // results into it.
        return resultsSubject
    }
}
