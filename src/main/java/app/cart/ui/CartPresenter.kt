/*
 * Builds a paged list of previously ordered stores as display rows, and keeps product rows in step
 * with cart broadcasts. start clears all state and loads page 1, while dispose appends the page
 * named by the stored cursor; both rebuild items and publish them through resultSubject. On error
 * a failure is posted, then the existing rows are posted again if there are any. reload and
 * refresh register and unregister the cart receiver. stop pipes the local cart stream into
 * cartCountSubject.
 */
package app.cart.ui

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.symelor.homedelivery.R
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.CursorPaginationEnvelopeBase
import app.scratchcard.model2.SpaceEntity
import app.scratchcard.model2.TitleEntity
import app.midenex.model.ProductUiModel
import app.midenex.model.StoreUiModel
import app.store.uimodel.StoreListUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.store.model3.StoreSearchNetworkModel

class CartPresenter(
    private val context: Context,
    private val remote: PreviouslyOrderedRemoteDataSource,
    private val local: PreviouslyOrderedLocalDataSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : PreviouslyOrderedRepository {
    /**
     * A PublishSubject keeps no last value, so an observer that subscribes after a post misses it.
     */
    private val resultSubject: io.reactivex.subjects.Subject<Result<List<Any>>> by lazy {
        io.reactivex.subjects.PublishSubject.create()
    }
    private val cartCountSubject: io.reactivex.subjects.Subject<CartUpdateModel> by lazy {
        io.reactivex.subjects.PublishSubject.create()
    }
    /**
     * Holds the cursor for the next page; an empty hasNextPage means there are no more pages.
     */
    private val paginationFlags = CursorPaginationEnvelopeBase()
    /**
     * Observers receive this same mutable list, which is cleared and refilled by buildDisplayItems
     * and changed in place by cartReceiver.
     */
    private val items = arrayListOf<Any>()
    /**
     * Each load swaps in a new list rather than changing the old one, so earlier references stay
     * unchanged.
     */
    private var products = arrayListOf<StoreSearchNetworkModel>()

    private val broadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(context)
    }

    // Applies a cart change to the matching product rows and refreshes the store rows' "add all" state
    private val cartReceiver: CartUpdateReceiver by lazy {
        // The third argument is the new quantity written to each matching product row.
        CartUpdateReceiver { productID, storeId, i ->
            items.filterIsInstance(ProductUiModel::class.java)
                .filter {
                    it.shopId == storeId && it.productId == productID
                }
                .forEach {
                    it.progress = false
                    it.quantity = i
                }
            items.filterIsInstance(StoreUiModel::class.java)
                .filter {
                    it.storeId == storeId
                }
                .forEach {
                    // True when any product of the store has quantity below 1 and is not in
                    // progress. For example, quantities 0 and 2 with no progress give true, while
                    // 1 and 2 give false.
                    it.addAllVisible = items.filterIsInstance(ProductUiModel::class.java)
                        .filter {
                            it.shopId == storeId
                        }
                        .any {
                            it.quantity < 1 && it.progress.not()
                        }
                }
            resultSubject.postSuccess(items)
        }
    }

    override fun start() {
        paginationFlags.reset()
        items.clear()
        products.clear()
        resultSubject.postLoading()
        remote.getPreviouslyOrderedStores(page = 1)
            .doOnEachSingle {
                // This hook is chained before the scheduler switch, and the one that rebuilds rows
                // comes after it.
                paginationFlags.copyFrom(it)
            }
            .subscribeOnBackObserveOnMainSingle(scheduler = scheduler)
            .doOnEachSingle {
                // Replaces the whole product list, because this is page 1.
                products = ArrayList(it.results)
                buildDisplayItems()
            }
            .subscribe(
                {
                    resultSubject.postSuccess(items)
                },
                {
                    resultSubject.postFailure(it)
                    // Re-posting keeps the rows on screen after a failure has been reported.
                    if (items.isNotEmpty())
                        resultSubject.postSuccess(items)
                })
            .addToComposite(compositeDisposable)
    }

    override fun stop() {
        // Each call adds a separate subscription to the composite.
        local.observeCart()
            .subscribe(cartCountSubject::onNext)
            .addToComposite(compositeDisposable)
    }

    override fun dispose() {
        // No further page to load
        if (items.isNotEmpty() && paginationFlags.hasNextPage.isEmpty())
            return

        remote.getStoresByUrl("https://delivery-backend.example${paginationFlags.hasNextPage}")
            .doOnEachSingle {
                paginationFlags.copyFrom(it)
            }
            .subscribeOnBackObserveOnMainSingle(scheduler = scheduler)
            .doOnEachSingle {
                // Copies the list, then appends the new page, so the previous list object is left
                // untouched.
                products = ArrayList(products).apply {
                    addAll(it.results)
                }
                buildDisplayItems()
            }
            .subscribe({
                resultSubject.postSuccess(items)
            }, {
                resultSubject.postFailure(it)
                if (items.isNotEmpty())
                    resultSubject.postSuccess(items)
            })
            .addToComposite(compositeDisposable)
    }

    /**
     * Every rebuild starts with a spacer row. No products gives the spacer plus a "no result"
     * title; three stores give the spacer plus three store rows.
     */
    private fun buildDisplayItems() {
        items.clear()
        if (products.isEmpty()) {
            items.add(SpaceEntity(height = R.dimen.small_margin, backgroundColor = R.color.grey_bg))
            items.add(TitleEntity(titleTextString = context.getString(R.string.no_result_found)))
        } else {
            items.add(SpaceEntity(height = R.dimen.small_margin, backgroundColor = R.color.grey_bg))
            for (store in products) {
                items.add(
                    StoreListUiModel(
                        store,
                        false
                    )
                )
            }
        }
    }

    override fun refresh() {
        // Cart updates stop reaching the rows until reload registers the receiver again.
        broadcastManager.unregisterReceiver(cartReceiver)
    }

    override fun reload() {
        // The receiver only gets broadcasts with the "cart-updated-action" action.
        broadcastManager.registerReceiver(cartReceiver, IntentFilter("cart-updated-action"))
    }

    /**
     * Returns the subject itself, so callers can also push values into it.
     */
    override fun observeCart(): io.reactivex.subjects.Subject<CartUpdateModel> = cartCountSubject

    override fun observeState(): io.reactivex.subjects.Subject<Result<List<Any>>> {
        return resultSubject
    }
}
