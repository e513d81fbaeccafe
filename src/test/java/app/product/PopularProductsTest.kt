/*
 * Tests the cart3 CartPresenter and its RemoteDataSourceImpl for the popular products list, an add
 * to the cart, a 435 refusal turned into ClearCartException, and opening the screen from its
 * route. start() starts the backend, saves a home address through Screens and sets member m-1.
 * stop() deletes address a1 and stops the backend. The scheduler runs main and single work on the
 * calling thread but IO work on Schedulers.io, so products() polls the TestObserver until a
 * condition holds.
 */
package app.product

import app.api.errors.ClearCartException
import app.cart3.CartPresenter
import app.cart3.RemoteDataSourceImpl
import app.core.inject.MainApplication
import app.network.Result
import app.network.SchedulerProvider
import app.start.Screens
import app.start.FreshProcess
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import app.deeplink.order.PopularProductList
import com.squareup.picasso.PicassoProvider
import okhttp3.ResponseBody.Companion.toResponseBody
import stubs.backend.Backend

/** The popular products screen's repository (what PopularProductFragment's view model drives) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PopularProductsTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    /**
     * trampoline() runs work at once on the current thread; only IO work moves to a background
     * thread.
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
        val app = RuntimeEnvironment.getApplication()
        Screens.saveHomeAddress()
        MainApplication.coreComponent.preferences.edit().putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        // The address database outlives the test application; leave it as a new user's.
        Single.fromCallable { ShortAddressLocalSource(RuntimeEnvironment.getApplication()).deleteAddress("a1") }
            .subscribeOn(Schedulers.io()).blockingGet()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Only the latest value is checked on each pass. A Success that met the condition but was
     * replaced before the next 20 ms poll does not count.
     */
    private fun products(states: TestObserver<Result<List<Any>>>, done: (List<DeliveryProductUiModel>) -> Boolean): List<DeliveryProductUiModel> {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            val last = states.values().lastOrNull()
            if (last is Result.Success) {
                val rows = last.data.filterIsInstance<DeliveryProductUiModel>()
                if (done(rows)) return rows
            }
            Thread.sleep(20)
        }
        // After 10 seconds the error message lists every value seen, so a failure shows the whole
        // emission history.
        throw AssertionError(states.values().toString())
    }

    @Test
    fun popularProductsListAndAddingOneFillsTheCart() {
        val deps = MainApplication.coreComponent
        val remote = RemoteDataSourceImpl(deps.retrofit.create(HomeDeliveryApi::class.java), AddressRepository, deps.preferences, deps.gson)
        val repository = CartPresenter(RuntimeEnvironment.getApplication(), remote, scheduler, CompositeDisposable())
        val states = repository.getCartItems().test()

        repository.setLoading(true)
        val rows = products(states) { it.isNotEmpty() }
        // The rows are compared in order and include both "Brown Bread" rows, so a change in order
        // or count fails.
        assertEquals(listOf("Basmati Rice", "Toor Dal", "Sunflower Oil", "Green Tea", "Whole Milk", "Brown Bread", "Brown Bread",
            "Azithromycin 500 mg", "Cetirizine 10 mg"), rows.map { it.displayName })

        repository.addItem(rows.first { it.displayName == "Green Tea" }, 375)
        // The wait needs the Green Tea row's single store to have stopped showing progress and the
        // backend log to hold a POST to /cart/. Only then is the cart count read.
        products(states) { r -> r.first { it.displayName == "Green Tea" }.storesSellingProduct.single().let { !it.progress } && backend.log().any { it.startsWith("POST /cart/") } }
        assertEquals(1L, deps.preferences.getLong("cart-count", 0))
    }

    @Test
    fun addingAProductTheBackendRefusesWithClientCode435AsksToClearTheCart() {
        val deps = MainApplication.coreComponent
        val body = "[{\"code\":435,\"client_message\":\"Clear the cart first\"}]".toResponseBody()
        // Every method of this proxy API returns a Single that fails with an HTTP 400 carrying the
        // body above, so whichever call updateCart makes fails in the same way.
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeDeliveryApi::class.java)) { _, _, _ ->
            Single.error<Any>(com.jakewharton.retrofit2.adapter.rxjava2.HttpException(retrofit2.Response.error<Any>(400, body))) } as HomeDeliveryApi
        deps.preferences.edit().putString("cart-iD", "cart-1").commit()
        val remote = RemoteDataSourceImpl(api, AddressRepository, deps.preferences, deps.gson)
        // single() requires exactly one error within the 5-second wait.
        val error = remote.updateCart("st-102", 1, "6001", 375).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        // The error must be a CompositeException whose only inner exception is a
        // ClearCartException with the body's client_message and the two ids passed to updateCart.
        assertEquals(listOf(ClearCartException("Clear the cart first", "6001", "st-102")), (error as CompositeException).exceptions)
    }

    @Test
    fun thePopularProductsScreenOpensFromItsRouteAndShowsItsRows() {
        // Registers Picasso's content provider so image loading on the screen has its context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // the screen's title is the string `popular`; its list shows the products' rows
        val screen = Screens.follow(PopularProductList().intent, maxScreens = 2).last()
        // The test waits up to 8 seconds for the first product row's text before reading the
        // screen.
        Screens.idleUntil(8000) { "Basmati Rice" in Screens.visibleText(screen) }
        val shown = Screens.visibleText(screen)
        // The visible text is the failure message, so a failure shows what the screen did show.
        assertTrue(shown.toString(), "Popular products" in shown && "Basmati Rice" in shown)
    }
}
