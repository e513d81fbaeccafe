/*
 * Drives the orders tab's presenter, the cancel-order repository and the dispute repository
 * against a Backend started for each test, then checks what the list, the cancel result and the
 * stored order show. start() points the app at the backend through a system property and signs in
 * member M1001 by writing tokens into shared preferences. stop() disposes every subscription
 * collected in the shared CompositeDisposable, then stops the backend and clears the property.
 * Each test seeds orders with order(), acts through cancel(), the presenter or the dispute
 * repository, and reads the last value a TestObserver holds once Screens.idleUntil's condition is
 * met.
 */
package app.orders

import app.cancelorder.data.CancelOrderRemoteSource
import app.cancelorder.data.CancelOrderRepositoryImpl
import app.core.inject.MainApplication
import app.delivery.dispute.data.DisputeRemoteSourceImpl
import app.delivery.dispute.data.DisputeRepositoryImpl
import app.home.data.HomeDeliveryRemoteImpl
import app.home.data.MemberStateRepositoryImpl
import app.home.data.OrdersPresenter
import app.network.Result
import app.order.ui.OrderHomeUiModel
import app.start.Screens
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.delivery.order.CancelOrderRequest
import com.symelor.data.repository.MemberRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/**
 * The orders tab's data path (OrdersPresenter, as HomeModule wires it) and the cancel-order
 * repository, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private lateinit var backend: Backend
    /**
     * This is a getter, so each use reads MainApplication.coreComponent at that moment instead of
     * keeping one captured when the test object was built.
     */
    private val deps get() = MainApplication.coreComponent
    /**
     * Every presenter and repository built in a test is handed this container, so stop() can end
     * all their subscriptions at once.
     */
    private val disposables = CompositeDisposable()

    @Before
    fun start() {
        backend = Backend.start()
        // The URL is only known after Backend.start(), so the property is set second; the API and
        // presenters read from it are only created later, inside the tests.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // commit() writes synchronously, so the member id and both token keys are stored before
        // any request in the test is made.
        deps.preferences.edit().putString("Access_Aauthentication_token", "token-M1001").putString("authentication_token", "token-M1001")
            .putString("member_uid", "M1001").commit()
    }

    @After
    fun stop() {
        // Disposing first means no polling or request started by the test is still subscribed when
        // the backend stops.
        disposables.dispose()
        backend.stop()
        // Clearing the property keeps this test's URL from reaching a later test.
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Stores one order record under "orders". The store id is "S" plus the order id, so
     * order("1002", ...) stores storeId "S1002"; the total, payment and delivery fields are the
     * same for every order, and the cart holds no products.
     */
    private fun order(id: String, store: String, status: String) = backend.store.put("orders", id, JsonObject().apply {
        addProperty("orderId", id); addProperty("storeId", "S$id"); addProperty("storeName", store)
        addProperty("total", 250.0); addProperty("status", status)
        add("cart", JsonObject().apply {
            add("cartProducts", JsonArray()); addProperty("paymentPreference", "DIGITAL"); addProperty("deliveryPreference", "HOME_DELIVERY")
        })
    })

    /**
     * Each access creates a new HomeDeliveryApi from the component's Retrofit.
     */
    private val api get() = deps.retrofit.create(HomeDeliveryApi::class.java)

    /** The orders the tab lists, newest first, once the presenter's first page arrives. */
    private fun listedOrders(): List<OrderHomeUiModel> {
        // A fresh presenter is built on each call, so the list reflects the backend as it is when
        // listedOrders() runs.
        val presenter = OrdersPresenter(deps.context, MemberStateRepositoryImpl(MemberRepository(deps.context), deps.preferences),
            HomeDeliveryRemoteImpl(api, AddressRepository, deps.preferences, deps.gson), deps.apiService, deps.deviceInfo,
            disposables, deps.preferences)
        // The observer is attached before startPolling(), so it is already subscribed when the
        // first page is emitted.
        val seen = presenter.observeSummary().test()
        presenter.startPolling()
        Screens.idleUntil(5000) { seen.values().lastOrNull() is Result.Success }
        // Only the order rows are kept; other item types in the summary list are dropped.
        return (seen.values().last() as Result.Success).data.filterIsInstance<OrderHomeUiModel>()
    }

    private fun cancel(orderId: String, reason: String): Result<*> {
        val repo = CancelOrderRepositoryImpl(deps.context, CancelOrderRemoteSource(deps.context, api, deps.gson, deps.preferences),
            deps.apiService, disposables)
        val seen = repo.cancelResult.test()
        repo.cancelOrder(orderId, CancelOrderRequest(reason, ""))
        // Intermediate values are skipped; the wait ends only on a Success or a Failure.
        Screens.idleUntil(5000) { seen.values().lastOrNull().let { it is Result.Success || it is Result.Failure } }
        return seen.values().last()
    }

    @Test
    fun cancellingAnOrderShowsItCancelled() {
        order("1002", "Daily Needs", "PLACED")

        assertTrue(cancel("1002", "CHANGED_MIND") is Result.Success)
        // The list is loaded after the cancel, so the order stored as "PLACED" must now read
        // "Cancelled".
        assertEquals("Cancelled", listedOrders().single().getStatus())
    }

    @Test
    fun aDeliveredOrderCannotBeCancelled() {
        order("1001", "Green Basket", "DELIVERED")

        val result = cancel("1001", "CHANGED_MIND")
        // The refusal arrives as a Failure wrapping a CompositeException, and the order's status
        // is left as "Delivered".
        assertTrue(result is Result.Failure && result.e is CompositeException)
        assertEquals("Delivered", listedOrders().single().getStatus())
    }

    @Test
    fun reloadingTheListWhileItLoadsListsEachOrderOnce() {
        order("1001", "Green Basket", "DELIVERED")
        // This presenter is never told to start polling, so only the two updateOrderStatus calls
        // below load the list.
        val presenter = OrdersPresenter(deps.context, MemberStateRepositoryImpl(MemberRepository(deps.context), deps.preferences),
            HomeDeliveryRemoteImpl(api, AddressRepository, deps.preferences, deps.gson), deps.apiService, deps.deviceInfo,
            disposables, deps.preferences)
        val seen = presenter.observeSummary().test()

        // e.g. a pull to refresh before the first page has arrived
        presenter.updateOrderStatus(0, true)
        presenter.updateOrderStatus(0, true)
        // More than one Success is awaited, so both reloads have answered before the list is read.
        Screens.idleUntil(3000) { seen.values().count { it is Result.Success } > 1 }

        // The whole list is compared, so if the two overlapping loads both added the order, the
        // second "1001" fails the test.
        assertEquals(listOf("1001"), (seen.values().last() as Result.Success).data.filterIsInstance<OrderHomeUiModel>().map { it.getOrderId() })
    }

    @Test
    fun notReceivingADeliveredOrderRaisesADispute() {
        order("1001", "Green Basket", "DELIVERED")
        val repo = DisputeRepositoryImpl(DisputeRemoteSourceImpl(api, deps.preferences, deps.gson), deps.apiService, disposables)
        val seen = repo.getDisputeResults().test()

        // The dispute screen passes isDelivery = false when the member did not receive the order.
        repo.raiseDispute("1001", false)
        Screens.idleUntil(5000) { seen.values().lastOrNull().let { it is Result.Success || it is Result.Failure } }

        assertTrue(seen.values().last() is Result.Success)
        // Reading the stored record checks that the dispute reached the backend, not only that the
        // repository reported success.
        assertTrue(backend.store.get("orders", "1001").get("dispute").asBoolean)
    }
}
