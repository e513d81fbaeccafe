/*
 * Tests cart4's CartRepositoryImpl for listing products by a tag query and for an add the cart
 * refuses, and opens two ProductListByTag screens one after the other. setFlag() takes the tag's
 * query string and loads the matching products into getProducts(). The tests poll the TestObserver
 * every 20 ms for up to 10 seconds. Activity controllers opened through Screens.follow are
 * collected in opened so stop() can tear them down before the backend stops.
 */
package app.product

import app.cart4.CartRepository2
import app.cart4.CartRepositoryImpl
import app.cart4.SharedPrefsCartLocalDataSource
import app.core.inject.MainApplication
import app.network.Result
import app.network.SchedulerProvider
import app.deeplink.order.ProductListByTag
import app.start.Screens
import app.start.FreshProcess
import com.squareup.picasso.PicassoProvider
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** The products-by-tag screen's repository (what ProductListByTagFragment's view model drives) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductsByTagTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val scheduler = object : SchedulerProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun singleScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.io()
    }

    @Before
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // The token t-1 written here is the same one passed directly to the API in
        // anAddTheCartRefusesKeepsTheProductsCount.
        MainApplication.coreComponent.preferences.edit().putString("member_uid", "m-1").putString("authentication_token", "t-1").commit()
    }

    /**
     * Only the screen test fills this list; stop() pauses, stops and destroys each controller
     * before stopping the backend.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun aTagListsTheProductsItsQueryNames() {
        val deps = MainApplication.coreComponent
        val repository = CartRepositoryImpl(RuntimeEnvironment.getApplication(), deps.preferences, deps.deviceInfo, deps.gson,
            SharedPrefsCartLocalDataSource(deps.preferences, deps.prefsStore, CompositeDisposable()),
            CartRepository2(deps.preferences, deps.retrofit.create(HomeDeliveryApi::class.java), deps.gson), scheduler, CompositeDisposable())
        val states = repository.getProducts().test()

        // The query names store st-102, so the list holds only that store's products.
        repository.setFlag("storeId=st-102", true)

        val until = System.currentTimeMillis() + 10_000
        // The loop ends on the first Success or after 10 seconds, whichever comes first.
        while (states.values().lastOrNull() !is Result.Success && System.currentTimeMillis() < until) Thread.sleep(20)
        val products = (states.values().last() as Result.Success<List<DeliveryProductUiModel>>).data
        assertEquals(listOf("Whole Milk", "Brown Bread"), products.map { it.displayName })
    }

    @Test
    fun anAddTheCartRefusesKeepsTheProductsCount() {
        val deps = MainApplication.coreComponent
        val repository = CartRepositoryImpl(RuntimeEnvironment.getApplication(), deps.preferences, deps.deviceInfo, deps.gson,
            SharedPrefsCartLocalDataSource(deps.preferences, deps.prefsStore, CompositeDisposable()),
            CartRepository2(deps.preferences, deps.retrofit.create(HomeDeliveryApi::class.java), deps.gson), scheduler, CompositeDisposable())
        val states = repository.getProducts().test()
        repository.setFlag("storeId=st-102", true)
        var until = System.currentTimeMillis() + 10_000
        while (states.values().lastOrNull() !is Result.Success && System.currentTimeMillis() < until) Thread.sleep(20)
        // the cart already holds rice from Green Basket (st-101), so milk from Daily Fresh is refused
        val api = deps.retrofit.create(HomeDeliveryApi::class.java)
        // The rice is added directly through the API, outside the repository, so the repository's
        // list does not know about it.
        val cartId = api.getCart("t-1").blockingGet().cartData.cartId
        api.addCartProduct("t-1", cartId, AddToCartRequest(5001, 1)).blockingGet()

        // Counting from posted leaves out the values from the first load.
        val posted = states.values().size
        repository.addToCart("st-102", "6001", 514)
        until = System.currentTimeMillis() + 10_000
        // each post is a Progress and a Success: first the spinner, then the answer
        while (states.values().size < posted + 4 && System.currentTimeMillis() < until) Thread.sleep(20)
        // The last value must be a Success, and product 6001 is picked out of it.
        val milk = (states.values().last() as Result.Success<List<DeliveryProductUiModel>>).data.single { it.id == "6001" }
        // A count of 0 at st-102 shows the refused add left the milk's count unchanged.
        assertEquals(0, milk.storesSellingProduct.single { it.storeDetails.id == "st-102" }.count)
    }

    @Test
    fun aSecondTagsScreenListsItsProductsFromTheFirstPage() {
        // the first screen stays open: both use the one products-by-tag graph the registry keeps
        val first = Screens.follow(ProductListByTag("storeId=st-102", "Dairy").intent, maxScreens = 2, opened = opened).last()
        Screens.idleUntil(10_000) { "Whole Milk" in Screens.visibleText(first) }
        // The second route also carries searchText=tea, so only Green Tea from st-101 is expected.
        val second = Screens.follow(ProductListByTag("storeId=st-101&searchText=tea", "Tea").intent, maxScreens = 2, opened = opened).last()
        Screens.idleUntil(10_000) { "Green Tea" in Screens.visibleText(second) }
        // The screen's text is the failure message, so a failure shows what the second screen did
        // list.
        assertTrue(Screens.visibleText(second).toString(), "Green Tea" in Screens.visibleText(second))
    }
}
