package app.home

import app.cart.data6.CartRepository
import app.cart.data6.HomePresenter
import app.cart.data6.MemberRepositoryImpl
import app.core.inject.MainApplication
import app.home.tabs.InitialTabAllStoreCardEntity
import app.home.tabs.InitialTabAllStoreCarouselEntity
import app.network.Result
import app.start.Screens
import app.start.FreshProcess
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.auth.api.AuthService
import com.symelor.data.cart.AddressRepository
import com.symelor.core.utils.LatLng
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.symelor.data.helper.DataHelper
import com.symelor.data.offers.OffersApi
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.repository.MemberRepository
import com.symelor.data.store.api.StoreApi
import core.contract.Marker
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The home tab's presenter, wired as DataModule wires it, lists the stores of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val deps get() = MainApplication.coreComponent
    private val disposables = CompositeDisposable()

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        deps.preferences.edit().putString("authentication_token", "token-M1001").putString("member_uid", "M1001").commit()
    }

    @After
    fun stop() {
        disposables.dispose()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun homeTabShowsTheStoresOfTheStandIn() {
        // Other tests leave addresses in the shared database: measure from one of this test's own.
        Single.fromCallable { ShortAddressLocalSource(deps.context).insertShortAddress(ShortAddress("home-tab", "Park Street", "Home", "active", LatLng(22.60, 88.40))) }
            .subscribeOn(Schedulers.io()).blockingGet()
        AddressRepository.setSelectedAddressId("home-tab")
        val retrofit = deps.retrofit
        val remote = CartRepository(deps.context, deps.preferences, retrofit.create(OffersApi::class.java), AddressRepository,
            retrofit.create(HomeDeliveryApi::class.java), retrofit.create(Marker::class.java), retrofit.create(StoreApi::class.java),
            retrofit.create(AuthService::class.java), retrofit.create(RemoteApi::class.java), deps.gson)
        val presenter = HomePresenter(deps.context, remote, MemberRepositoryImpl(deps.preferences, MemberRepository(deps.context)),
            deps.apiService, deps.deviceInfo, deps.preferences, deps.gson, disposables,
            DataHelper(deps.context, deps.editor, deps.apiService))
        val seen = presenter.observeResults().test()

        presenter.clearSession()
        Screens.idleUntil(5000) { seen.values().lastOrNull() is Result.Success }

        val last = seen.values().last()
        if (last is Result.Failure) throw AssertionError("home tab failed", last.e)
        val rows = (last as Result.Success).data
        val stores = rows.filterIsInstance<InitialTabAllStoreCarouselEntity>().single().storeList
            .filterIsInstance<InitialTabAllStoreCardEntity>()
        assertEquals(listOf("Green Basket", "Daily Fresh"), stores.map { it.storeName })
        assertTrue(stores.all { it.distance.endsWith("Km") })
    }
}
