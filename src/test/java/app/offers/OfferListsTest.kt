package app.offers

import app.cart.data3.CartRepository2
import app.cart.data3.CartRepositoryImpl
import app.cart.data3.CartRepositoryImpl2
import app.cart.offers2.OffersPresenter
import app.cart.offers2.WebCartRemoteDataSource
import app.cart.remote.OfferCartPresenter
import app.cart2.SharedPrefsDeliveryLocalStore
import app.cart2.SpecialOffersStore
import app.core.inject.MainApplication
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import app.cart.offers2.SharedPreferencesLocalDataSource as OfferHomeLocal
import app.cart.remote.CartRepositoryImpl as ShopOffersRemote
import app.cart.remote.SharedPreferencesLocalDataSource as ShopOffersLocal
import app.cart2.CartRepository as SpecialOffersRemote

/**
 * The repositories behind special offers, offer home, a shop's top savings and the product landing page (what their
 * view models drive; the screens wait on ComponentRegistry), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OfferListsTest {
    private lateinit var backend: Backend
    private val deps get() = MainApplication.coreComponent
    private val api get() = deps.retrofit.create(HomeDeliveryApi::class.java)
    private val context get() = RuntimeEnvironment.getApplication()
    private val scheduler = object : SchedulerProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun singleScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.io()
    }

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        deps.preferences.edit().putString("cart-iD", "cart-1").putString("member_uid", "m-1")
            .putString("Access_Aauthentication_token", "token").putString("authentication_token", "token").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun <T> await(states: TestObserver<Result<T>>, done: (T) -> Boolean): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            val last = states.values().lastOrNull()
            if (last is Result.Success && done(last.data)) return last.data
            Thread.sleep(20)
        }
        throw AssertionError(states.values().toString())
    }

    @Test
    fun specialOffersListAStoresOffersOfTheTypeAndABogoOfferGoesIntoTheCart() {
        val cd = CompositeDisposable()
        val store = SpecialOffersStore(context, SharedPrefsDeliveryLocalStore(deps.preferences, deps.prefsStore, cd),
            SpecialOffersRemote(api, deps.preferences, AddressRepository, deps.gson), deps.preferences, scheduler, cd)
        val states = store.observeAddresses().test()

        store.updateLocation(true, "st-101", "SPECIAL_VALUE_OFFER")
        assertEquals(listOf("Spend 300, save 30"), await(states) { true }.map { it.offerName })

        store.updateLocation(true, null, "SPECIAL_BOGO_OFFER")
        val bogo = await(states) { it.isNotEmpty() && it[0] is SpecialBogoOfferUiModel }.single() as SpecialBogoOfferUiModel
        store.selectLocation(bogo, 3008)
        await(states) { (it.single() as SpecialBogoOfferUiModel).quantity == 1 }
        assertEquals(1L, deps.preferences.getLong("cart-count", 0))
    }

    @Test
    fun offerHomeListsTheTopSavingProducts() {
        val cd = CompositeDisposable()
        val presenter = OffersPresenter(context, deps.preferences, OfferHomeLocal(deps.preferences, deps.prefsStore, cd),
            WebCartRemoteDataSource(api, AddressRepository, deps.preferences, deps.gson), scheduler, cd)
        val states = presenter.observeCartItems().test()

        presenter.showMessage(true, null)
        val products = await(states) { true }
        assertEquals(listOf("Basmati Rice", "Brown Bread"), products.map { it.primaryProductName })
        assertEquals(listOf(true, false), products.map { it.isFirst })
    }

    @Test
    fun aShopsTopSavingsListOnlyItsProductsAndOneGoesIntoTheCart() {
        val cd = CompositeDisposable()
        val presenter = OfferCartPresenter(context, deps.preferences, ShopOffersLocal(deps.preferences, deps.prefsStore, cd),
            ShopOffersRemote(api, AddressRepository, deps.preferences, deps.gson), scheduler, cd)
        val states = presenter.observeOffers().test()

        presenter.loadOffers(true, "st-101")
        val rice = await(states) { true }.single()
        assertEquals("Basmati Rice", rice.primaryProductName)

        presenter.updateQuantity("st-101", rice, 3026)
        await(states) { it.single().quantity == 1 && !it.single().progress }
        assertEquals(1L, deps.preferences.getLong("cart-count", 0))
    }

    @Test
    fun theLandingPageLoadsTheProductAndRefusesOneTheStoreDoesNotSell() {
        val cd = CompositeDisposable()
        val repository = CartRepositoryImpl2(context, CartRepositoryImpl(deps.preferences, deps.prefsStore, cd),
            CartRepository2(deps.preferences, api, deps.gson), scheduler, cd)
        val states = repository.productSubject.test()

        repository.fetchCart("st-101", "5001")
        assertEquals("Basmati Rice", await(states) { true }.primaryProductName)

        repository.fetchCart("st-102", "5001")
        val until = System.currentTimeMillis() + 10_000
        while (states.values().last() !is Result.Failure && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(states.values().last() is Result.Failure)
    }
}
