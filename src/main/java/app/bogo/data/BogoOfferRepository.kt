/*
 * Holds the bottom-sheet list of BOGO offers and pushes every change to it through offersStream as
 * a success Result. setOffers fills the list once; saveSelection then marks the tapped offer as in
 * progress, emits the list, and calls the remote cart update on a background scheduler. On success
 * it broadcasts the new count locally, writes the quantity back and emits again. On failure it
 * only clears the in-progress flag, so the old quantity stays on screen. The subscription is kept
 * in the injected CompositeDisposable.
 */
package app.bogo.data

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.scratchcard.model2.SpaceEntity
import com.app.offers.R
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class BogoOfferRepository(
        private val context: Context,
        private val remote: BogoRemoteSource,
        private val scheduler: SchedulerProvider,
        private val compositeDisposable: CompositeDisposable,
) : BogoRepository {
    override val offersStream = PublishSubject.create<Result<List<Any>>>()
    
    /**
     * Shared list of offers plus an optional spacer; saveSelection mutates these same objects in
     * place.
     */
    private val items = mutableListOf<Any>()
    
    private val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    
    /**
     * Appends rather than replaces, so a second call keeps the earlier entries. With 5 offers the
     * list holds 6 items, the last being the spacer.
     */
    override fun setOffers(offerList: List<SpecialBogoOfferUiModel>) {
        items.addAll(offerList)
        if (offerList.size > 4) {
            items.add(SpaceEntity(R.dimen.massive_space))
        }
        offersStream.success(items)
    }
    
    override fun saveSelection(storeId: String, productId: String, value: Int) {
        // Set inside the map lambda below, so it can't be smart-cast and is read with ?.
        // afterwards.
        var bogoOffer: SpecialBogoOfferUiModel? = null
        // The mapped list holds the same objects, so the flag set here is also seen through
        // this.items.
        val items = this.items.map { item ->
            if (item is SpecialBogoOfferUiModel) {
                if (item.storeId == storeId && item.primaryProductId == productId) {
                    item.inProgress = true
                    bogoOffer = item
                }
            }
            item
        }
        
        // No matching store and product pair means nothing is emitted and no network call is made.
        if (bogoOffer == null) {
            return
        } else {
            offersStream.success(items)
        }
        
        val action: Int
        val quantity: Int
        // Only 3008 counts as an increase (action 4001). Any other value decreases (action 4002),
        // so quantity 2 becomes 3 or 1.
        if (value == 3008) {
            action = 4001
            quantity = (bogoOffer?.quantity ?: 0) + 1
        } else {
            action = 4002
            quantity = (bogoOffer?.quantity ?: 1) - 1
        }
        remote.updateCart(storeId, quantity, productId, action)
            .doOnEachSingle(OfferTracker(productId))
            .map {
                // Sent before the list is updated, and only on the success path.
                broadcastCartUpdate(productId, storeId, quantity) // broadcast that item quantity is updated
                
                // The returned list is not used; the call only updates quantity and clears
                // inProgress on the matching entry.
                items.map { item ->
                    if (item is SpecialBogoOfferUiModel) {
                        if (item.storeId == storeId && item.primaryProductId == productId) {
                            item.quantity = quantity
                            item.inProgress = false
                        }
                    }
                }
                items
            }
            .onErrorReturn(ResetQuantityOnError(items, storeId, productId))
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(offersStream::success, offersStream::failed)
            .addToComposite(compositeDisposable)
    }
    
    private fun broadcastCartUpdate(productId: String, storeId: String, count: Int) {
        val intent = Intent("cart-updated-action")
            .putExtra("product-id", productId)
            .putExtra("store-id", storeId)
            .putExtra("product-count", count)
        
        localBroadcastManager.sendBroadcast(intent)
    }
    
    /**
     * Analytics hook handed to doOnEachSingle. Each call logs LL_Offers with the product id as the
     * offer id.
     */
    private class OfferTracker(private val productId: String) : (Unit) -> Unit {
        override fun invoke(it: Unit) {
            val params = mapOf(
                "Page" to "Bogo_offer_BottomSheet",
                "Offer Id" to productId,
                "Category" to "Bogo Offer",
            )
            AnalyticsHolder.instance.logCleverTapEvent("LL_Offers", params)
        }
        
    }
    
    /**
     * Turns a failed update into the list, so subscribers get a success with the matching entry's
     * spinner cleared and its quantity unchanged.
     */
    private class ResetQuantityOnError(private val items: List<Any>, private val storeId: String, private val productId: String) : Function<Throwable, List<Any>> {
        override fun apply(it: Throwable): List<Any> {
            val items = this.items.map { item ->
                if (item is SpecialBogoOfferUiModel) {
                    if (item.storeId == storeId && item.primaryProductId == productId) {
                        item.inProgress = false
                    }
                }
                item
            }
            return items
        }
    }
}
