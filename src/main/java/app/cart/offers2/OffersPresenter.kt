package app.cart.offers2

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.addTo
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.loading
import app.extensions.performOnBackOutOnMain
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.data.cart.CartUpdateReceiver
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The top-saving products of the offer home screen, page by page, with the cart, chat and
 * notification counts of its toolbar. The CartRepository names are the screen's: showMessage
 * loads a page (first page when refreshing), the message being the store the chip shows.
 */
class OffersPresenter(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val local: LocalDataSource,
    private val remote: RemoteDataSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : CartRepository {

    private val items = mutableListOf<TopSavingProductUiModel>()
    private var hasNextPage = true
    private var pageLoading = false

    private val offersSubject: Subject<Result<List<TopSavingProductUiModel>>> = BehaviorSubject.create()
    private val cartCountSubject: Subject<Long> = BehaviorSubject.create()
    private val chatCountSubject: Subject<Int> = BehaviorSubject.create()
    private val notificationCountSubject: PublishSubject<Int> = PublishSubject.create()

    // Quantities changed elsewhere (the top-saving sheet, the cart) show on the loaded products.
    private val cartUpdatedReceiver: CartUpdateReceiver by lazy {
        CartUpdateReceiver { productId, _, quantity ->
            items.forEach { if (it.primaryProductId == productId) it.quantity = quantity }
            offersSubject.success(items.toList())
        }
    }

    override fun observeCartItems(): Subject<Result<List<TopSavingProductUiModel>>> = offersSubject

    override fun observeCartCountStream(): Subject<Long> = cartCountSubject

    override fun unreadCountRelay(): PublishSubject<Int> = notificationCountSubject

    override fun observeUnreadNotificationCountStream(): Subject<Int> = chatCountSubject

    /** Loads the first page (isError: refresh) or the next one; the store filter is not sent. */
    override fun showMessage(isError: Boolean, message: String?) {
        if (!isError && (pageLoading || !hasNextPage)) return
        val offset = if (isError) 0L else items.size.toLong()
        pageLoading = true
        if (isError) offersSubject.loading()
        remote.fetchDeliveryOptions(offset, PAGE_SIZE, message.orEmpty())
            .performOnBackOutOnMain(scheduler)
            .subscribe({ page ->
                pageLoading = false
                hasNextPage = page.hasNextPage
                if (isError) items.clear()
                items.addAll(page.results.mapIndexed { i, it -> TopSavingProductUiModel(it, i == 0 && offset == 0L) })
                offersSubject.success(items.toList())
            }, {
                pageLoading = false
                offersSubject.failed(it)
            })
            .addTo(compositeDisposable)
    }

    /** The cart badge follows the stored cart count. */
    override fun retry() {
        local.observeCartCount().subscribe(cartCountSubject::onNext).addTo(compositeDisposable)
    }

    /** The cart badge asks again. */
    override fun clearCart() {
        cartCountSubject.onNext(sharedPreferences.getLong("cart-count", 0))
    }

    /** The chat badge: the support chat's unread count. */
    override fun clearErrors() {
        Freshchat.getInstance(context).getUnreadCountAsync { _, count -> chatCountSubject.onNext(count) }
    }

    /** Starts following quantity changes made elsewhere. */
    override fun showLoading() {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(cartUpdatedReceiver, IntentFilter("cart-updated-action"))
    }

    /** The notification badge follows the stored unread count. */
    override fun hideLoading() {
        local.observeUnreadNotificationCount().subscribe(notificationCountSubject::onNext)
            .addTo(compositeDisposable)
    }

    override fun isAddressSelected(): Boolean =
        sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty() &&
            sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()

    /** Stops following quantity changes (pairs with showLoading). */
    override fun refresh() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cartUpdatedReceiver)
    }

    private companion object {
        const val PAGE_SIZE = 30L
    }
}
