/*
 * Keeps an accumulating list of order rows, optionally headed by one banner row, and publishes it
 * with progress and failure states on ordersSubject. updateOrderStatus resets the paging and loads
 * page one; stopPolling then fetches each further page named by the last answer, guarded by the
 * loading flag. notifyChanges fills the banner row, setDeliveryStore feeds chatSubject and
 * reloadDeliveryInfo feeds loginSubject. All requests run on the I/O scheduler, deliver on the
 * main scheduler and go into the injected composite, which refreshData clears.
 */
package app.home.data

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.Result
import app.network.SchedulerProvider
import app.order.ui.ChatGroupWithOrderModel
import app.order.ui.OrderHomeUiModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The orders tab's repository: the member's orders page by page, the web-offer banner above them,
 * the chat group of an order's store, and whether the member still has to log in.
 */
class OrdersPresenter(
    private val appContext: Context,
    private val memberState: MemberStateRepository,
    private val webService: HomeDeliveryRemote,
    private val schedulerProvider: SchedulerProvider,
    private val remoteConfig: RemoteConfig,
    private val compositeDisposable: CompositeDisposable,
    private val preferences: SharedPreferences,
) : HomeDeliveryRepository {

    /**
     * Behavior subjects replay the latest state to a new subscriber; the chat subject, a publish
     * subject, does not.
     */
    private val ordersSubject = BehaviorSubject.create<Result<List<Any>>>()
    private val chatSubject = PublishSubject.create<Result<ChatGroupWithOrderModel>>()
    private val loginSubject = BehaviorSubject.create<Result<Boolean>>()

    /**
     * Grows by one page per successful load and is emptied only by updateOrderStatus and
     * clearCart.
     */
    private val orders = ArrayList<OrderHomeUiModel>()
    private var banners: BannerSpacesUiModelEntity? = null
    /**
     * Token for the next page taken from the last answer; when null or empty, stopPolling loads
     * nothing.
     */
    private var nextPage: String? = null
    /**
     * Starts at 1 and rises after every successful page, including pages fetched by token.
     */
    private var pageNumber = 1
    private var loading = false
    private var pageLoad: Disposable? = null

    override fun getStoreId(): String = remoteConfig.getString("lottie_orders")

    override fun observeSummary(): Subject<Result<List<Any>>> = ordersSubject

    override fun observeOrders(): Subject<Result<ChatGroupWithOrderModel>> = chatSubject

    override fun observeCartStatus(): Subject<Result<Boolean>> = loginSubject

    /** Starts afresh: the first page of orders, once the member is known to be a real one. */
    override fun updateOrderStatus(orderId: Long, areDeeplinkEnabled: Boolean) {
        // remove also disposes the last page load, so an answer still on its way cannot append to
        // the list cleared below.
        pageLoad?.let { compositeDisposable.remove(it) }
        orders.clear()
        nextPage = null
        pageNumber = 1
        loadPage(true)
    }

    /** The next page, if the last answer named one and no page is on its way. */
    override fun stopPolling() {
        if (!nextPage.isNullOrEmpty() && !loading) loadPage(false)
    }

    /**
     * Both arguments are ignored by updateOrderStatus, so this is a plain restart from page one.
     */
    override fun startPolling() = updateOrderStatus(0, true)

    override fun reloadDeliveryInfo() {
        // The outcome is wrapped, errors included, so a failure reaches the subject as a value and
        // later calls can still emit on it.
        memberState.isDummyMember()
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainScheduler())
            .subscribe({ loginSubject.onNext(Result.success(it)) }, { loginSubject.onNext(Result.failure(it)) })
            .let { compositeDisposable.add(it) }
    }

    private fun loadPage(first: Boolean) {
        loading = true
        ordersSubject.onNext(Result.progress(true))
        // The token branch relies on nextPage being non-empty, which stopPolling checks before it
        // calls with first set to false.
        val page = if (first) webService.getOrderPage(pageNumber, PAGE_SIZE) else webService.searchOrders(nextPage!!)
        page.subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainScheduler())
            .subscribe({ envelope ->
                loading = false
                // Example: page one returning 10 orders and a token moves pageNumber to 2, stores
                // the token and emits the banner, if any, followed by 10 rows.
                pageNumber++
                nextPage = envelope.hasNextPage
                orders.addAll(envelope.results.map { OrderHomeUiModel(it) })
                ordersSubject.onNext(Result.success(listing()))
            }, {
                // A failure leaves orders, nextPage and pageNumber as they were, so a later
                // stopPolling retries the same page.
                loading = false
                ordersSubject.onNext(Result.failure(it))
            })
            .also { pageLoad = it }
            .let { compositeDisposable.add(it) }
    }

    /**
     * listOfNotNull gives zero or one banner element; the sum is a new list, so later appends do
     * not change what was already emitted.
     */
    private fun listing(): List<Any> = listOfNotNull<Any>(banners) + orders

    /** The web-offer banners shown above the orders. */
    override fun notifyChanges() {
        webService.getCart()
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainScheduler())
            .subscribe({ envelope ->
                val list = envelope.data.map { BannerSpacesUiModel(it) }
                // An empty banner list becomes null so no empty banner row is shown; a failed
                // request also sets it to null, without emitting.
                banners = if (list.isEmpty()) null else BannerSpacesUiModelEntity(list)
                // With no orders yet nothing is emitted; the banner then appears with the next
                // successful page.
                if (orders.isNotEmpty()) ordersSubject.onNext(Result.success(listing()))
            }, { banners = null })
            .let { compositeDisposable.add(it) }
    }

    /** The chat group of the order's store, for the chat button of an order. */
    override fun setDeliveryStore(storeId: String) {
        // Progress goes out first so the chat button can show a wait state until the store answer
        // arrives.
        chatSubject.onNext(Result.progress(true))
        webService.getStore(storeId)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainScheduler())
            .subscribe({ chatSubject.onNext(Result.success(ChatGroupWithOrderModel(it, storeId))) },
                { chatSubject.onNext(Result.failure(it)) })
            .let { compositeDisposable.add(it) }
    }

    /**
     * Drops the rows and banner without emitting or cancelling a load; nextPage and pageNumber are
     * kept.
     */
    override fun clearCart() {
        orders.clear()
        banners = null
    }

    /**
     * True only for a stored, non-empty address id.
     */
    override fun hasSelectedLocation(): Boolean =
        preferences.getString("selected_address_id", null).isNullOrEmpty().not()

    override fun refreshData() {
        // clear disposes every subscription in the composite, page loads included, so loading is
        // reset here or stopPolling would stay blocked.
        compositeDisposable.clear()
        loading = false
    }

    private companion object {
        /**
         * Rows asked for with the first page.
         */
        const val PAGE_SIZE = 10
    }
}
