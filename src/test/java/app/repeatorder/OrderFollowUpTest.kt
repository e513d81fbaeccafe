/*
 * Robolectric tests for the order follow-up data: store selection, repeat order, recently ordered,
 * re-order and the order-complete screen. Each presenter or repository is built by hand from the
 * app's core component and drives a per-test Backend server. Assertions look at the Result values
 * their streams emit and at the cart that HomeDeliveryApi reports afterwards. Each stream is
 * subscribed to with test() before the triggering call; because network work runs on
 * Schedulers.io, results are awaited with lastSuccess or polling loops. start seeds a delivered
 * order of products 5001 and 5002, which several tests read; placeOrder and orderScreen create a
 * real order and open its screen.
 */
package app.repeatorder

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.squareup.picasso.PicassoProvider
import com.symelor.data.order.model.OrderCompleteBillAmountEntity
import com.symelor.data.order.model.OrderCompleteDeliveryHeaderStatusEntity
import com.symelor.data.order.model.OrderCompleteSingleProductUiModel
import com.symelor.homedelivery.R
import com.symelor.homedelivery.orderComplete.view.OrderCompleteActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.address.data2.AddressLocalSourceImpl
import app.address.data2.DeliveryPresenter
import app.address.data2.HomeDeliveryRemoteSourceImpl
import app.cart.data7.CartRepository2
import app.cart.data7.PreferencesCartLocalSource
import app.cart.presenter.HomeDeliveryRepository2
import app.cart.presenter.SharedPreferencesLocalSource
import app.cart.repository2.CartRepository
import app.cart.repository2.StoreSelectionPresenter
import app.cart.ui.LocalCartDataSource
import app.cart.ui.PreviouslyOrderedRemoteDataSourceImpl
import app.store.uimodel.StoreListUiModel
import com.symelor.core.utils.LatLng
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import app.core.inject.MainApplication
import app.main.feature.homedelivery.cart.data.CartRepositoryImpl
import app.network.Result
import app.network.SchedulerProvider
import app.reorder.model.ReOrderUiModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartCustomItemRequest
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.offer.ApplyCouponRequest
import com.symelor.data.location.api.LocationApi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.symelor.data.cart.AddressRepository
import com.symelor.data.storeselection.ui.StoreSelectionProductUiModel
import com.symelor.data.storeselection.ui.StoreSelectionStoreUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import com.google.gson.JsonParser
import com.symelor.data.cart.CartUpdateReceiver
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import app.start.FreshProcess

