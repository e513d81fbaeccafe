package app.cart.remote

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.loading as postLoading
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMain
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatCallbackStatus
import com.symelor.data.cart.CartUpdateReceiver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class OfferCartPresenter constructor(
        private val context: Context,
        private val sharedPreferences: SharedPreferences,
        private val local: OffersLocalDataSource,
        private val remote: OffersRemoteDataSource,
        private val scheduler: SchedulerProvider,
        private val compositeDisposable: CompositeDisposable
) : OffersRepository {
    /**
     * Pagination state follows the last fetched envelope. It is reset only when loadOffers is
     * called with clear.
     */
    private val paging = PaginationEnvelopeBase()
    private val items = mutableListOf<TopSavingProductUiModel>()
    /**
     * These are PublishSubjects, so a subscriber gets only values emitted after it subscribes.
     */
    private val unreadCountSubject: Subject<Int> = PublishSubject.create()
    private val offersSubject: Subject<Result<List<TopSavingProductUiModel>>> = PublishSubject.create()
    private val cartCountPublishSubject: Subject<Long> = PublishSubject.create()
    private val notificationCountSubject: PublishSubject<Int> = PublishSubject.create()

    // Applies quantity changes broadcast from elsewhere in the cart to the loaded offers
    private val cartUpdatedReceiver: CartUpdateReceiver by lazy {
        // Mutates matching items in place and republishes the same list instance, not a copy.
        CartUpdateReceiver { productID, _, quantity ->
            items.forEach {
                if (it.primaryProductId == productID) it.quantity = quantity
            }
            offersSubject.success(items)
        }
    }

    /**
     * Backed by cartCountPublishSubject, which observeCartCountUpdates feeds from the local cart count.
     */
    override val cartCountSubject: Subject<Long>
        get() = cartCountPublishSubject

    override fun isAddressSelected(): Boolean {
        // Both ids must be non-empty. Either one missing counts as no address selected.
        return sharedPreferences
                .getStringOrEmpty("member_uid").isNotEmpty() &&
                sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()
    }

    override fun observeCartCountUpdates() {
        val disposable = local.observeCartCount().subscribe(OffsetEmitter(cartCountSubject)::emitCartCount)
        disposable.addToComposite(compositeDisposable)
    }

    override fun observeOffers(): Subject<Result<List<TopSavingProductUiModel>>> {
        return offersSubject
    }

    override fun getUnreadNotificationSubject(): PublishSubject<Int> {
        return notificationCountSubject
    }

    override fun disposeResources() {
        // Pairs with loadCart. The lazy receiver keeps the instance unregistered here the same as
        // the one registered there.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cartUpdatedReceiver)
    }

    override fun loadCart() {
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(cartUpdatedReceiver, IntentFilter("cart-updated-action"))
    }

    override fun loadNextPage() {
        // Success and error both restart from an empty list with no address id, so each emission
        // refetches from offset 0.
        val disposable = local.observeSelectedAddressId().subscribe({ loadOffers(true, null) }) { loadOffers(true, null) }
        disposable.addToComposite(compositeDisposable)
    }

    override fun retryLoad() {
        // Forwards local unread notification counts into notificationCountSubject.
        val disposable = local.observeUnreadNotificationCount().subscribe(NotificationCountEmitter(getUnreadNotificationSubject())::emitNotificationCount)
        disposable.addToComposite(compositeDisposable)
    }

    override fun observeCartItemCount(): Subject<Int> {
        return unreadCountSubject
    }

    override fun clearSelectedAddress() {
        // The callback status is ignored, so the count is published whatever status is reported.
        Freshchat.getInstance(context).getUnreadCountAsync { _: FreshchatCallbackStatus, count: Int ->
            observeCartItemCount().onNext(count)
        }
    }

    override fun loadOffers(clear: Boolean, currentAddressID: String?) {
        if (clear) {
            items.clear()
            paging.reset()
        }

        // Fetches with the number of loaded items as offset
        if (items.isEmpty() && !isAddressSelected() || paging.hasNextPage) {
            // The offset is the number of items already loaded. After two pages of 30, the next
            // fetch asks from 60.
            loadOffers(items.size.toLong(), currentAddressID)
        }
    }

    override fun updateQuantity(storedId: String, item: TopSavingProductUiModel, action: Int) {
        // Returns silently if no item matches or if more than one item shares the id.
        val selected = items.singleOrNull { it.primaryProductId == item.primaryProductId } ?: return
        val quantity = when (action) {
            // 3026 adds one and 3027 removes one. Any other action throws before any state
            // changes.
            3026 -> selected.quantity + 1
            3027 -> {
                val decrement = selected.quantity - 1
                // Quantity never goes below zero. A decrement from 0 does nothing.
                if (decrement < 0) return
                decrement
            }
            else -> throw IllegalArgumentException("Unknown action param")
        }

        // Only the target item shows progress. All other items have their progress flag cleared.
        items.forEach { it.progress = it.primaryProductId == item.primaryProductId }
        observeOffers().success(items)
        val disposable = remote.submitCartItem(storedId, item.primaryProductId, quantity, action)
                .doOnEachSingle(CartAnalyticsTracker(item, quantity, action)::trackCartChange)
                .map {
                    items.forEach { product ->
                        if (product.primaryProductId == item.primaryProductId) {
                            product.quantity = quantity
                            product.progress = false
                        }
                    }
                    items
                }.subscribeOnBackObserveOnMain(scheduler)
                .onErrorReturn {
                    observeOffers().failed(it)
                    items.forEach { product ->
                        if (product.primaryProductId == item.primaryProductId) {
                            product.progress = false
                        }
                    }
                    items
                }.map(ItemListCopier)
                .subscribe(ItemSuccessHandler(observeOffers())::publishItems,
                        ItemFailureHandler(observeOffers())::publishItemError)
        disposable.addToComposite(compositeDisposable)
    }

    private fun loadOffers(offset: Long, currentAddressID: String?) {
        observeOffers().postLoading()
        // Pages are 30 items. Paging is copied before items are appended, so hasNextPage matches
        // the page just added. A copy of the full list is published.
        val disposable = remote.fetchTopSavingOffers(30, offset, currentAddressID.orEmpty())
                .retryAfterDelay(2)
                .subscribeOnBackObserveOnMain(scheduler)
                .doOnEachSingle { paging.copyFrom(it) }
                .map(OfferExtractor)
                .map(ProductFilter)
                .map(OfferItemMapper(offset))
                .doOnEachSingle { items.addAll(it) }
                .map { items.toList() }
                .subscribe(OfferSuccessHandler(observeOffers())::publishOffers,
                        OfferFailureHandler(observeOffers())::publishFailure)
        disposable.addToComposite(compositeDisposable)
    }
}
