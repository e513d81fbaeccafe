package com.symelor.stores.details

import android.location.Geocoder
import app.core.inject.MainApplication
import app.network.Result
import app.offers.bogo.carousel.BoGoCarouselEntity
import app.start.Screens
import app.store.detail.HeaderEntity
import app.store.details.presenter.DetailsLocalSourceImpl
import app.store.details.presenter.StoreDetailsPresenter
import app.store.details.presenter.StoreDetailsRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.MemberRepository
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import java.util.Locale

/**
 * The store page's presenter, wired as StoreDetailsModule wires it, against the stand-in: a store
 * opened from the stores list loads its header and offers; adding a BOGO offer puts its product
 * in the cart. (The page itself joins the build with the stores set's StoresComponents.)
 */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsPresenterTest {
    private lateinit var backend: Backend
    private val deps get() = MainApplication.coreComponent

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        deps.preferences.edit().putString("cart-iD", "cart-1").putString("member_uid", "m-1")
            .putString("selected_address_id", "a-1").putString("authentication_token", "token")
            .putString("Access_Aauthentication_token", "token").commit()
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun presenter(): StoreDetailsPresenter {
        val retrofit = deps.retrofit
        val prefs = deps.preferences
        val remote = StoreDetailsRepository(
            retrofit.create(com.symelor.data.location.api.LocationApi::class.java),
            retrofit.create(com.symelor.data.api.HomeDeliveryApi::class.java),
            retrofit.create(com.symelor.data.store.api.StoreApi::class.java),
            retrofit.create(com.symelor.data.offers.OffersApi::class.java),
            prefs, AddressRepository, deps.gson,
            retrofit.create(com.symelor.data.remote.api.RemoteApi::class.java)
        )
        val local = DetailsLocalSourceImpl(
            prefs, ShortAddressLocalSource(deps.context), AddressRepository, deps.prefsStore,
            CompositeDisposable(), MemberRepository(deps.context), prefs
        )
        return StoreDetailsPresenter(
            deps.context, Geocoder(deps.context, Locale.getDefault()), prefs, local, remote, deps.apiService,
            deps.deviceInfo, prefs, deps.gson, CompositeDisposable(), DataHelper(deps.context, deps.editor, deps.apiService)
        )
    }

    @Test
    fun loadsTheStoreAndAddsABogoOfferToTheCart() {
        val presenter = presenter()
        var rows: List<Any> = emptyList()
        presenter.detailsOutcome.subscribe { if (it is Result.Success) rows = it.data.toList() }

        presenter.loadStoreDetails("st-101", fromHome = true, useCart = false)
        Screens.idleUntil(10_000) { rows.any { it is BoGoCarouselEntity } }
        assertEquals("Green Basket", (rows.first() as HeaderEntity).storeName)

        val offer = rows.filterIsInstance<BoGoCarouselEntity>().single().boGoOfferList.first()
        presenter.updateBogoQuantity(offer, 3008)
        Screens.idleUntil(5_000) { backend.store.get("cart", "cart-1")?.getAsJsonArray("lines")?.size() == 1 }
        val line = backend.store.get("cart", "cart-1").getAsJsonArray("lines").single().asJsonObject
        assertEquals(offer.primaryProductId, line.get("id").asString)
        assertEquals(1, line.get("quantity").asInt)
    }
}
