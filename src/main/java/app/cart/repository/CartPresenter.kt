/*
 * Implements CartRepository by combining a local and a remote cart source, running each cart
 * change as an RxJava Single and publishing the resulting screen model through PublishSubjects
 * that the screen observes. Most changes follow one path: flag the affected rows as in progress
 * and emit the current model, call the remote source, log analytics, send a local cart-updated
 * broadcast, rebuild CartHomeUiModel from the response while keeping the previous offer carousel,
 * then refresh offers in a second request. The lateinit uiModel field is state shared by all
 * methods, so applyCouponCode or another assigning call must finish before any method that reads
 * it. On failure, methods emit a failed result and then the last model, so the screen can fall
 * back to it. Every subscription goes into the injected CompositeDisposable, whose owner decides
 * when pending work is cancelled.
 */
package app.cart.repository

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.network.model.ResultEnvelope
import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartSingleStoreAndDataUiModel
import app.cart.model.CartHomeListUnAvailableProduct
import app.drawable.model.cart.CartHomeUiModel
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.offer2.CombinedOfferNetworkModel
import com.symelor.data.offer.ui.CombineOfferUiModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel as HighlightedOfferUiModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject
import org.json.JSONObject

/**
 * context is only used to get the LocalBroadcastManager and is not kept; sharedPreferences holds
 * one boolean flag; local feeds only the cart summary stream, and remote serves every other
 * request.
 */
