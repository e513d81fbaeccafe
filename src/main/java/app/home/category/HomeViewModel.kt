/*
 * Holds the category screen's state in Rx subjects that the screen subscribes to, fed by the local
 * and remote sources and the Freshchat SDK. selectStore or selectCategory only records an id, and
 * clearCart then loads the categories for it into storesSubject. refresh, onStart and clearCache
 * start the streams behind the cart, notification and chat badges. Every subscription goes into
 * the injected composite, so they all end together when it is cleared or disposed.
 */
package app.home.category

import android.content.Context
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain
import app.extensions.success as postSuccess
import app.network.Result
import app.network.SchedulerProvider
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatCallbackStatus
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The product category screen's data: the categories of the selected store or store type, the
 * cart summary and the chat and notification badges.
 */
class HomeViewModel(
    private val context: Context,
    private val remote: RemoteDataSource,
    private val local: LocalDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : HomeDeliveryRepository {

    /**
     * Behavior subjects replay their latest value, so a screen that subscribes late still gets the
     * last category result and cart.
     */
    private val storesSubject: Subject<Result<List<DeliveryStoreCategoryUiModel>>> = BehaviorSubject.create()
    private val cartSubject: Subject<CartUpdateModel> = BehaviorSubject.create()
    /**
     * Publish subjects pass on only counts that arrive after subscribing; earlier counts are not
     * replayed to a new subscriber.
     */
    private val unreadNotificationSubject: PublishSubject<Int> = PublishSubject.create()
    private val unreadChatSubject: Subject<Int> = PublishSubject.create()

    /** Set by selectStore or selectCategory; a store wins when both are set. */
    private var storeId = ""
    private var storeTypeId = ""

    override fun refresh() {
        // Each call adds another subscription that feeds cartSubject; earlier ones stay active
        // until the composite is cleared.
        local.observeCart().subscribe(cartSubject::onNext).addToComposite(compositeDisposable)
    }

    override fun onStart() {
        local.observeUnreadCount().subscribe(unreadNotificationSubject::onNext).addToComposite(compositeDisposable)
    }

    override fun observeStores(): Subject<Result<List<DeliveryStoreCategoryUiModel>>> = storesSubject

    override fun observeCart(): Subject<CartUpdateModel> = cartSubject

    override fun observeUnreadCount(): PublishSubject<Int> = unreadNotificationSubject

    override fun isLoggedIn(): Boolean = local.isLoggedIn()

    override fun observeUnreadCountState(): Subject<Int> = unreadChatSubject

    override fun clearCache() {
        // The callback status is ignored, so the count is published whatever status is reported.
        Freshchat.getInstance(context).getUnreadCountAsync { _: FreshchatCallbackStatus, count: Int ->
            unreadChatSubject.onNext(count)
        }
    }

    override fun clearCart() {
        storesSubject.postLoading()
        // Example: after selectStore("12") and selectCategory("3") this asks for store 12; with
        // neither set it asks by category with an empty id.
        val source = if (storeId.isNotEmpty()) remote.getProductsByStore(storeId)
        else remote.getProductsByCategory(storeTypeId)
        // Each result item is wrapped in a DeliveryStoreCategoryUiModel; success and error both
        // end up in storesSubject, after the loading state posted above.
        source.map { list -> list.map { DeliveryStoreCategoryUiModel(it) } }
            .performOnBackOutOnMain(schedulerProvider)
            .subscribe({ storesSubject.postSuccess(it) }, { storesSubject.failed(it) })
            .addToComposite(compositeDisposable)
    }

    /**
     * Only records the id; nothing is loaded until clearCart runs.
     */
    override fun selectStore(storeId: String) {
        this.storeId = storeId
    }

    override fun selectCategory(categoryId: String) {
        storeTypeId = categoryId
    }
}
