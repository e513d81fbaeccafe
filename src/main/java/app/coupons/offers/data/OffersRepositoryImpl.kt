/*
 * Keeps a growing in-memory list of offers, loading one more page per refresh call and emitting
 * the whole list through offersSubject each time. Paging state lives in freshness and is updated
 * from every response. A local "address-change" broadcast clears the list and that state, then
 * starts loading again. The receiver is registered on construction, so stop must be called to
 * unregister it.
 */
package app.coupons.offers.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import coupon.shop.model.CouponShopUiModel
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import e.h.m.m.e.coupon.CouponOfferListUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class OffersRepositoryImpl(
    private val context: Context,
    private val remote: CouponRemoteSource,
    private val scheduler: SchedulerProvider,
    sharedPreferences: SharedPreferences,
    private val compositeDisposable: CompositeDisposable
) : OffersRepository {

    override val offersSubject = PublishSubject.create<Result<List<Any>>>()
    /**
     * Holds every page loaded so far. It is appended to on the main thread after each response and
     * cleared on an address change.
     */
    private val cachedOffers = mutableListOf<Any>()
    /**
     * Tracks whether another page exists. refresh does nothing once hasNextPage is false, until
     * reset is called.
     */
    private val freshness = PaginationEnvelopeBase()

    private val addressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores any other action, although the filter registered below only admits this one.
            if (intent?.action != "address-change") return
            cachedOffers.clear()
            freshness.reset()
            refresh()
        }
    }

    init {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            addressReceiver,
            IntentFilter("address-change")
        )
    }

    override fun stop() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(addressReceiver)
    }

    /**
     * Imperatively loads another page
     */
    override fun refresh() {
        if (!freshness.hasNextPage) return
        // The offset is the number of CouponOfferListUiModel entries already cached. With 30 such
        // entries, the next request is fetchOffers(30).
        val existingResults = cachedOffers.count { it is CouponOfferListUiModel }
        val currentList = remote.fetchOffers(existingResults)
            .map {
                freshness.copyFrom(it)
                // The page is appended to cachedOffers on the main thread and a copy of the whole
                // list is emitted, so each success holds every page loaded so far.
                it.results.map { shop -> CouponShopUiModel(shop) }
            }.subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(Consumer {
                cachedOffers.addAll(it)
                offersSubject.postSuccess(cachedOffers.toList())
            }, Consumer(offersSubject::failed))
        // Adding the subscription to the shared composite lets whoever disposes it cancel a page
        // that is still loading.
        currentList.addToComposite(compositeDisposable)
    }
}