/**
 * The data the order follow-up screens show (store selection, repeat order, recently ordered), through
 * their repositories against the backend stand-in; the screens themselves reach these only through
 * ComponentRegistry.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFollowUpTest {
    /**
     * Resets cached component graphs and the database around each test, so deps below belongs to
     * this test's application.
     */
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    /**
     * A getter, so every access reads the current application's core component rather than one
     * captured when the test object was made.
     */
    private val deps get() = MainApplication.coreComponent
    /**
     * Each access to api creates a new HomeDeliveryApi from the current retrofit, which points at
     * this test's server.
     */
    private val api get() = deps.retrofit.create(HomeDeliveryApi::class.java)
    /**
     * Main and single work run inline on the calling thread, while io stays a real thread pool;
     * results therefore arrive off the test thread, which is why the tests wait by polling.
     */
    private val scheduler = object : SchedulerProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun singleScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.io()
    }

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // Member m-1 with token t-1; every direct api call below passes "t-1" so it reaches the
        // same member's cart.
        deps.preferences.edit().putString("member_uid", "m-1").putString("authentication_token", "t-1")
            .putString("Access_Aauthentication_token", "t-1").commit()
        // an earlier order of rice and dal from Green Basket (st-101)
        backend.store.put("orders", "1", JsonParser.parseString(
            """{"orderId":1,"status":"DELIVERED","cart":{"cartProducts":[{"retailerProductId":"5001"},{"retailerProductId":"5002"}]}}""").asJsonObject)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Polls every 20 ms, for up to 10 s, until the last recorded value is a Success, then returns
     * the last value. A Failure becomes an AssertionError carrying its exception. On timeout with
     * another value last, that value is returned as is and the caller's cast fails. With nothing
     * recorded, last() throws NoSuchElementException.
     */
    private fun <T> TestObserver<T>.lastSuccess(): T {
        val until = System.currentTimeMillis() + 10_000
        while (values().lastOrNull() !is Result.Success<*> && System.currentTimeMillis() < until) Thread.sleep(20)
        return values().last().also { if (it is Result.Failure<*>) throw AssertionError(it.e) }
    }

    @Test
    fun storeSelectionListsTheStoresOfTheProductAndAddsItFromTheChosenOne() {
        // Built on a real CartRepository, so adds go through HomeDeliveryApi to the server.
        val repo = StoreSelectionPresenter(RuntimeEnvironment.getApplication(),
            CartRepository(AddressRepository, deps.preferences, api, deps.gson), scheduler, CompositeDisposable())
        // Subscribing before the trigger call means the emissions it causes are recorded.
        val states = repo.observeDeliveryLocation().test()

        // Called with product id 5001, this makes the stream emit that product's store list, as
        // asserted below.
        repo.removeDeliveryLocation("5001")
        val product = (states.lastSuccess() as Result.Success<StoreSelectionProductUiModel>).data
        assertEquals("Basmati Rice", product.name)
        val store = product.stores.filterIsInstance<StoreSelectionStoreUiModel>().first()
        // The cart is empty at the start, so the first store shows quantity 0.
        assertEquals(0, store.quantity)

        // In RxJava 2, values() is the observer's live list, so clearing it drops everything
        // recorded so far.
        states.values().clear()
        // Adds product 5001 from the chosen store. The loop below polls the same store object
        // taken from the earlier emission, so it passes only if that object is updated in place.
        repo.saveDeliveryLocation(store.storeId, "5001", 401, "rice", "0")
        val until = System.currentTimeMillis() + 10_000
        while (store.quantity == 0 && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(1, store.quantity)
        // The server's cart holds one unit too, so the add reached the backend and not only the
        // shown row.
        assertEquals(1, api.getCart("t-1").blockingGet().cartData.cartProductsCount)
    }

    @Test
    fun storeSelectionAddRefusedForACartOfAnotherStoreEndsInTheFailure() {
        // the cart already holds rice from Green Basket, so a bread from another store is refused
        val cartId = api.getCart("t-1").blockingGet().cartData.cartId
        // One unit of product 5001 is put in the cart first, so the later add of 6002 meets a cart
        // that already has content.
        api.addCartProduct("t-1", cartId, AddToCartRequest(5001, 1)).blockingGet()
        val repo = StoreSelectionPresenter(RuntimeEnvironment.getApplication(),
            CartRepository(AddressRepository, deps.preferences, api, deps.gson), scheduler, CompositeDisposable())
        val states = repo.observeDeliveryLocation().test()
        // Loads the store list for product 6002, the product whose add is expected to be refused.
        repo.removeDeliveryLocation("6002")
        val store = (states.lastSuccess() as Result.Success<StoreSelectionProductUiModel>).data.stores.filterIsInstance<StoreSelectionStoreUiModel>().first()

        repo.saveDeliveryLocation(store.storeId, "6002", 401, "bread", "0")
        val until = System.currentTimeMillis() + 10_000
        // Waits for any Failure to be recorded; the extra 200 ms gives a later emission time to
        // arrive, and the assertion then requires the Failure to still be the last value.
        while (states.values().none { it is Result.Failure<*> } && System.currentTimeMillis() < until) Thread.sleep(20)
        Thread.sleep(200)
        assertTrue(states.values().toString(), states.values().last() is Result.Failure<*>)
    }

    @Test
    fun storeSelectionShowsEachStoresRatingTimeAndDistanceFromTheMember() {
        // brown bread is sold by Daily Fresh and Bake House; the member's address is 0.02 degrees south of Green Basket
        Thread { ShortAddressLocalSource(RuntimeEnvironment.getApplication()).insertShortAddress(ShortAddress("ofu-a", "Saki Naka", "Home", "active", LatLng(19.099, 72.882))) }
            .apply { start(); join() }
        // Selects the short address inserted on the thread above, which is joined so the row
        // exists first; distances are then measured from this address.
        deps.preferences.edit().putString("selected_address_id", "ofu-a").commit()
        val repo = StoreSelectionPresenter(RuntimeEnvironment.getApplication(),
            CartRepository(AddressRepository, deps.preferences, api, deps.gson), scheduler, CompositeDisposable())
        val states = repo.observeDeliveryLocation().test()

        repo.removeDeliveryLocation("6002")
        val stores = (states.lastSuccess() as Result.Success<StoreSelectionProductUiModel>).data.stores.filterIsInstance<StoreSelectionStoreUiModel>()
        // Expected in list order. Rating is a Float here and distance a one-decimal string.
        assertEquals(listOf(listOf("Daily Fresh", 4.1f, "45 mins", "3.3 km"), listOf("Bake House", 3.9f, "20 mins", "2.4 km")),
            stores.map { listOf(it.storeName, it.rating, it.deliveryTime, it.distance) })
    }

    @Test
    fun repeatOrderListsTheProductsOrderedBeforeFromTheStore() {
        // Fully qualified because app.cart.ui has its own CartPresenter, which the
        // previously-ordered test uses.
        val repo = app.cart.presenter.CartPresenter(RuntimeEnvironment.getApplication(),
            HomeDeliveryRepository2(api, AddressRepository, deps.preferences, deps.gson),
            SharedPreferencesLocalSource(deps.preferences, deps.prefsStore, CompositeDisposable()), scheduler, CompositeDisposable())
        val states = repo.observeOrders().test()

        // The store id is passed both directly and inside the title model.
        repo.loadOrderedProducts("st-101", RepeatOrderTitleStoreUiModel(storeId = "st-101", storeName = "Green Basket"))
        val items = (states.lastSuccess() as Result.Success<List<Any>>).data
        // Only RepeatOrderUiModel rows are products, listed in the order of the seeded order's
        // products, 5001 then 5002.
        assertEquals(listOf("Basmati Rice", "Toor Dal"), items.filterIsInstance<RepeatOrderUiModel>().map { it.productName })
        // Exactly one store row is expected among the items.
        assertEquals("Green Basket", items.filterIsInstance<RepeatOrderStoreUiModel>().single().storeName)
    }

    @Test
    fun repeatOrderPlusOnAProductAlreadyInTheCartPutsOneMoreIn() {
        val cartId = api.getCart("t-1").blockingGet().cartData.cartId
        // Puts one unit of product 5001 in the cart, so its repeat-order row starts at quantity 1.
        api.addCartProduct("t-1", cartId, AddToCartRequest(5001, 1)).blockingGet()
        val repo = app.cart.presenter.CartPresenter(RuntimeEnvironment.getApplication(),
            HomeDeliveryRepository2(api, AddressRepository, deps.preferences, deps.gson),
            SharedPreferencesLocalSource(deps.preferences, deps.prefsStore, CompositeDisposable()), scheduler, CompositeDisposable())
        val states = repo.observeOrders().test()
        repo.loadOrderedProducts("st-101", RepeatOrderTitleStoreUiModel(storeId = "st-101", storeName = "Green Basket"))
        val rice = (states.lastSuccess() as Result.Success<List<Any>>).data.filterIsInstance<RepeatOrderUiModel>().first { it.productId == "5001" }
        assertEquals(1, rice.quantity)

        // the row's plus hands on a copy with one more, through the add path (RepeatOrderFragment's 645)
        repo.updateOrder(rice.copy(quantity = 2), false)
        // The copy carries quantity 2. The loop polls the original rice row, so it passes only
        // when the presenter updates the shown row in place.
        val until = System.currentTimeMillis() + 10_000
        while (rice.quantity != 2 && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(2, rice.quantity)
        // The cart still has a single line, now at quantity 2, so the add raised the existing line
        // instead of adding a second one.
        assertEquals(2, api.getCart("t-1").blockingGet().cartData.cartProducts.single().quantity)
    }

    @Test
    fun previouslyOrderedStoresShowEachStoresRatingTimeAndDistanceFromTheMember() {
        // a second order, from Daily Fresh (st-102); the member's address is 0.02 degrees south of Green Basket
        backend.store.put("orders", "2", JsonParser.parseString(
            """{"orderId":2,"status":"DELIVERED","cart":{"cartProducts":[{"retailerProductId":"6001"}]}}""").asJsonObject)
        Thread { ShortAddressLocalSource(RuntimeEnvironment.getApplication()).insertShortAddress(ShortAddress("ofu-a", "Saki Naka", "Home", "active", LatLng(19.099, 72.882))) }
            .apply { start(); join() }
        deps.preferences.edit().putString("selected_address_id", "ofu-a").commit()
        // The previously-ordered presenter reads a second delivered order, seeded above, so two
        // stores are listed.
        val repo = app.cart.ui.CartPresenter(RuntimeEnvironment.getApplication(),
            PreviouslyOrderedRemoteDataSourceImpl(api, AddressRepository, deps.preferences, deps.gson),
            LocalCartDataSource(deps.preferences, deps.prefsStore, CompositeDisposable()), scheduler, CompositeDisposable())
        val states = repo.observeState().test()

        // start() alone triggers the load that the subscription above records.
        repo.start()
        val stores = (states.lastSuccess() as Result.Success<List<Any>>).data.filterIsInstance<StoreListUiModel>()
        // Here rating is a String and distance has two decimals. Daily Fresh, listed by store
        // selection as 3.3 km, appears here as 3.31 km.
        assertEquals(listOf(listOf("Green Basket", "4.6", "30 mins", "2.22 km"), listOf("Daily Fresh", "4.1", "45 mins", "3.31 km")),
            stores.map { listOf(it.storeName, it.rating, it.expectedDeliveryTime, it.distance) })
    }

    /**
     * The scheduler provider is a parameter, so a test can hold back main-thread work.
     */
    private fun recentlyOrdered(schedulers: SchedulerProvider) = CartRepositoryImpl(RuntimeEnvironment.getApplication(),
            PreferencesCartLocalSource(deps.preferences, deps.prefsStore, CompositeDisposable()), deps.preferences, deps.deviceInfo,
            deps.gson, CartRepository2(deps.preferences, AddressRepository, api, deps.gson), schedulers, CompositeDisposable())

    @Test
    fun recentlyOrderedListsTheProductsOfEarlierOrders() {
        val repo = recentlyOrdered(scheduler)
        val states = repo.observeCartItems().test()

        // setAutoSync(false) is the only call made, and it is followed by a Success with the
        // seeded order's products.
        repo.setAutoSync(false)
        val products = (states.lastSuccess() as Result.Success).data
        assertEquals(listOf("Basmati Rice", "Toor Dal"), products.map { it.displayName })
    }

    @Test
    fun recentlyOrderedRowsChangeOnlyWhenTheReloadReachesTheMainThread() {
        val onMain = LinkedBlockingQueue<Runnable>()
        // Queues each main-scheduler task instead of running it, so the test decides when
        // main-thread results land.
        val heldMain = object : SchedulerProvider {
            override fun mainScheduler() = Schedulers.from { onMain.add(it) }
            override fun singleScheduler() = Schedulers.trampoline()
            override fun ioScheduler() = Schedulers.io()
        }
        val repo = recentlyOrdered(heldMain)
        val states = repo.observeCartItems().test()
        repo.loadCart()
        repo.setAutoSync(false)
        // Takes the first queued main-thread task, waiting up to 10 s; the !! fails the test if
        // none arrives. This task is held as the reload's delivery.
        val delivery = onMain.poll(10, TimeUnit.SECONDS)!!

        // a cart broadcast handled on the main thread before the reload's answer runs there
        CartUpdateReceiver.sendUpdate(RuntimeEnvironment.getApplication(), "5001", "st-101", 2)
        // Idling the main looper runs the broadcast's handling while the reload is still held in
        // the queue.
        shadowOf(Looper.getMainLooper()).idle()
        // The last Success still has no rows, so the broadcast alone did not fill the list.
        assertEquals(emptyList<String>(), (states.values().last() as Result.Success).data.map { it.displayName })
        // Running the held task delivers the reload, and only then do the products appear.
        delivery.run()
        assertEquals(listOf("Basmati Rice", "Toor Dal"), (states.values().last() as Result.Success).data.map { it.displayName })
    }

    @Test
    fun reOrderShowsThePlacedOrderAndPutsItsItemsBackInTheCart() {
        val orderId = placeOrder()
        // Two different AddressRepository types are used: the data-layer class (fully qualified,
        // for local addresses) and the cart package's object passed last.
        val repo = DeliveryPresenter(AddressLocalSourceImpl(com.symelor.data.address.AddressRepository(RuntimeEnvironment.getApplication())),
            HomeDeliveryRemoteSourceImpl(api, deps.preferences, deps.retrofit.create(LocationApi::class.java), deps.gson),
            scheduler, CompositeDisposable(), AddressRepository)
        val order = repo.observeDeliveryDetails().test()
        val added = repo.observeAddresses().test()

        // Loads the placed order by id into the order stream.
        repo.saveDeliveryLocation(orderId, false)
        val shown = (order.lastSuccess() as Result.Success<ReOrderUiModel>).data
        assertEquals("Green Basket", shown.storeName)
        // The shown address is the order's delivery address, though placeOrder removed it from the
        // server's saved addresses.
        assertEquals("4 Nehru Road", shown.orderAddress.googleAddress)
        // Quantities are Long; the one product ordered is shown at quantity 3.
        assertEquals(listOf("Basmati Rice" to 3L), shown.items.map { it.productName to it.quantity })

        backend.store.remove("cart", api.getCart("t-1").blockingGet().cartData.cartId) // an unpaid digital order's cart stays
        // Puts the order's items back in the cart; the addresses stream is where the result is
        // observed.
        repo.clearCache()
        // Waits for that stream's Success, rethrowing a Failure.
        added.lastSuccess()
        // One product line at quantity 3 gives a count of 3, so cartProductsCount counts units
        // rather than lines.
        assertEquals(3, api.getCart("t-1").blockingGet().cartData.cartProductsCount)
    }

    @Test
    fun reOrderOfFourProductsShowsThemAllWithoutViewAll() {
        // Three more products at one unit each, so the order has four product lines.
        val orderId = placeOrder { cartId -> listOf(5002, 5003, 5004).forEach { api.addCartProduct("t-1", cartId, AddToCartRequest(it, 1)).blockingGet() } }
        val repo = DeliveryPresenter(AddressLocalSourceImpl(com.symelor.data.address.AddressRepository(RuntimeEnvironment.getApplication())),
            HomeDeliveryRemoteSourceImpl(api, deps.preferences, deps.retrofit.create(LocationApi::class.java), deps.gson),
            scheduler, CompositeDisposable(), AddressRepository)
        val order = repo.observeDeliveryDetails().test()

        repo.saveDeliveryLocation(orderId, false)
        val shown = (order.lastSuccess() as Result.Success<ReOrderUiModel>).data
        assertEquals(4, shown.items.size)
        // With four items, all are listed and isEligible is false.
        assertFalse(shown.isEligible)
    }

    /**
     * Places an order of three Basmati Rice, and what [fill] puts in the cart, for home delivery to the second of the member's
     * saved addresses; returns its id.
     */
    private fun placeOrder(fill: (cartId: String) -> Unit = {}): String {
        // Two saved addresses for member m-1; the order is delivered to loc2.
        backend.store.put("addresses", "loc1", JsonParser.parseString(
            """{"locationId":"loc1","customerId":"m-1","addressText":"12 Marol Maroshi Road","addressType":"HOME","location":{"lat":19.119,"lng":72.882}}""").asJsonObject)
        backend.store.put("addresses", "loc2", JsonParser.parseString(
            """{"locationId":"loc2","customerId":"m-1","addressText":"4 Nehru Road","addressType":"WORK","location":{"lat":19.0995,"lng":72.8505}}""").asJsonObject)
        val cartId = api.getCart("t-1").blockingGet().cartData.cartId
        api.addCartProduct("t-1", cartId, AddToCartRequest(5001, 3)).blockingGet()
        // fill runs after the rice is added, so rice is always the first product line.
        fill(cartId)
        val http = OkHttpClient()
        val base = backend.url().trimEnd('/')
        // Sets home delivery to loc2 with a plain OkHttp PATCH; execute().close() releases each
        // response.
        http.newCall(Request.Builder().url("$base/cart/$cartId/delivery/update").patch("""{"deliveryPreference":"HOME_DELIVERY","customerLocationId":"loc2"}""".toRequestBody()).build()).execute().close()
        // Creates the order for member m-1 from the current cart.
        http.newCall(Request.Builder().url("$base/order/create").header("customer-id", "m-1").post("{}".toRequestBody()).build()).execute().close()
        backend.store.remove("addresses", "loc2") // the order keeps the address it was placed with
        // The order seeded in start has no total, so the first order that has one is the order
        // just placed; asString also reads a numeric id.
        return backend.store.all("orders").first { it.has("total") }.get("orderId").asString
    }

    /** Opens the order screen of [orderId] and waits for its rows. */
    private fun orderScreen(orderId: String): OrderCompleteActivity {
        // Registers Picasso's provider so the screen's image loads have a context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The deep-link dispatcher hands the route's query parameters (order-id) on as extras.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), OrderCompleteActivity::class.java).putExtra("order-id", orderId)
        val activity = Robolectric.buildActivity(OrderCompleteActivity::class.java, intent).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.rvOfferComplete)
        // Waits up to 10 s until the list has rows; a missing adapter counts as zero rows.
        app.start.Screens.idleUntil(10_000) { (rows.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    @Test
    fun aCancelledOrderShowsItCancelled() {
        val orderId = placeOrder()
        // The stored status is changed after placing, and the screen reads it when it opens below.
        backend.store.get("orders", orderId).addProperty("status", "CANCELLED")
        assertTrue(app.start.Screens.visibleText(orderScreen(orderId)).contains("Order cancelled"))
    }

    @Test
    fun supportLocalShopStartsSharingWithTheSharePicture() {
        // The component starts unbuilt, so it is built on this test's application.
        app.deeplink.ComponentRegistry.clearSupportMelviToShopComponent()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // through the deep-link dispatcher, as the checkout opens it after an order
        val screen = app.start.Screens.follow(app.deeplink.order.SupportLocalShopSM("st-101", "Green Basket", "GB101").intent, maxScreens = 2).last()
        screen.findViewById<android.view.View>(R.id.btnShare).performClick()
        // the share picture (remote config's referralShareImage) is loading: the spinner stands where the button was
        assertEquals(android.view.View.VISIBLE, screen.findViewById<android.view.View>(R.id.pbShare).visibility)
        assertEquals(android.view.View.INVISIBLE, screen.findViewById<android.view.View>(R.id.btnShare).visibility)
    }

    @Test
    fun orderCompleteShowsThePlacedOrder() {
        val orderId = placeOrder { cartId ->
            api.addCustomProduct("t-1", cartId, AddToCartCustomItemRequest("Jaggery powder", "500 g", 1, "")).blockingGet()
            api.addCartCoupon("t-1", cartId, ApplyCouponRequest("SAVE50", "NORMAL")).blockingGet()
        }
        val rows = orderScreen(orderId).findViewById<RecyclerView>(R.id.rvOfferComplete)
        // The list is read from the adapter's items; the !! fails if none are set.
        val items = (rows.adapter as ListDelegationAdapter<List<Any>>).items!!
        assertEquals("Green Basket", items.filterIsInstance<OrderCompleteDeliveryHeaderStatusEntity>().single().storeName)
        // Product rows follow cart order, rice and then the custom item; quantities are Long.
        assertEquals(listOf("Basmati Rice" to 3L, "Jaggery powder" to 1L), items.filterIsInstance<OrderCompleteSingleProductUiModel>().map { it.productName to it.quantity })
        // the bill shows the coupon's discount row: 360 of items, 50 off, 310 to pay
        val bill = items.filterIsInstance<OrderCompleteBillAmountEntity>().single()
        assertTrue(bill.isDiscountApplied)
        assertEquals(listOf(360.0, 50.0, 310.0), listOf(bill.totalBillAmount, bill.couponAmount, bill.totalPayableAmt))
    }
}
