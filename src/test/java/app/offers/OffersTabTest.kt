/*
 * Builds CartOffersPresenter over the app's NetworkModule and Retrofit stack aimed at a per-test
 * Backend, with analytics and remote config replaced by java.lang.reflect.Proxy instances. The
 * load helper subscribes a test observer to couponState, calls setLoading(false) and then polls
 * until a state other than Progress arrives or ten seconds pass. The tests cover a stopped
 * backend, a member uid missing from the preferences, and CartRepository.postEvent turning an HTTP
 * 400 body that carries client code 435 into a ClearCartException.
 */
package app.offers

import analytics.AnalyticsHolder
import analytics.AnalyticsWrapper
import android.app.Application
import android.content.Context
import app.api.errors.ClearCartException
import app.cart.offers.CartOffersPresenter
import app.cart.offers.CartRepository
import app.common.res.config.RemoteConfig
import app.core.deps.NetworkModule
import app.core.inject.MainApplication
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.offers.OffersApi
import com.symelor.data.store.api.StoreApi
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import stubs.backend.Backend
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** The shop offers tab's repository (CartOffersPresenter, which StoreOfferFragment's view model reads): a failed offers call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffersTabTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
    // One background thread: the brand banners load before the offers are combined, as on a device.
    private val scheduler = object : SchedulerProvider {
        // trampoline runs main-thread work at once on the calling thread, so results reach
        // couponState on whichever thread finished the work.
        override fun mainScheduler() = Schedulers.trampoline()
        override fun singleScheduler() = Schedulers.single()
        // The io scheduler is the same single thread as singleScheduler, so io and single work run
        // one after another and never in parallel.
        override fun ioScheduler() = Schedulers.single()
    }
    /**
     * Every RemoteConfig method called through this proxy returns an empty string, whatever its
     * arguments.
     */
    private val remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfig::class.java)) { _, _, _ -> "" } as RemoteConfig

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // Every AnalyticsWrapper call returns null, so events are accepted and dropped.
        AnalyticsHolder.init(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsWrapper::class.java)) { _, _, _ -> null } as AnalyticsWrapper)
        preferences.edit().putString("cart-iD", "cart-1").putString("member_uid", "m-1").commit()
        AddressRepository.init(preferences, context)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * The objects are built in dependency order: Gson, then its converter, then the no-auth OkHttp
     * client, and one Retrofit creates all three APIs that CartRepository takes.
     */
    private fun presenter(): CartOffersPresenter {
        val network = NetworkModule(MainApplication().getGsonTypeAdapters())
        val gson = network.createGson()
        val retrofit = network.createRetrofit(network.createGsonConverterFactory(gson), network.createRxJavaCallAdapterFactory(),
            network.createOkHttpClientNoAuth(network.createConnectionPool(), network.createCache(context)))
        val remote = CartRepository(retrofit.create(HomeDeliveryApi::class.java), preferences, retrofit.create(StoreApi::class.java),
            AddressRepository.instance, gson, retrofit.create(OffersApi::class.java))
        return CartOffersPresenter(context, remote, remoteConfig, gson, scheduler, preferences, CompositeDisposable())
    }

    private fun load(presenter: CartOffersPresenter): Result<List<Any>> {
        // The observer is subscribed before setLoading is called, so it records the states that
        // follow the start of the load.
        val states = presenter.couponState.test()
        presenter.setLoading(false)
        val deadline = System.currentTimeMillis() + 10_000
        // all() is true on an empty list, so polling every 20 ms continues both before any state
        // arrives and while only Progress has arrived. For example, [Progress] keeps waiting,
        // while [Progress, Failure] stops.
        while (states.values().all { it is Result.Progress } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // last() throws if nothing at all was emitted before the deadline, which fails the test.
        return states.values().last()
    }

    @Test
    fun aFailedOffersCallReportsAFailure() {
        val presenter = presenter()
        // The presenter is built while the backend is up, and the backend is stopped before the
        // load, so the offers call meets no server.
        backend.stop()

        val result = load(presenter)

        assertTrue(result.toString(), result is Result.Failure)
    }

    @Test
    fun withoutAStoredMemberUidNoScratchCardsAreAskedForOrListed() {
        // commit() makes the removal take effect before presenter() reads the preferences.
        preferences.edit().remove("member_uid").commit()

        val result = load(presenter())

        assertTrue(result.toString(), result is Result.Success)
        assertTrue((result as Result.Success).data.none { it is app.scratchcard.model2.OfferListEntity2 })
        // The backend log is checked as well, so the scratch-card request must not be sent at all,
        // not merely left out of the result.
        assertTrue(backend.log().toString(), backend.log().none { it.startsWith("GET /scratch-card") })
    }

    @Test
    fun addingAProductTheBackendRefusesWithClientCode435AsksToClearTheCart() {
        val body = "[{\"code\":435,\"client_message\":\"Clear the cart first\"}]".toResponseBody()
        // Every HomeDeliveryApi method returns a Single that fails with HTTP 400 and this body, so
        // postEvent fails whichever endpoint it calls.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeDeliveryApi::class.java)) { _, _, _ ->
            Single.error<Any>(HttpException(Response.error<Any>(400, body))) } as HomeDeliveryApi
        preferences.edit().putString("Access_Aauthentication_token", "t-1").commit()
        // Gson is built with no app type adapters, which is enough to read this error body.
        val gson = NetworkModule(emptyList()).createGson()
        // StoreApi and OffersApi answer every call with null.
        val remote = CartRepository(api, preferences, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoreApi::class.java)) { _, _, _ -> null } as StoreApi,
            AddressRepository.instance, gson, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OffersApi::class.java)) { _, _, _ -> null } as OffersApi)
        // awaitDone bounds the wait at five seconds, and single() requires exactly one error.
        val error = remote.postEvent("st-102", 1, "6001", 3008).test().awaitDone(5, TimeUnit.SECONDS).errors().single()
        // The error arrives as a CompositeException whose list holds only a ClearCartException
        // with the body's client_message and the "6001" and "st-102" arguments given to postEvent,
        // in that order.
        assertEquals(listOf(ClearCartException("Clear the cart first", "6001", "st-102")), (error as CompositeException).exceptions)
    }
}