class CartPresenter(
    context: Context,
    private val sharedPreferences: SharedPreferences,
    private val local: LocalCartDataSource,
    private val remote: RemoteCartDataSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : CartRepository {

    /**
     * LocalBroadcastManager delivers intents only inside this app's process, so the cart-updated
     * broadcast reaches in-app receivers only.
     */
    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    /**
     * Tells other screens that a product's count changed, using action cart-updated-action and the
     * extras product-id, store-id and product-count. Callers send it inside map, so it goes out
     * only after the remote call returned a value, and before the model is rebuilt.
     */
    private fun broadcastCartUpdated(productId: String, storeId: String, productCount: Int) {
        val data = Intent("cart-updated-action").apply {
            putExtra("product-id", productId)
            putExtra("store-id", storeId)
            putExtra("product-count", productCount)
        }
        broadcastManager.sendBroadcast(data)
    }

    /**
     * Last cart screen model. It is assigned by applyCouponCode, fetchApplicableOffers and most
     * change paths, and it is read, and changed in place, by every method that flags rows or falls
     * back after an error. Reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiModel: CartHomeUiModel

    /**
     * Each subject is a PublishSubject created on first access through lazy. A PublishSubject does
     * not replay, so an observer that subscribes after an emission misses that value.
     */
    private val uiModelSubject: Subject<Result<CartHomeUiModel>>
            by lazy { io.reactivex.subjects.PublishSubject.create<Result<CartHomeUiModel>>() }

    /**
     * Fed only by removeOffer, which emits the removed product when the rebuilt model holds undo
     * data.
     */
    private val itemSubject: Subject<CartHomeListProduct>
            by lazy { io.reactivex.subjects.PublishSubject.create<CartHomeListProduct>() }

    /**
     * Exposed as observeCategories and fed only by dismissError.
     */
    private val valueOffersSubject: Subject<Result<List<HighlightedOfferUiModel>>>
            by lazy { io.reactivex.subjects.PublishSubject.create<Result<List<HighlightedOfferUiModel>>>() }

    /**
     * Fed by refreshCart from the local summary stream and handed out unchanged by
     * observeCartSummary.
     */
    private val eventSubject: Subject<CartUpdateModel>
            by lazy { io.reactivex.subjects.PublishSubject.create<CartUpdateModel>() }

    override fun observeCartSummary(): Subject<CartUpdateModel> = eventSubject

    /**
     * Each call adds another subscription, so calling this twice sends every local count update to
     * the cart summary twice.
     */
    override fun refreshCart() {
        // Each value from the local summary stream is passed straight to eventSubject without
        // mapping.
        val disposable = local.observeCartSummary().subscribe(observeCartSummary()::onNext)
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Returns the same object as uiModelSubject. applyOffer and removeOffer emit on the field
     * directly, and the other methods go through this getter, so all of them reach the same
     * observers.
     */
    override fun observeCartItems(): Subject<Result<CartHomeUiModel>> {
        return uiModelSubject
    }

    /**
     * Refreshes only the offer carousel: it combines the fetched offers with the cart items the
     * caller already received into a new uiModel. Callers invoke it inside their own map after
     * they rebuild uiModel, so subscribers get a first success that still has the previous
     * carousel and a later second success with the new one.
     */
    private fun fetchApplicableOffers(cartItems: CartItemsDataWrapper) {
        val disposable = remote.fetchCombinedOffers().map {
            // it.results is the offers list; the cart part comes from the caller's response, not
            // from this request.
            uiModel = CartHomeUiModel(cartItems, it.results)
            uiModel
        }.subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({ observeCartItems().success(it) }, {
                // On failure the error is posted and then the model the caller just built is sent
                // again, so the screen keeps the updated cart with its previous carousel.
                observeCartItems().failed(it)
                observeCartItems().success(uiModel)
            })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Loads the full cart screen. When both productId and storeId are non-empty it applies a
     * coupon through remote.applyCoupon; otherwise it fetches the plain cart. Either way it
     * fetches offers in parallel and starts a separate banner load. It assigns uiModel without
     * reading it first, so it can run before any other method.
     */
    override fun applyCouponCode(productId: String, storeId: String) {
        // The product and store ids are logged at error level before any request starts.
        Log.e("ffvxvxcvx", "--$productId--$storeId")
        // Banners are requested independently and report on their own subject, so their result
        // does not hold back or fail the cart load.
        loadBrandBanners()
        // Loading is posted before the zip starts, so the screen shows progress for the whole
        // combined request.
        observeCartItems().postLoading()
        // zip waits for both Singles. The offers branch turns its own error into an empty list, so
        // a failed offers call still shows the cart, while a cart or coupon failure fails the
        // whole zip and reaches the failed callback. Example: productId "p1" with an empty storeId
        // takes the fetchCart branch.
        val disposable = Single.zip<Any,
                ResultEnvelope<CombinedOfferNetworkModel>, Pair<Any, ResultEnvelope<CombinedOfferNetworkModel>>>(
                if (productId.isNotEmpty() && storeId.isNotEmpty())
                    remote.applyCoupon(storeId, productId) else
                    remote.fetchCart(),
                remote.fetchCombinedOffers()
                    .doOnEachSingle {
                        // This impression event sits before onErrorReturn, so it is logged only
                        // for a real offers response; its product count is the number of offer
                        // results.
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "CombinedOffer_Impression", mapOf<String, Any>(
                                "Page" to "Cart",
                                "No. of products" to it.results.size
                            )
                        )
                    }
                    .onErrorReturn { ResultEnvelope(emptyList()) }
            ) { cart, offers ->
                cart to offers
            }.map {
                // The first zip value is typed Any because the two cart branches are merged under
                // one type. At run time it must be a CartItemsDataWrapper, or the cast throws and
                // the error callback runs. uiModel is assigned here, before the analytics block
                // and before subscribers see it.
                uiModel = CartHomeUiModel(it.first as CartItemsDataWrapper, it.second.results)
                uiModel
            }.doOnEachSingle { model ->
                AnalyticsHolder.instance.logCleverTapEvent(
                    "Shopping Cart Viewed", mapOf(
                        "No. of products" to model.productCount,
                        "Total Amount" to model.payableAmount,
                        "No. of stores" to model.dataSet.filterIsInstance<CartSingleStoreAndDataUiModel>().size
                    )
                )
                // Store count is taken from model.storeCount here, while the event above counts
                // CartSingleStoreAndDataUiModel entries in dataSet.
                AnalyticsHolder.instance.logSingularEvent("Launch Cart", JSONObject().apply {
                    // Product count and amount come from the same model fields as the event above,
                    // so the analytics events agree on those two values.
                    put("Total Product Count", model.productCount)
                    put("Store Count", model.storeCount)
                    put("Total Amount", model.payableAmount)
                })
                // Names are collected per store in three passes by row type, so within each store
                // the order is available, then unavailable, then custom products. Example: a store
                // whose list is [unavailable X, available Y] yields "Y,X".
                val productNames = mutableListOf<String>()
                model.dataSet.forEach { store ->
                    store.productList.filterIsInstance<CartHomeListProduct>()
                        .forEach { productNames.add(it.productName) }
                    store.productList.filterIsInstance<CartHomeListUnAvailableProduct>()
                        .forEach { productNames.add(it.productName) }
                    store.productList.filterIsInstance<CartCustomProductEntity>()
                        .forEach { productNames.add(it.productName) }
                }
                AnalyticsHolder.instance.logCleverTapEvent(
                    "LL_Cart_Viewed", mapOf(
                        "Page" to "Cart",
                        "No. Of Products" to model.productCount,
                        "Total Amount" to model.payableAmount,
                        "Product Name" to productNames.joinToString(",")
                    )
                )
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                { observeCartItems().success(it) },
                { observeCartItems().failed(it) }
            )
        // Added to the shared CompositeDisposable, so disposing it cancels the request if it is
        // still running.
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Banner results go only to bannersSubject; a failure here posts failed on that subject and
     * leaves uiModelSubject untouched.
     */
    private fun loadBrandBanners() {
        val disposable = remote.fetchBanners()
            .subscribeOnBackObserveOnMainSingle(scheduler).subscribe(
                {
                    observeBanners().success(it.data)
                    uiModelSubject
                },
                { e ->
                    observeBanners().failed(e)
                }
            )
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Exposed through observeBanners and fed only by loadBrandBanners, which applyCouponCode
     * starts.
     */
    private val bannersSubject: Subject<Result<List<BannerSpacesNetworkModel>>>
            by lazy { io.reactivex.subjects.PublishSubject.create<Result<List<BannerSpacesNetworkModel>>>() }

    override fun observeBanners(): Subject<Result<List<BannerSpacesNetworkModel>>> {
        return bannersSubject
    }

    /**
     * Returns valueOffersSubject, which dismissError fills with the mapped category list.
     */
    override fun observeCategories(): Subject<Result<List<HighlightedOfferUiModel>>> {
        return valueOffersSubject
    }


    /**
     * Removes one product row. Unlike applyOffer and removeOffer, it flags no rows before the
     * request; it only posts loading on the cart subject.
     */
    override fun removeItem(item: CartHomeListProduct) {
        observeCartItems().postLoading()
        // productQuantity is a Long, since it is passed to putLong below, and toInt converts it
        // for both the remote call and the broadcast.
        val disposable = remote.removeFromCart(item.storeId,
            item.id, item.productQuantity.toInt())
            .doOnEachSingle {
                // The analytics block comes before map in the chain, so the events are logged
                // before the broadcast and the model rebuild.
                val analytics = AnalyticsHolder.instance
                val params = Bundle().apply {
                    putString("item_id", item.id)
                    putString("item_name", item.productName)
                    putString("item_category", "unKnown Category")
                    putString("item_variant", item.unitString)
                    putString("item_brand", "unKnown Brand")
                    putDouble("price", item.productMrp)
                    putString("currency", "INR")
                    putLong("quantity", item.productQuantity)
                }
                val data = Bundle().apply {
                    putBundle("items", params)
                }
                analytics.logFirebaseEvent("add_to_cart", data)
                analytics.logCleverTapEvent("LL_Added_To_Cart",
                    mapOf(
                        "Page" to "Cart",
                        "Product Id" to item.id,
                        "Product Name" to item.productName,
                        "Category Id" to emptyString(),
                        "Category Name" to emptyString(),
                        "Sub Category Id" to emptyString(),
                        "Sub Category Name" to emptyString(),
                        "Brand" to emptyString(),
                        "Store Info" to item.storeId,
                        "Retail Price" to item.productMrp,
                        "Discount" to emptyString(),
                        "Price" to item.productSellingPrice,
                        "Currency" to "INR",
                        "Quantity" to item.unitString,
                        "Image" to item.productImage
                    ))
                analytics.logCleverTapEvent("SKUs Updated to Cart",
                    mapOf(
                        "Store Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to item.productQuantity,
                        "categories" to "[]"
                    ))
                analytics.logFBEvent(
                    details = mapOf(
                        "Page" to "Cart",
                        "Store_Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to item.productQuantity
                    ),
                    facebookEvent = FacebookEvent.ADD_TO_CART
                )
                analytics.logEvent("SKUs_Updated_to_Cart",
                    mapOf(
                        "Store_Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to item.productQuantity,
                        "categories" to "[]"
                    ))
            }
            .map {
                // Runs only after the remote call succeeds. The broadcast goes first, then a new
                // model is built from the response with the previous carousel, then the offers
                // refresh starts and later replaces that carousel.
                broadcastCartUpdated(item.id, item.storeId, item.productQuantity.toInt())
                uiModel = CartHomeUiModel(it, uiModel.combineOfferCarousel)
                // fetchApplicableOffers reads uiModel when it fails, so the rebuilt model must be
                // assigned before this call.
                fetchApplicableOffers(it)
                uiModel
            }
            .subscribeOnBackObserveOnMainSingle(scheduler).subscribe(
                {
                    observeCartItems().success(it)
                },
                {
                    // Sending the last model again after failed lets the screen leave its loading
                    // state and show the previous cart; the other change methods end the same way.
                    observeCartItems().failed(it)
                    observeCartItems().success(uiModel)
                }
            )
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Returns itemSubject, which only removeOffer feeds.
     */
    override fun observeSelectedOffer(): Subject<CartHomeListProduct> {
        return itemSubject
    }

    /**
     * Chooses the path by quantity. A qty of exactly 1 updates the cart quantity here; any other
     * value, including 0 or a negative one, goes to modifyCombinedOffer, which calls
     * removeFromCart.
     */
    override fun updateItem(item: CombineOfferUiModel) {
        if (item.qty == 1) {
            // Only carousel entries that match both id and storeId are flagged, and the model is
            // emitted at once so the screen shows the spinner before the request runs.
            uiModel.combineOfferCarousel.offerList.forEach {
                if (item.id == it.id && item.storeId == it.storeId)
                    it.progress = true
            }
            observeCartItems().success(uiModel)
            // The offer item's qty, which is 1 on this path, is sent as the new cart quantity.
            val disposable = remote.updateCartQuantity(
                item.storeId,
                item.id,
                item.qty
            ).doOnEachSingle {
                val analytics = AnalyticsHolder.instance
                val params = Bundle().apply {
                    putString("item_id", item.id)
                    putString("item_name", item.name)
                    putString("item_category", "unKnown Category")
                    putString("item_variant", emptyString())
                    putString("item_brand", "unKnown Brand")
                    putDouble("price", item.mrp)
                    putString("currency", "INR")
                    putLong("quantity", item.qty.toLong())
                }
                val data = Bundle().apply {
                    putBundle("items", params)
                }
                analytics.logFirebaseEvent("add_to_cart", data)
                analytics.logCleverTapEvent("LL_Added_To_Cart",
                    mapOf(
                        "Page" to "Cart",
                        "Product Id" to item.id,
                        "Product Name" to item.name,
                        "Category Id" to emptyString(),
                        "Category Name" to emptyString(),
                        "Sub Category Id" to emptyString(),
                        "Sub Category Name" to emptyString(),
                        "Brand" to emptyString(),
                        "Store Info" to item.storeId,
                        "Retail Price" to item.mrp,
                        "Discount" to emptyString(),
                        "Price" to item.sellingPrice,
                        "Currency" to "INR",
                        "Quantity" to emptyString(),
                        "Image" to item.primaryProductImage
                    ))
                analytics.logCleverTapEvent("CombinedOffer_Added",
                    mapOf(
                        "Page" to "Cart",
                        "Store Name" to item.storeName,
                        "Product_Name" to item.name,
                        "Quantity" to item.qty,
                        "Product_id" to item.id,
                        "Offer Type" to item.offerType
                    ))
            }.subscribeOnBackObserveOnMainSingle(scheduler).map {
                // Here map and doOnError come after the scheduler step in the chain, and
                // doOnError, placed after map, also sees any exception thrown inside map.
                broadcastCartUpdated(item.id, item.storeId, item.qty)
                // applyCombineOffer runs on the old model before it is replaced. The rebuilt model
                // reuses the old combineOfferCarousel, so any change the call makes to that
                // carousel carries over.
                uiModel.applyCombineOffer(item)
                uiModel = CartHomeUiModel(it, uiModel.combineOfferCarousel)
                fetchApplicableOffers(it)
                uiModel
            }.doOnError {
                // Clears the spinner flag set above on the same in-memory entries; the error
                // callback then sends uiModel again with the flag cleared.
                uiModel.combineOfferCarousel.offerList.forEach {
                    if (item.id == it.id && item.storeId == it.storeId)
                        it.progress = false
                }
            }.subscribe({
                observeCartItems().success(it)
            }, {
                observeCartItems().failed(it)
                observeCartItems().success(uiModel)
            })
            disposable.addToComposite(compositeDisposable)
        } else {
            // The call leaves out isRemoved, so the default declared on CartRepository applies,
            // since a Kotlin override cannot declare its own default.
            modifyCombinedOffer(item)
        }
    }

    /**
     * Sends the combined-offer item to removeFromCart with item.qty, after flagging both the
     * matching cart rows and the carousel entries. isRemoved only selects which analytics event
     * names are logged; the remote call is the same either way.
     */
    override fun modifyCombinedOffer(item: CombineOfferUiModel, isRemoved: Boolean) {
        // Cart rows are matched by id and storeId across every store's productList, so the same
        // product can be flagged in more than one store entry if it appears twice.
        uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListProduct>()
            .forEach {
                if (item.id == it.id && item.storeId == it.storeId)
                    it.inProgress = true
            }
        uiModel.combineOfferCarousel.offerList.forEach {
            if (item.id == it.id && item.storeId == it.storeId)
                it.progress = true
        }
        // Emitting before the request shows both sets of spinners while the call is running.
        observeCartItems().success(uiModel)
        val disposable = remote.removeFromCart(item.storeId, item.id, item.qty).doOnEachSingle {
            val analytics = AnalyticsHolder.instance
            val params = Bundle().apply {
                putString("item_id", item.id)
                putString("item_name", item.name)
                putString("item_category", "unKnown Category")
                putString("item_variant", emptyString())
                putString("item_brand", "unKnown Brand")
                putDouble("price", item.mrp)
                putString("currency", "INR")
                putLong("quantity", item.qty.toLong())
            }
            val data = Bundle().apply {
                putBundle("items", params)
            }
            // Both event names switch on isRemoved, so one flag controls the remove and add names
            // of each event.
            analytics.logFirebaseEvent(if (isRemoved) "remove_from_cart" else "add_to_cart", data)
            analytics.logCleverTapEvent(if (isRemoved) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                mapOf(
                    "Page" to "Cart",
                    "Product Id" to item.id,
                    "Product Name" to item.name,
                    "Category Id" to emptyString(),
                    "Category Name" to emptyString(),
                    "Sub Category Id" to emptyString(),
                    "Sub Category Name" to emptyString(),
                    "Brand" to emptyString(),
                    "Store Info" to item.storeId,
                    "Retail Price" to emptyString(),
                    "Discount" to emptyString(),
                    "Price" to emptyString(),
                    "Currency" to "INR",
                    "Quantity" to emptyString(),
                    "Image" to item.primaryProductImage
                ))
            analytics.logCleverTapEvent(if (isRemoved) "CombinedOffer_Removed" else "CombinedOffer_Added",
                mapOf(
                    "Page" to "Cart",
                    "Store Name" to item.storeName,
                    "Product_Name" to item.name,
                    "Quantity" to item.qty,
                    "Product_id" to item.id,
                    "Offer Type" to item.offerType
                ))
        }.map {
            // The broadcast carries item.qty, the same value sent to removeFromCart.
            broadcastCartUpdated(item.id, item.storeId, item.qty)
            uiModel.applyCombineOffer(item)
            uiModel = CartHomeUiModel(it, uiModel.combineOfferCarousel)
            fetchApplicableOffers(it)
            uiModel
        }.doOnError {
            // Both flag sets raised before the request are cleared, matched again by id and
            // storeId; on success the rebuilt model replaces these rows instead.
            uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListProduct>()
                .forEach {
                    if (item.id == it.id && item.storeId == it.storeId)
                        it.inProgress = false
                }
            uiModel.combineOfferCarousel.offerList.forEach {
                if (item.id == it.id && item.storeId == it.storeId)
                    it.progress = false
            }
        }.subscribeOnBackObserveOnMainSingle(scheduler).subscribe({
            observeCartItems().success(it)
        }, {
            observeCartItems().failed(it)
            observeCartItems().success(uiModel)
        })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Changes a product's quantity through updateCartQuantity, sending the quantity already held
     * by item, and flags both the matching rows and the carousel entries while the call runs.
     */
    override fun applyOffer(item: CartHomeListProduct) {
        uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListProduct>()
            .forEach {
                if (item.id == it.id && item.storeId == it.storeId)
                    it.inProgress = true
            }
        uiModel.combineOfferCarousel.offerList.forEach {
            if (item.id == it.id && item.storeId == it.storeId)
                it.progress = true
        }
        // Same subject that observeCartItems returns, so this emission reaches the same observers
        // as the other methods' emissions.
        uiModelSubject.success(uiModel)

        // The Long quantity is converted with toInt for the request; the broadcast below uses the
        // same converted value.
        val disposable = remote.updateCartQuantity(item.storeId, item.id, item.productQuantity.toInt()).doOnEachSingle {
            val analytics = AnalyticsHolder.instance
            val params = Bundle().apply {
                putString("item_id", item.id)
                putString("item_name", item.productName)
                putString("item_category", "unKnown Category")
                putString("item_variant", item.unitString)
                putString("item_brand", "unKnown Brand")
                putDouble("price", item.productMrp)
                putString("currency", "INR")
                putLong("quantity", item.productQuantity)
            }
            val data = Bundle().apply {
                putBundle("items", params)
            }
            analytics.logFirebaseEvent("add_to_cart", data)
            analytics.logCleverTapEvent("LL_Added_To_Cart",
                mapOf(
                    "Page" to "Cart",
                    "Product Id" to item.id,
                    "Product Name" to item.productName,
                    "Category Id" to emptyString(),
                    "Category Name" to emptyString(),
                    "Sub Category Id" to emptyString(),
                    "Sub Category Name" to emptyString(),
                    "Brand" to emptyString(),
                    "Store Info" to item.storeId,
                    "Retail Price" to item.productMrp,
                    "Discount" to emptyString(),
                    "Price" to item.productSellingPrice,
                    "Currency" to "INR",
                    "Quantity" to item.unitString,
                    "Image" to item.productImage
                ))
            // Alteration_Type is Add_Product here and Remove_Product in removeOffer and
            // updateOffer, which is how the three paths differ in this event.
            analytics.logCleverTapEvent("SKUs Updated to Cart",
                mapOf(
                    "Page" to "Cart",
                    "Store Name" to item.storeName,
                    "Product_Name" to item.productName,
                    "Quantity" to item.productQuantity,
                    "categories" to "[]",
                    "Alteration_Type" to "Add_Product"
                ))
            analytics.logFBEvent(
                details = mapOf(
                    "Page" to "Cart",
                    "Store_Name" to item.storeName,
                    "Product_Name" to item.productName,
                    "Quantity" to item.productQuantity
                ),
                facebookEvent = FacebookEvent.ADD_TO_CART
            )
            analytics.logEvent("SKUs_Updated_to_Cart",
                mapOf(
                    "Store_Name" to item.storeName,
                    "Product_Name" to item.productName,
                    "Quantity" to item.productQuantity,
                    "categories" to "[]"
                ))
        }.map {
            broadcastCartUpdated(item.id, item.storeId, item.productQuantity.toInt())
            // Called on the previous model just before it is replaced; the rebuilt model keeps
            // only that model's combineOfferCarousel.
            uiModel.applyCustomProductChange(item)
            uiModel = CartHomeUiModel(it, uiModel.combineOfferCarousel)
            fetchApplicableOffers(it)
            uiModel
        }.doOnError {
            uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListProduct>()
                .forEach {
                    if (item.id == it.id && item.storeId == it.storeId)
                        it.inProgress = false
                }
            uiModel.combineOfferCarousel.offerList.forEach {
                if (item.id == it.id && item.storeId == it.storeId)
                    it.progress = false
            }
        }.subscribeOnBackObserveOnMainSingle(scheduler).subscribe({
            observeCartItems().success(it)
        }, {
            observeCartItems().failed(it)
            observeCartItems().success(uiModel)
        })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Removes a product row with its full quantity. If the rebuilt model holds undo data, it emits
     * the item on itemSubject after the success emission.
     */
    override fun removeOffer(item: CartHomeListProduct) {
        uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListProduct>()
            .forEach {
                if (item.id == it.id && item.storeId == it.storeId)
                    it.inProgress = true
            }
        uiModel.combineOfferCarousel.offerList.forEach {
            if (item.id == it.id && item.storeId == it.storeId)
                it.progress = true
        }
        uiModelSubject.success(uiModel)

        // The whole current quantity is sent, so one call removes every unit of that row.
        val disposable = remote.removeFromCart(item.storeId, item.id, item.productQuantity.toInt()).doOnEachSingle {
            val analytics = AnalyticsHolder.instance
            val params = Bundle().apply {
                putString("item_id", item.id)
                putString("item_name", item.productName)
                putString("item_category", "unKnown Category")
                putString("item_variant", item.unitString)
                putString("item_brand", "unKnown Brand")
                putDouble("price", item.productMrp)
                putString("currency", "INR")
                putLong("quantity", item.productQuantity)
            }
            val data = Bundle().apply {
                putBundle("items", params)
            }
            analytics.logFirebaseEvent("remove_from_cart", data)
            analytics.logCleverTapEvent("LL_Removed_From_Cart",
                mapOf(
                    "Page" to "Cart",
                    "Product Id" to item.id,
                    "Product Name" to item.productName,
                    "Category Id" to emptyString(),
                    "Category Name" to emptyString(),
                    "Sub Category Id" to emptyString(),
                    "Sub Category Name" to emptyString(),
                    "Brand" to emptyString(),
                    "Store Info" to item.storeId,
                    "Retail Price" to item.productMrp,
                    "Discount" to emptyString(),
                    "Price" to item.productSellingPrice,
                    "Currency" to "INR",
                    "Quantity" to item.unitString,
                    "Image" to item.productImage
                ))
            analytics.logCleverTapEvent("SKUs Updated to Cart",
                mapOf(
                    "Page" to "Cart",
                    "Store Name" to item.storeName,
                    "Product_Name" to item.productName,
                    "Quantity" to item.productQuantity,
                    "categories" to "[]",
                    "Alteration_Type" to "Remove_Product"
                ))
            analytics.logFBEvent(
                details = mapOf(
                    "Store_Name" to item.storeName,
                    "Product_Name" to item.productName,
                    "Quantity" to item.productQuantity,
                    "Page" to "Cart"
                ),
                facebookEvent = FacebookEvent.ADD_TO_CART
            )
            analytics.logEvent("SKUs_Updated_to_Cart",
                mapOf(
                    "Store_Name" to item.storeName,
                    "Product_Name" to item.productName,
                    "Quantity" to item.productQuantity,
                    "categories" to "[]"
                ))
        }.map {
            // The broadcast sends the quantity before removal, taken from item, not the new count.
            broadcastCartUpdated(item.id, item.storeId, item.productQuantity.toInt())
            uiModel = CartHomeUiModel(it, uiModel.combineOfferCarousel)
            fetchApplicableOffers(it)
            // stageUndoCustomProduct must run after the rebuild, because it acts on the new
            // uiModel whose undoData the success callback checks.
            uiModel.stageUndoCustomProduct(item)
            uiModel
        }.subscribeOnBackObserveOnMainSingle(scheduler)
            .doOnError {
                // This doOnError comes after the scheduler step, so it resets the same id and
                // storeId matches after any failure earlier in the chain, including one inside
                // map.
                uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListProduct>()
                    .forEach {
                        if (item.id == it.id && item.storeId == it.storeId)
                            it.inProgress = false
                    }
                uiModel.combineOfferCarousel.offerList.forEach {
                    if (item.id == it.id && item.storeId == it.storeId)
                        it.progress = false
                }
            }.subscribe({
                observeCartItems().success(it)
                // Offer an undo for the removed product when one is staged
                if (uiModel.undoData != null)
                    observeSelectedOffer().onNext(item)
            }, {
                observeCartItems().failed(it)
                observeCartItems().success(uiModel)
            })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Clears every unavailable product in one batch. All such rows are flagged, one removeFromCart
     * with quantity 0 is sent per row, and on success clearAllProducts runs on the existing model
     * instead of rebuilding it from the responses. No broadcast is sent and offers are not
     * refreshed.
     */
    override fun retryLoad() {
        uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListUnAvailableProduct>().forEach {
            it.inProgress = true
        }
        observeCartItems().success(uiModel)

        // Groups unavailable ids by singleStoreId. If two entries share a store id, the later
        // entry's list replaces the earlier one. A store with no unavailable rows gets an empty
        // list and adds no requests.
        val map = mutableMapOf<String, List<String>>()
        uiModel.dataSet.forEach { it ->
            val storeId = it.singleStoreId
            val list = it.productList.run {
                filterIsInstance<CartHomeListUnAvailableProduct>()
            }
            map[storeId] = list.map { it.id }
        }
        // Example: {S1=[U1,U2], S2=[]} flattens to two requests, removeFromCart(S1, U1, 0) and
        // removeFromCart(S1, U2, 0).
        val requests = map.entries.map {
            it.value.map { productId ->
                remote.removeFromCart(it.key, productId, 0)
            }
        }.flatten()
        // zip succeeds only when every removal succeeds, and the first failure fails the whole
        // batch; removals that already completed on the server are not reversed here.
        val disposable = Single.zip(requests) {
            uiModel.clearAllProducts()
            uiModel
        }
            .doOnError {
                // Every unavailable row is reset, matching the flagging at the start, which was
                // not filtered by id either.
                uiModel.dataSet.flatMap { it.productList }
                    .filterIsInstance<CartHomeListUnAvailableProduct>().forEach {
                    it.inProgress = false
                }
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    observeCartItems().success(it)
                },
                {
                    this.observeCartItems().failed(it)
                    this.observeCartItems().success(uiModel)
                }
            )
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Removes one unavailable product by sending quantity 0, broadcasts a count of 0, and rebuilds
     * the model from the response with the previous carousel.
     */
    override fun updateOffer(item: CartHomeListUnAvailableProduct) {
        // Only the matching unavailable row is flagged; available rows and carousel entries are
        // left as they are.
        uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartHomeListUnAvailableProduct>().forEach {
            if (item.id == it.id && item.storeId == it.storeId)
                it.inProgress = true
        }
        observeCartItems().success(uiModel)
        val disposable = remote.removeFromCart(item.storeId, item.id, 0).doOnEachSingle {
            val analytics = AnalyticsHolder.instance
            val params = Bundle().apply {
                putString("item_id", item.id)
                putString("item_name", item.productName)
                putString("item_category", "unKnown Category")
                putString("item_variant", item.unitString)
                putString("item_brand", "unKnown Brand")
                // Unavailable rows supply productSellingPrice for the price field, where other
                // paths use productMrp.
                putDouble("price", item.productSellingPrice)
                putString("currency", "INR")
                putLong("quantity", 0L)
            }
            val data = Bundle().apply {
                putBundle("items", params)
            }
            analytics.logFirebaseEvent("remove_from_cart", data)
            analytics.logCleverTapEvent("LL_Removed_From_Cart",
                mapOf(
                    "Page" to "Cart",
                    "Product Id" to item.id,
                    "Product Name" to item.productName,
                    "Category Id" to emptyString(),
                    "Category Name" to emptyString(),
                    "Sub Category Id" to emptyString(),
                    "Sub Category Name" to emptyString(),
                    "Brand" to emptyString(),
                    "Store Info" to item.storeId,
                    "Retail Price" to item.productSellingPrice,
                    "Discount" to emptyString(),
                    "Price" to emptyString(),
                    "Currency" to "INR",
                    "Quantity" to item.unitString,
                    "Image" to item.productImage
                ))
            analytics.logCleverTapEvent("SKUs Updated to Cart",
                mapOf(
                    "Page" to "Cart",
                    "Store Name" to item.storeName,
                    "Product_Name" to item.productName,
                    "Quantity" to 0,
                    "categories" to "[]",
                    "Alteration_Type" to "Remove_Product"
                ))
            analytics.logFBEvent(
                details = mapOf(
                    "Page" to "Cart",
                    "Store_Name" to item.storeName,
                    "Product_Name" to item.productName,
                    "Quantity" to 0
                ),
                facebookEvent = FacebookEvent.ADD_TO_CART
            )
            analytics.logEvent("SKUs_Updated_to_Cart",
                mapOf(
                    "Store_Name" to item.storeName,
                    "Product_Name" to item.productName,
                    "Quantity" to 0,
                    "categories" to "[]"
                ))
        }.map {
            broadcastCartUpdated(item.id, item.storeId, 0)
            // removeUnavailableProduct runs on the previous model, which is then replaced by one
            // built from the response.
            uiModel.removeUnavailableProduct(item)
            uiModel = CartHomeUiModel(it, uiModel.combineOfferCarousel)
            fetchApplicableOffers(it)
            uiModel
        }.doOnError {
            uiModel.dataSet.flatMap { it.productList }
                .filterIsInstance<CartHomeListUnAvailableProduct>().forEach {
                    if (item.id == it.id && item.storeId == it.storeId)
                        it.inProgress = false
                }
        }.subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    observeCartItems().success(it)
                },
                {
                    this.observeCartItems().failed(it)
                    this.observeCartItems().success(uiModel)
                }
            )
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Returns the flag stored under free_delivery_animation_shown, or false when it was never
     * written; setLoading is the only writer in this class.
     */
    override fun isCartEmpty(): Boolean {
        return sharedPreferences.getBoolean("free_delivery_animation_shown", false)
    }

    /**
     * apply writes to disk in the background, but a read through the same SharedPreferences right
     * after already sees the new value.
     */
    override fun setLoading(shown: Boolean) {
        sharedPreferences.edit().putBoolean("free_delivery_animation_shown", shown).apply()
    }


    /**
     * Sends a custom product to remote.placeOrder with its quantity and the entity itself. Unlike
     * the other changes it neither broadcasts nor refreshes offers; it keeps the existing model
     * and changes it in place through applyProductChange, ignoring the response body.
     */
    override fun placeOrder(item: CartCustomProductEntity, isRemoved: Boolean) {
        uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartCustomProductEntity>().forEach {
            if (item.id == it.id && item.storeId == it.storeId)
                it.inProgress = true
        }
        observeCartItems().success(uiModel)
        val disposable = remote.placeOrder(item.storeId, item.id, item.productQuantity, item)
            .doOnEachSingle {
                val analytics = AnalyticsHolder.instance
                val params = Bundle().apply {
                    putString("item_id", item.id)
                    putString("item_name", item.productName)
                    putString("item_category", "unKnown Category")
                    putString("item_variant", item.productUnit)
                    putString("item_brand", "unKnown Brand")
                    // Price is fixed at 0.0 in this bundle, since the entity's price fields are
                    // not used on this path.
                    putDouble("price", 0.0)
                    putString("currency", "INR")
                    putLong("quantity", item.productQuantity.toLong())
                }
                val data = Bundle().apply {
                    putBundle("items", params)
                }
                analytics.logFirebaseEvent(if (isRemoved) "remove_from_cart" else "add_to_cart", data)
                // Product Id here comes from item.productId, while the bundle above and the row
                // matching use item.id.
                analytics.logCleverTapEvent(if (isRemoved) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                    mapOf(
                        "Page" to "Cart",
                        "Product Id" to item.productId,
                        "Product Name" to item.productName,
                        "Category Id" to emptyString(),
                        "Category Name" to emptyString(),
                        "Sub Category Id" to emptyString(),
                        "Sub Category Name" to emptyString(),
                        "Brand" to emptyString(),
                        "Store Info" to item.storeId,
                        "Retail Price" to emptyString(),
                        "Discount" to emptyString(),
                        "Price" to emptyString(),
                        "Currency" to "INR",
                        "Quantity" to item.productUnit,
                        "Image" to item.productImage
                    ))
            }
            .map {
                // Because the model is not rebuilt, the inProgress flag set at the start stays on
                // this row unless applyProductChange changes it.
                uiModel.applyProductChange(item)
                uiModel
            }
            .doOnError {
                uiModel.dataSet.flatMap { it.productList }.filterIsInstance<CartCustomProductEntity>().forEach {
                    if (item.id == it.id && item.storeId == it.storeId)
                        it.inProgress = false
                }
            }
            .subscribeOnBackObserveOnMainSingle(scheduler).subscribe(
                {
                    observeCartItems().success(it)
                },
                {
                    this.observeCartItems().failed(it)
                    this.observeCartItems().success(uiModel)
                }
            )
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Loads categories: it posts loading on valueOffersSubject, maps each result to a
     * HighlightedOfferUiModel and emits the list on the same subject. It does not read or change
     * uiModel, so it can run before applyCouponCode.
     */
    override fun dismissError() {
        observeCategories().postLoading()
        // An empty results list maps to an empty list and is still emitted as a success.
        val disposable = remote.fetchCategories().map { it -> it.results.map { HighlightedOfferUiModel(it) } }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                { this.observeCategories().success(it) },
                { this.observeCategories().failed(it) }
            )
        disposable.addToComposite(compositeDisposable)
    }
}
