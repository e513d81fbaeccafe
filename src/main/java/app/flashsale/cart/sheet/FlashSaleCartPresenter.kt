/*
 * Backs a flash-sale bottom sheet whose rows are the stores selling one product. removeItem loads
 * that product's stores from the remote source into a shared in-memory list, and
 * updateItemQuantity changes one store's count through the remote cart call. Both publish the
 * list, or an error, through one PublishSubject that callers get from observeCartItems, so they
 * must subscribe before starting a load. Each quantity change also logs analytics events and sends
 * a local broadcast with the new count, and every subscription is added to the supplied
 * CompositeDisposable.
 */
package app.flashsale.cart.sheet

import analytics.AnalyticsHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.resources3.R
import app.scratchcard.model2.SpaceEntity
import com.symelor.data.productlist.DeliveryProductUiModel
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class FlashSaleCartPresenter(
        private val context: Context,
        private val local: LocalDataSource,
        private val remote: RemoteDataSource,
        private val schedulerProvider: SchedulerProvider,
        private val compositeDisposable: CompositeDisposable
) : CartRepository {

    private val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    /**
     * Shared mutable rows: store rows plus an optional trailing SpaceEntity. applyProducts
     * replaces them, and updateItemQuantity's callbacks change them in place.
     */
    private val items: MutableList<Any> = ArrayList()
    /**
     * A PublishSubject replays nothing, so only current subscribers see each loading, success or
     * failure result.
     */
    private val itemsSubject: Subject<Result<List<Any>>> = PublishSubject.create()
    /**
     * Read once at construction from local.hasMemberAndAddress(); it does not follow later cart
     * changes.
     */
    override val isCartEmpty: Boolean = local.hasMemberAndAddress()

    /**
     * Receivers registered with the same LocalBroadcastManager for "cart-updated-action" get the
     * product ID, store ID and new count, and the broadcast stays inside the app process.
     */
    private fun broadcastCartUpdate(productId: String, storeId: String, count: Int) {
        val intent = Intent("cart-updated-action")
                .putExtra("product-id", productId)
                .putExtra("store-id", storeId)
                .putExtra("product-count", count)
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Replaces the rows rather than merging them. For example, 6 stores give 7 items with the
     * spacer, while 5 stores give 5 items and no spacer.
     */
    private fun applyProducts(product: DeliveryProductUiModel) {
        items.clear()
        items.addAll(product.storesSellingProduct)
        // longer lists get a trailing spacer
        if (items.size > 5) {
            items += SpaceEntity(height = R.dimen.medium_big_icon_size, backgroundColor = R.color.white)
        }
    }

    override fun updateItemQuantity(item: DeliveryStoreUiModel, quantity: Int) {
        val deliveryStores = items.filterIsInstance<DeliveryStoreUiModel>()

        val storesWithCustomerCount = deliveryStores.filter { it.productID == item.productID }

        // map is used only for its side effect: every store row for this product is flagged as in
        // progress, not just the tapped one.
        storesWithCustomerCount.map { it.progress = true }

        // Throws if no row has this product ID. The base count is read from the tapped store's
        // row.
        deliveryStores.first { it.productID == item.productID }.apply {
            // 102 marks a removal, any other value adds one unit
            val newCount = if (quantity == 102) {
                // For example, item.count 3 with quantity 102 gives 2, and any other quantity
                // gives 4. The raw quantity is still passed to the remote call below.
                item.count - 1
            } else {
                item.count + 1
            }

            // Emits the live list at once, so the progress flags show before the request finishes.
            itemsSubject.success(items)
            val disposable = remote.addItemToCart(item.storeDetails.id, item.productID, newCount, quantity)
                    .doOnEachSingle {
                        // Logs one Firebase event and two CleverTap events. The event names switch
                        // on the same 102 check as newCount, and the category, brand and currency
                        // fields are fixed or empty strings.
                        val analyticsService = AnalyticsHolder.instance
                        val itemBundle = Bundle()
                        itemBundle.putString("item_id", item.productID)
                        itemBundle.putString("item_name", item.productName)
                        itemBundle.putString("item_category", "unKnown Category")
                        itemBundle.putString("item_variant", item.unitString)
                        itemBundle.putString("item_brand", "unKnown Brand")
                        itemBundle.putDouble("price", item.sellingPrice)
                        itemBundle.putString("currency", "INR")
                        itemBundle.putLong("quantity", newCount.toLong())
                        val params = Bundle()
                        params.putBundle("items", itemBundle)
                        analyticsService.logFirebaseEvent(if (quantity == 102) "remove_from_cart" else "add_to_cart", params)
                        analyticsService.logCleverTapEvent(
                                if (quantity == 102) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                                mapOf(
                                        "Page" to "Exclusive_Offer_BottomSheet",
                                        "Product Id" to item.productID,
                                        "Product Name" to item.productName,
                                        "Category Id" to emptyString(),
                                        "Category Name" to emptyString(),
                                        "Sub Category Id" to emptyString(),
                                        "Sub Category Name" to emptyString(),
                                        "Brand" to emptyString(),
                                        "Store Info" to item.storeDetails.id,
                                        "Retail Price" to item.sellingPrice,
                                        "Discount" to item.displayTag,
                                        "Price" to item.mrp,
                                        "Currency" to "INR",
                                        "Quantity" to item.unitString,
                                        "Image" to item.productImage
                                )
                        )
                        analyticsService.logCleverTapEvent(
                                if (quantity == 102) "Removed from cart" else "Added to cart",
                                mapOf(
                                        "Page" to "Exclusive_Offer_BottomSheet",
                                        "Store id" to item.storeDetails.id,
                                        "Store Name" to item.storeDetails.displayName,
                                        "Product_id" to item.productID,
                                        "Product_Name" to item.productName,
                                        "Product_Type" to "Flash Sale Product",
                                        "Previous Quantity" to item.count,
                                        "Updated Quantity" to newCount
                                )
                        )
                    }
                    .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                    .map {
                        // Runs only on the success path, so listeners hear of the new count only
                        // after the remote call returns.
                        broadcastCartUpdate(item.productID, item.storeDetails.id, newCount)
                        val products = items.filterIsInstance<DeliveryStoreUiModel>()
                        products.filter { it.productID == item.productID }
                                .map {
                                    it.progress = false
                                    // Only the tapped store keeps a count, and other stores
                                    // selling the same product are reset to 0. For example, with A
                                    // at 2 and B at 1, adding from A gives A 3 and B 0.
                                    if (it.storeDetails.id == item.storeDetails.id) {
                                        it.count = newCount
                                    } else {
                                        it.count = 0
                                    }
                                    it
                                }
                        // Returns the same mutable list; the next map copies it with toList, so
                        // subscribers get a snapshot.
                        items
                    }
                    .map { it.toList() }
                    .onErrorReturn { ex ->
                        val currentProducts = items.filterIsInstance<DeliveryStoreUiModel>()
                        currentProducts.filter { it.productID == item.productID }
                                .map { it.progress = false }
                        // Reports the error first. The list returned below then reaches the
                        // success handler, so the sheet also gets the rows with progress cleared
                        // and counts unchanged.
                        itemsSubject.failed(ex)
                        items
                    }
                    .subscribe(itemsSubject::success, itemsSubject::failed)

            disposable.addToComposite(compositeDisposable)
        }
    }

    /**
     * Returns the same subject on every call.
     */
    override fun observeCartItems(): Subject<Result<List<Any>>> = itemsSubject

    /**
     * Loads rather than removes: it fetches the delivery estimate for productId, turns it into
     * store rows and replaces the list. Observers see loading first, then success with the new
     * rows or failure.
     */
    override fun removeItem(productId: String) {
        itemsSubject.postLoading()
        val disposable = remote.fetchDeliveryEstimate(productId)
                .map { DeliveryProductUiModel(it, context = context) }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .doOnEachSingle {
                    // applyProducts runs before the success emission in subscribe, so the emitted
                    // list already holds the new rows.
                    applyProducts(it)
                    AnalyticsHolder.instance.logCleverTapEvent(
                            "LL_Offers",
                            mapOf(
                                    "Page" to "Exclusive_Offer_BottomSheet",
                                    "Offer Id" to it.id,
                                    "Category" to "Flash Sale Product"
                            )
                    )
                }
                .subscribe(
                        {
                            itemsSubject.success(items)
                        }, { error ->
                    itemsSubject.failed(error)
                }
                )
        disposable.addToComposite(compositeDisposable)
    }
}
