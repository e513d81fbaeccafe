/*
 * Keeps an in-memory list of cart rows and publishes it to the view through one subject as
 * loading, success or failure results. Each product from a remote page becomes a product row
 * followed by a spacer and a divider, and all rows live in one shared list that every method
 * rewrites or appends to. setLoading replaces the list with the first page and removeItem appends
 * a further page while the envelope reports more. addItem marks one product as busy, sends its
 * count to the remote source, then stores the count and broadcasts it. Every subscription goes
 * into the supplied composite, so its owner can dispose of them.
 */
package app.cart3

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.shop.delivery.R
import app.scratchcard.model2.DividerEntity
import app.scratchcard.model2.SpaceEntity
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CartPresenter(
    private val context: Context,
    private val remote: RemoteDataSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : CartView {

    /**
     * Holds the pagination state copied from the latest page response, and removeItem reads its
     * hasNextPage flag.
     */
    private val envelope = PaginationEnvelopeBase()

    /**
     * Each posted list is a copy made with toList, so its row order stays fixed, but the row
     * objects are shared and later mutations reach them.
     */
    private val items = arrayListOf<Any>()

    /**
     * Other parts of the app registered for the cart-updated-action intent learn the product id,
     * the store id and the new count.
     */
    private fun broadcastCartUpdate(productId: String, storeId: String, count: Int) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("cart-updated-action").putExtra("product-id", productId).putExtra("store-id", storeId)
                .putExtra(
                    "product-count",
                    count
                )
        )
    }

    /**
     * A PublishSubject only delivers events emitted after a subscription, so the view must
     * subscribe before setLoading runs or it misses the results.
     */
    private val cartItems: Subject<Result<List<Any>>> = PublishSubject.create()

    override fun getCartItems(): Subject<Result<List<Any>>> = cartItems

    // Reloads the first page of products; the flag is not read.
    override fun setLoading(loading: Boolean) {
        cartItems.postLoading()
        remote.loadPage(30, 0)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .doOnEachSingle { envelope.copyFrom(it) }
            .map { list ->
                items.clear()
                // Each result yields three rows, so a page of 10 products becomes 30 list entries.
                for (cartItem in list.results) {
                    items.add(DeliveryProductUiModel(cartItem, context))
                    items.add(SpaceEntity(R.dimen.medium_margin, R.color.white))
                    items.add(DividerEntity(marginRes = R.dimen.big_margin))
                }
                items.toList()
            }
            .subscribe(
                cartItems::postSuccess,
                cartItems::postFailure
            )
            .addToComposite(compositeDisposable)
    }

    /**
     * A row matches when it has the same product id and the same first store id. The call to
     * first() throws if a product has no stores.
     */
    override fun addItem(uiModel: DeliveryProductUiModel, position: Int) {
        val pendingItems = items.map {
            if (it is DeliveryProductUiModel && it.id == uiModel.id &&
                it.storesSellingProduct.first().storeDetails.id == uiModel.storesSellingProduct.first().storeDetails.id
            ) {
                // The flag is set on the shared row object itself, so the rebuilt list holds the
                // same objects.
                it.storesSellingProduct.first().progress = true
            }
            it
        }
        items.clear()
        items.addAll(pendingItems)
        // Posted at once, so the busy state shows before the remote call returns.
        cartItems.postSuccess(items.toList())
        // Sends the count already held by uiModel, and the same count is copied onto the stored
        // row when the call succeeds.
        remote.updateCart(
            uiModel.storesSellingProduct.first().storeDetails.id,
            uiModel.storesSellingProduct.first().count,
            uiModel.storesSellingProduct.first().productID,
            position
        )
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .map {
                val updatedItems = items.map { item ->
                    if (item is DeliveryProductUiModel && item.id == uiModel.id &&
                        item.storesSellingProduct.first().storeDetails.id == uiModel.storesSellingProduct.first().storeDetails.id
                    ) {
                        item.storesSellingProduct.first().progress = false
                        item.storesSellingProduct.first().count = uiModel.storesSellingProduct.first().count
                    }
                    item
                }
                items.clear()
                items.addAll(updatedItems)
                items.toList()
            }
            .doOnEachSingle {
                // Runs after the list already holds the new count.
                broadcastCartUpdate(
                    uiModel.storesSellingProduct.first().productID,
                    uiModel.storesSellingProduct.first().storeDetails.id,
                    uiModel.storesSellingProduct.first().count
                )
            }
            .subscribe(
                cartItems::postSuccess
            ) { ex ->
                cartItems.postFailure(ex)
                // The failure is posted first, and then the list is posted again with progress
                // cleared, so the view's last event is a success showing the old count.
                val restoredItems = items.map { item ->
                    if (item is DeliveryProductUiModel && item.id == uiModel.id &&
                        item.storesSellingProduct.first().storeDetails.id == uiModel.storesSellingProduct.first().storeDetails.id
                    ) {
                        item.storesSellingProduct.first().progress = false
                    }
                    item
                }
                items.clear()
                items.addAll(restoredItems)
                cartItems.postSuccess(items.toList())
            }
            .addToComposite(compositeDisposable)
    }

    override fun removeItem(position: Int) {
        // No request is made once the last page copied in reports no next page.
        if (!envelope.hasNextPage) {
            return
        }
        // Passes position where setLoading passes 0.
        remote.loadPage(30, position)
            .doOnEachSingle { envelope.copyFrom(it) }
            .map { list ->
                for (cartItem in list.results) {
                    // Appends without clearing, so the new rows follow the existing ones.
                    items.add(DeliveryProductUiModel(cartItem, context))
                    items.add(SpaceEntity(R.dimen.medium_margin, R.color.white))
                    items.add(DividerEntity(marginRes = R.dimen.big_margin))
                }
                items.toList()
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                cartItems::postSuccess,
                cartItems::postFailure
            )
            .addToComposite(compositeDisposable)
    }
}
