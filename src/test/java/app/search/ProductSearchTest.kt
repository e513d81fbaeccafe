package app.search

import app.cart.data5.CartRepository
import app.cart.data5.SearchCartRepository
import app.cart.data5.SharedPrefsLocalDataSource
import app.core.inject.MainApplication
import app.network.Result
import app.start.Screens
import app.start.Screens.awaitSuccess
import app.network.SchedulerProvider
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.search.model.SearchProductUiModel
import com.symelor.data.search.model.SearchUiModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** The product search's repository (what SearchActivity's view model drives) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {
    private lateinit var backend: Backend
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
        Screens.saveParkStreetAddress()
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

    private fun repository(): SearchCartRepository {
        val deps = MainApplication.coreComponent
        val remote = CartRepository(deps.preferences, AddressRepository, deps.retrofit.create(HomeDeliveryApi::class.java), deps.gson)
        return SearchCartRepository(RuntimeEnvironment.getApplication(), SharedPrefsLocalDataSource(deps.preferences, deps.prefsStore,
            CompositeDisposable()), remote, scheduler, CompositeDisposable())
    }

    @Test
    fun searchFindsTheProductAndAnEmptySearchFindsNothing() {
        val repository = repository()
        val states = repository.observeCartProducts().test()

        repository.setDeliveryOption(true, "rice", "")
        val found = awaitSuccess(states) { it.isNotEmpty() }.filterIsInstance<SearchProductUiModel>()
        assertEquals(listOf("Basmati Rice"), found.map { it.displayName })
        assertEquals("Green Basket", found.single().storesSellingProduct.single().storeDetails.displayName)

        val before = states.values().size
        repository.setDeliveryOption(true, "no such thing", "")
        awaitSuccess(states) { states.values().size > before + 2 }
        assertEquals(emptyList<SearchUiModel>(), awaitSuccess(states) { true })
    }

    @Test
    fun addingFromTheResultsPutsOneInTheCart() {
        val repository = repository()
        val states = repository.observeCartProducts().test()
        repository.setDeliveryOption(true, "milk", "")
        awaitSuccess(states) { it.isNotEmpty() }

        repository.addToCart("st-102", "6001", 514)

        awaitSuccess(states) { r -> r.filterIsInstance<SearchProductUiModel>().single().storesSellingProduct.single().count == 1 }
        assertEquals(1L, MainApplication.coreComponent.preferences.getLong("cart-count", 0))
    }
}
