/*
 * Builds the cart repository on a real Retrofit and OkHttp stack pointed at the local backend,
 * then checks that clearCart replaces one shop's cart with another shop's product. Every scheduler
 * is trampoline, so each repository call finishes on the test thread before it returns, and the
 * recorded states can be asserted at once. @Before starts the backend, installs an analytics proxy
 * that does nothing, and stores the cart and member ids that the remote layer reads from
 * preferences.
 */
package cart.clear

import analytics.AnalyticsHolder
import analytics.AnalyticsWrapper
import android.app.Application
import android.content.Context
import app.core.deps.NetworkModule
import app.network.Result
import app.network.SchedulerProvider
import cart.clear.data.CartRemoteImpl
import cart.clear.data.CartRepositoryImpl
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartRequest
import io.reactivex.disposables.CompositeDisposable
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
import stubs.backend.Backend
import java.lang.reflect.Proxy

/** Clear cart sheet's job: empty a cart of one shop and put the chosen product of another shop in it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClearCartTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Trampoline runs work right away on the calling thread, so no test step has to wait for
     * another thread.
     */
    private val scheduler = object : SchedulerProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun singleScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.trampoline()
    }

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // A dynamic proxy whose every method returns null, so analytics calls made during the test
        // have no effect.
        AnalyticsHolder.init(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsWrapper::class.java)) { _, _, _ -> null } as AnalyticsWrapper)
        // "cart-1" is the same cart the test fills through the API, so the repository works on
        // that cart.
        preferences.edit().putString("cart-iD", "cart-1").putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private val network = NetworkModule(emptyList())

    private fun api(): HomeDeliveryApi {
        val retrofit = network.createRetrofit(network.createGsonConverterFactory(network.createGson()), network.createRxJavaCallAdapterFactory(),
            network.createOkHttpClientNoAuth(network.createConnectionPool(), network.createCache(context)))
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    @Test
    fun clearingTheCartLeavesOnlyTheNewShopsProduct() {
        val api = api()
        // Seeds the cart with two units of product 5001 through the API, before the repository
        // exists.
        api.addCartProduct("", "cart-1", AddToCartRequest(5001, 2)).blockingGet()
        val repository = CartRepositoryImpl(context, CartRemoteImpl(api, preferences, network.createGson()), scheduler, CompositeDisposable())
        // Subscribing before clearCart records every state the stream emits during the clear.
        val states = repository.getCartStream().test()

        repository.clearCart("st-102", "6001")

        val last = states.values().last()
        assertTrue(states.values().toString(), last is Result.Success)
        val cart = (last as Result.Success).data.cartData
        // Only 6001 may remain: the earlier product must be gone.
        assertEquals(listOf("6001"), cart.cartProducts.map { it.retailerProductId })
        assertEquals(1, cart.cartProducts.single().quantity)
        // The repository also writes the new item count to preferences: one product, one unit.
        assertEquals(1L, preferences.getLong("cart-count", 0))
    }
}
