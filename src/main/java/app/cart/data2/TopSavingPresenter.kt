/*
 * Loads the stores that sell one product and handles add and remove taps for those stores,
 * publishing each state as a loading, success or failure Result on cartStream. saveSelection
 * fetches the product, rebuilds the shared items list from its stores and emits it.
 * saveDeliveryAddress changes that same list twice: once before the remote cart save, to show
 * progress, and again after the save, to set counts. It also broadcasts the change locally and
 * logs analytics. saveSelection must fill items first, because saveDeliveryAddress calls first on
 * the list, which throws when no row matches. Every subscription goes into the injected
 * CompositeDisposable.
 */
package app.cart.data2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsHolder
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.symelor.data.productlist.DeliveryProductUiModel
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class TopSavingPresenter(
    private val context: Context,
    private val localStore: CheckoutReadiness,
    private val remoteStore: CartService,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : CartSession {

    private val localBroadcastManager: LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)
    private val items: MutableList<Any> = mutableListOf()
    /**
     * A PublishSubject delivers only to observers already subscribed when it emits, so a late
     * subscriber misses earlier results.
     */
    private val itemsSubject: Subject<Result<List<Any>>> = PublishSubject.create()

    override val cartStream: Subject<Result<List<Any>>>
        get() = itemsSubject

    /**
     * Read once at construction, so a later change in localStore readiness never reaches
     * isAddressSelected.
     */
    private val enabled = localStore.isReady()
    override fun isAddressSelected(): Boolean {
        return enabled
    }

    override fun saveSelection(productId: String, storeId: String) {
        cartStream.postLoading()
        // Passed to doOnEachSingle after the switch to the main scheduler, so items is already
        // replaced when the success below emits it.
        val replaceItemsAndLog: (DeliveryProductUiModel) -> Unit =
            {
                replaceItems(it)
                AnalyticsHolder.instance.logCleverTapEvent(
                    "LL_Offers", mapOf(
                        "Page" to "Top_Saving_Product_BottomSheet",
                        "Offer Id" to it.id,
                        "Category" to "Top Saving Offer"
                    )
                )
            }
        remoteStore.fetchProduct(productId, storeId)
            .map { DeliveryProductUiModel(it, context) }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .doOnEachSingle(replaceItemsAndLog)
            .subscribe({
                cartStream.success(items)
            }, {
                cartStream.failed(it)
            }).addToComposite(compositeDisposable)
    }

    private fun replaceItems(productUiModel: DeliveryProductUiModel) {
        items.clear()
        items.addAll(productUiModel.storesSellingProduct)
        // trailing spacer once the list gets long
        if (items.size > 5) {
            items.add(SpaceEntity(R.dimen.medium_big_icon_size, R.color.white))
        }
    }


    /**
     * Other screens receive the product id, the store display name and the new count through this
     * local broadcast.
     */
    private fun sendCartUpdate(productId: String, storeId: String, count: Int) {
        localBroadcastManager.sendBroadcast(
            Intent("cart-updated-action")
                .putExtra("product-id", productId)
                .putExtra("store-id", storeId)
                .putExtra("product-count", count)
        )
    }

    override fun saveDeliveryAddress(item: DeliveryStoreUiModel, action: Int) {

        //update local for instant action
        val list = items.filterIsInstance<DeliveryStoreUiModel>()

        // Among rows of the same product, only the tapped store shows its controls and a progress
        // state, and the others hide theirs.
        list.filter {
            it.retailerProductId == item.retailerProductId
        }.forEach {
            if (it.storeDetails.displayName == item.storeDetails.displayName) {
                it.controlVisible = true
                it.progress = true
            } else {
                it.controlVisible = false
                it.progress = false
            }
        }

        // first throws NoSuchElementException when no row matches both the product id and the
        // store name.
        val updatedItem =
            list.first { it.retailerProductId == item.retailerProductId && it.storeDetails.displayName == item.storeDetails.displayName }
        // 202 removes one unit, any other action adds one
        val newCount = if (action == 202) {
            updatedItem.count - 1
        } else {
            updatedItem.count + 1
        }
        // Emits the in-progress state before the network call, so the change shows at once.
        cartStream.success(items)

        // Built as a lambda and run from doOnEachSingle on the save result. Firebase receives
        // newCount as the quantity, while CleverTap receives unitString.
        val logCartChange = {
            val analytics = AnalyticsHolder.instance
            analytics.logFirebaseEvent(
                if (action == 202) "remove_from_cart" else "add_to_cart",
                Bundle().apply {
                    putBundle("items", Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, item.retailerProductId)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, item.productName)
                        putString(
                            FirebaseAnalytics.Param.ITEM_CATEGORY,
                            "unKnown Category"
                        )
                        putString(FirebaseAnalytics.Param.ITEM_VARIANT, item.unitString)
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                        putDouble(FirebaseAnalytics.Param.PRICE, item.sellingPrice)
                        putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                        putLong(FirebaseAnalytics.Param.QUANTITY, newCount.toLong())
                    })
                })

            analytics.logCleverTapEvent(
                if (action == 202) "LL_Removed_From_Cart" else "LL_Added_To_Cart",
                mapOf(
                    "Page" to "Store_TopSaving",
                    "Product Id" to item.retailerProductId,
                    "Product Name" to item.productName,
                    "Category Id" to emptyString(),
                    "Category Name" to emptyString(),
                    "Sub Category Id" to emptyString(),
                    "Sub Category Name" to emptyString(),
                    "Brand" to emptyString(),
                    "Store Info" to item.storeDetails.displayName,
                    "Retail Price" to item.sellingPrice,
                    "Discount" to item.displayTag,
                    "Price" to item.mrp,
                    "Currency" to "INR",
                    "Quantity" to item.unitString,
                    "Image" to item.productImage
                )
            )
        }
        // 201 adds a single unit: a product already in the cart is set to its new count (202)
        val single = remoteStore.saveCartItem(
            item.storeDetails.displayName,
            item.retailerProductId,
            newCount,
            if (updatedItem.count > 0) 202 else action
        ).doOnEachSingle { logCartChange() }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .map {
                // Runs only after a successful save. The tapped store gets newCount and every
                // other store row of the product is reset to 0, so the list shows the product in
                // one store at a time.
                sendCartUpdate(item.retailerProductId, item.storeDetails.displayName, newCount)
                //update local for instant action
                items.filterIsInstance<DeliveryStoreUiModel>().filter {
                    it.retailerProductId == item.retailerProductId
                }.forEach {
                    it.progress = false
                    it.controlVisible = true
                    it.count =
                        if (it.storeDetails.displayName == item.storeDetails.displayName) newCount else 0
                }
                items
            }
            .map { it.toList() }
            .onErrorReturn {
                // On failure the controls come back but the counts stay unchanged. The failure is
                // posted here, and then items is returned, so the subscriber below also posts
                // success: observers see failed followed by success with the old counts.
                items.filterIsInstance<DeliveryStoreUiModel>()
                    .filter {
                        it.retailerProductId == item.retailerProductId
                    }.forEach {
                        it.progress = false
                        it.controlVisible = true
                    }
                cartStream.failed(it)
                items
            }
        single.subscribe({
            cartStream.success(it)
        }, {
            // Because onErrorReturn replaces save errors, this branch runs only if the recovery
            // lambda itself throws.
            cartStream.failed(it)
        }).addToComposite(compositeDisposable)
    }

}
