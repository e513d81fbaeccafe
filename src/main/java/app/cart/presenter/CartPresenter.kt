/*
 * Keeps a flat, mixed list of repeat-order rows in cachedItems and publishes it to observers
 * through ordersSubject as Result values. The rows are an optional title, spacers, one header per
 * store, and that store's products. The load methods fill the list from paged fetches of 50. The
 * add and update methods first mark rows as pending and republish, then call the remote source,
 * patch the same cached objects and republish again. A local broadcast receiver patches rows when
 * quantities change elsewhere, and all subscriptions go into the shared compositeDisposable.
 */
package app.cart.presenter

import analytics.AnalyticsHolder
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.R
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.repeatorder.RepeatOrderStoreUiModel
import app.repeatorder.RepeatOrderTitleStoreUiModel
import app.repeatorder.RepeatOrderUiModel
import app.scratchcard.model2.SpaceEntity
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Single

class CartPresenter(
  private val context: Context,
  private val remote: HomeDeliveryRemoteSource,
  private val local: HomeDeliveryLocalSource,
  private val scheduler: SchedulerProvider,
  private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : HomeDeliveryRepository {

  /**
   * PublishSubject replays nothing, so a view must subscribe through observeOrders before a load
   * or update emits, or it misses that list.
   */
  private val ordersSubject: io.reactivex.subjects.Subject<Result<List<Any>>> by lazy { io.reactivex.subjects.PublishSubject.create<Result<List<Any>>>() }
  /**
   * Fed only by observeCartSummaryUpdates, and like ordersSubject it keeps no last value for late
   * subscribers.
   */
  private val cartCountSubject: io.reactivex.subjects.Subject<CartUpdateModel> by lazy { io.reactivex.subjects.PublishSubject.create<CartUpdateModel>() }
  private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(context) }
  /**
   * Runs for each received update carrying a product, a store and a quantity. It settles the
   * matching product rows, recomputes that store's header from the whole cache and republishes.
   * Example: store S has rows at quantities 0, 0 and 2, none pending; an update sets the first to
   * 1, leaving one row at 0, so showAddAll stays true and progress is false.
   */
  private val cartUpdateReceiver: CartUpdateReceiver by lazy {
    CartUpdateReceiver { productId, storeId, quantity ->
      cachedItems.filterIsInstance<RepeatOrderUiModel>()
          .filter { it.storeId == storeId && it.productId == productId }
          .forEach {
            it.inProgress = false
            it.quantity = quantity
          }

      cachedItems.filterIsInstance<RepeatOrderStoreUiModel>()
          .filter { it.storeId == storeId }
          .forEach {
            // Only rows that are still empty and have no request pending count as addable, so a
            // row being added does not keep the add-all option visible.
            val cancellableCount =
                cachedItems.filterIsInstance<RepeatOrderUiModel>()
                    .filter { it.storeId == storeId && it.quantity < 1 && !it.inProgress }
                    .count()
            it.showAddAll = cancellableCount > 0

            // Only products of storeId count, so a pending request in another store does not
            // keep this header's progress on.
            it.progress = cachedItems.filterIsInstance<RepeatOrderUiModel>().any { it.storeId == storeId && it.inProgress }
          }

      ordersSubject.postSuccess(cachedItems)
    }
  }
  /**
   * Each store block is a spacer, a header, its products and a closing spacer.
   * loadMoreOrderedProducts derives its page offset from the number of product rows held here.
   */
  private val cachedItems = arrayListOf<Any>()

  /**
   * The subscription lives in compositeDisposable, so forwarding stops when that composite is
   * cleared. Calling this twice forwards each summary twice.
   */
  override fun observeCartSummaryUpdates() {
    val summarySubscription =
        local.observeCartSummary()
            .subscribe { cartCountSubject.onNext(it) }
    summarySubscription.addToComposite(compositeDisposable)
  }

  /**
   * Pair each call with unregisterCartUpdateReceiver. The lazy receiver is created on first use,
   * and that same instance is unregistered later.
   */
  override fun registerCartUpdateReceiver() {
    localBroadcastManager.registerReceiver(cartUpdateReceiver, IntentFilter("cart-updated-action"))
  }

  /**
   * Adds one unit of every product in the store whose quantity is below 1. Rows and the header are
   * flagged and posted before any request starts, so the view shows progress at once.
   */
  override fun addStoreProductsToCart(storeId: String) {
    cachedItems.filterIsInstance<RepeatOrderUiModel>()
        .filter { it.storeId == storeId && it.quantity < 1 }
        .forEach { it.inProgress = true }

    cachedItems.filterIsInstance<RepeatOrderStoreUiModel>()
        .filter { it.storeId == storeId }
        .forEach {
          it.showAddAll = false
          it.progress = true
        }

    ordersSubject.postSuccess(cachedItems)

    // This filter runs after the marking above, but quantities are still below 1, so it selects
    // exactly the rows just marked pending.
    val singles = cachedItems.filterIsInstance<RepeatOrderUiModel>()
        .filter { it.storeId == storeId && it.quantity < 1 }
        .map {
          remote.addOrUpdateCartItem(storeId, it.productId, 1, isUpdate = false)
              .doOnEachSingle { _ ->
                cachedItems.filterIsInstance<RepeatOrderUiModel>()
                    .filter { product -> product.storeId == storeId && product.productId == it.productId }
                    .forEach { product ->
                      product.inProgress = false
                      product.quantity = 1
                    }

                // Each product's own success sets its row to 1 and sends a cart update, even while
                // other requests of the same store are still running.
                CartUpdateReceiver.sendUpdate(context, it.productId, storeId, 1)
              }
        }

    // The zip fails on the first failing request and disposes the rest. Rows already set to 1 keep
    // that value, and every row of the store loses its pending flag.
    val subscription = Single.zip(singles) { _ -> }
        .doOnError { _ ->
          cachedItems.filterIsInstance<RepeatOrderUiModel>()
              .filter { it.storeId == storeId }
              .forEach { it.inProgress = false }

          // Example: three empty products, two added before the third failed, leaves one row below
          // 1, so showAddAll returns to true.
          cachedItems.filterIsInstance<RepeatOrderStoreUiModel>()
              .filter { it.storeId == storeId }
              .forEach {
                val cancellableCount =
                    cachedItems.filterIsInstance<RepeatOrderUiModel>()
                        .filter { it.storeId == storeId && it.quantity < 1 }
                        .count()
                it.showAddAll = cancellableCount > 0

                // Unlike the receiver, this checks pending rows of every store, so a request
                // running in another store keeps this header's progress on.
                it.progress = cachedItems.filterIsInstance<RepeatOrderUiModel>().any { it.inProgress }
              }
        }
        .subscribeOnBackObserveOnMainSingle(scheduler)
        .subscribe(
            {
              ordersSubject.postSuccess(cachedItems)
            },
            {
              // The failure is posted first and the settled list second, so the view can show the
              // error and still redraw the rows.
              ordersSubject.postFailure(it)
              ordersSubject.postSuccess(cachedItems)
            }
        )

    subscription.addToComposite(compositeDisposable)
  }

  /**
   * item.quantity is the target quantity, and isRemove is passed as the fourth argument of
   * addOrUpdateCartItem. With quantity 3, the remote call, the sent update and the cached row all
   * use 3.
   */
  override fun updateOrder(item: RepeatOrderUiModel, isRemove: Boolean) {
    cachedItems.filterIsInstance<RepeatOrderUiModel>()
        .filter { it.productId == item.productId && it.storeId == item.storeId }
        .forEach { it.inProgress = true }

    ordersSubject.postSuccess(cachedItems)

    // Order of side effects after the remote call: analytics events, then the cart update
    // broadcast, then the cache patch in map.
    val cartItemUpdate =
        remote.addOrUpdateCartItem(item.storeId, item.productId, item.quantity, isRemove)
            .doOnEachSingle {

              val analytics = AnalyticsHolder.instance

              // The item bundle is nested under "items" in the outer bundle. Category and brand
              // are fixed placeholder strings, and price is sellingPrice as a Double.
              val firebaseBundle = Bundle().apply {
                putString("item_id", item.productId)
                putString("item_name", item.productName)
                putString("item_category", "unKnown Category")
                putString("item_variant", item.unitString)
                putString("item_brand", "unKnown Brand")
                putDouble("price", item.sellingPrice.toDouble())
                putString("currency", "INR")
                putLong("quantity", item.quantity.toLong())
              }

              val bundle = Bundle().apply {
                putBundle("items", firebaseBundle)
              }

              analytics.logFirebaseEvent(
                  if (isRemove) "remove_from_cart" else "add_to_cart",
                  bundle
              )

              // The category, sub-category and brand fields are empty strings. "Quantity" carries
              // unitString, not the count.
              val clevertapProperties = mapOf(
                  "Page" to "Previously_Ordered_Product",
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
                  "Quantity" to item.unitString,
                  "Image" to item.productImageUrl
              )
              analytics.logCleverTapEvent(if (isRemove) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                  clevertapProperties)

            }
            .doOnEachSingle { _ ->
              CartUpdateReceiver.sendUpdate(context, item.productId, item.storeId, item.quantity)
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .map { _ ->
              cachedItems.filterIsInstance<RepeatOrderUiModel>()
                  .filter { product -> product.productId == item.productId && product.storeId == item.storeId }
                  .forEach { product ->
                    product.inProgress = false
                    // The cached list itself is what gets wrapped in Result.success and emitted.
                    product.quantity = item.quantity
                  }

              cachedItems
            }
            .map { Result.success(it) }
            .doOnError { _ ->
              cachedItems.filterIsInstance<RepeatOrderUiModel>()
                  .filter { product -> product.productId == item.productId && product.storeId == item.storeId }
                  .forEach { product ->
                    product.inProgress = false
                  }
            }

    // Success goes straight to onNext. Failure posts the error, then the list whose row lost its
    // pending flag in doOnError.
    val subscription = cartItemUpdate
        .subscribe(
            {
              ordersSubject.onNext(it)
            },
            {
              ordersSubject.postFailure(it)
              ordersSubject.postSuccess(cachedItems)
            }
        )

    subscription.addToComposite(compositeDisposable)
  }

  /**
   * After this, rows change only through this presenter's own calls.
   */
  override fun unregisterCartUpdateReceiver() {
    localBroadcastManager.unregisterReceiver(cartUpdateReceiver)
  }

  /**
   * Replaces the cache with the first page (offset 0, up to 50 products) for storeId. The clear
   * runs inside map, so a failed fetch keeps the old rows and emits Result.failure instead.
   * Example: with a non-empty title and two stores of 3 and 2 products, the list holds 1 + 6 + 5 =
   * 12 entries.
   */
  override fun loadOrderedProducts(storeId: String, repeatOrderStore: RepeatOrderTitleStoreUiModel) {
    ordersSubject.postLoading()

    val orderPage =
        remote.fetchOrderPage(storeId, 50, 0)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .map { response ->
              cachedItems.clear()

              if (response.results.isNotEmpty() && repeatOrderStore.storeName.isNotEmpty()) {
                // The title goes once before the first store block, and only when its storeName
                // is non-empty. An empty results list adds nothing.
                cachedItems.add(repeatOrderStore)
              }

              response.results
                  .forEach { result ->
                    cachedItems.add(SpaceEntity())

                    // The header gets store id, display name, product count, false, and a flag
                    // that is true if any product has cartQuantity below 1. A null store makes !!
                    // throw, and onErrorReturn turns that into Result.failure.
                    cachedItems.add(RepeatOrderStoreUiModel(result.store!!.id.orEmpty(), result.store.displayName.orEmpty(),
                        result.products.orEmpty().size, false,
                        result.products.orEmpty().any { it.cartQuantity < 1 }))

                    result.products.orEmpty().forEach {
                      cachedItems.add(RepeatOrderUiModel(result.store.id.orEmpty(), result.store.displayName.orEmpty(), it))
                    }

                    // The closing spacer of first-page blocks uses big_margin on white.
                    cachedItems.add(SpaceEntity(R.dimen.big_margin, R.color.white))
                  }

              cachedItems
            }
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }

    // onErrorReturn already turns fetch and mapping errors into Result.failure values, so these
    // reach observers through onNext.
    val disposable =
        orderPage
            .subscribe(
                { ordersSubject.onNext(it) },
                { ordersSubject.onError(it) }
            )
    disposable.addToComposite(compositeDisposable)
  }

  override fun loadMoreOrderedProducts(storeId: String) {
    // The next page starts after the products already loaded
    val storeItems = cachedItems.filterIsInstance<RepeatOrderUiModel>().count()
    // With 50 products cached, this asks for 50 more from offset 50.
    // New blocks are appended without clearing and carry no title entry.
    val orderPage =
        remote.fetchOrderPage(storeId, 50, storeItems.toLong())
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .map {
              // map is used only for its appends. Blocks match the first page except for the
              // closing spacer. No loading state is posted first, and a failed page leaves the
              // cache unchanged.
              it.results
                  .map { result ->
                    cachedItems.add(SpaceEntity())

                    cachedItems.add(RepeatOrderStoreUiModel(result.store!!.id.orEmpty(), result.store.displayName.orEmpty(),
                        result.products.orEmpty().size, false,
                        result.products.orEmpty().any { it.cartQuantity < 1 }))

                    result.products.orEmpty().forEach {
                      cachedItems.add(RepeatOrderUiModel(result.store.id.orEmpty(), result.store.displayName.orEmpty(), it))
                    }

                    cachedItems.add(SpaceEntity(R.dimen.medium_margin, R.color.grey_bg))
                  }

              cachedItems
            }
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }

    val disposable =
        orderPage
            .subscribe(
                { ordersSubject.onNext(it) },
                { ordersSubject.onError(it) }
            )
    disposable.addToComposite(compositeDisposable)
  }

  /**
   * Returns the subject itself, so holders can also push values into it.
   */
  override fun observeCartSummary(): io.reactivex.subjects.Subject<CartUpdateModel> {
    return cartCountSubject
  }

  /**
   * Same subject that every load and update posts to, not a read-only view.
   */
  override fun observeOrders(): io.reactivex.subjects.Subject<Result<List<Any>>> = ordersSubject
}
