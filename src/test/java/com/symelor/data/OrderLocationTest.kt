package com.symelor.data

import android.app.Application
import android.location.Geocoder
import app.address.creation.AddressRemoteSourceImpl
import app.core.deps.NetworkModule
import com.google.gson.JsonObject
import com.symelor.core.utils.LatLng
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.location.api.LocationApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** Checking a delivery point for the cart's order against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderLocationTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        backend.store.put("members", "m1", JsonObject().apply {
            addProperty("uid", "m1"); addProperty("token", "t1"); addProperty("access_token", "a1")
        })
        backend.store.put("cart", "cart-1", JsonObject().apply { addProperty("storeId", "st-101") })
        preferences.edit().putString("authentication_token", "t1").putString("member_uid", "m1")
            .putString("Access_Aauthentication_token", "a1").putString("cart-iD", "cart-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun aPointNearTheCartsStoreIsKeptAndAFarOneIsRefused() {
        val network = NetworkModule(emptyList())
        val gson = network.createGson()
        val retrofit = network.createRetrofit(network.createGsonConverterFactory(gson), network.createRxJavaCallAdapterFactory(),
            network.createOkHttpClientNoAuth(network.createConnectionPool(), network.createCache(context)))
        val source = AddressRemoteSourceImpl(retrofit.create(HomeDeliveryApi::class.java), preferences, Geocoder(context),
            retrofit.create(LocationApi::class.java), gson)

        assertTrue(source.checkAddress(LatLng(19.121, 72.884)).blockingGet().allowed)
        val far = source.checkAddress(LatLng(19.0745, 72.9978)).blockingGet()

        assertFalse(far.allowed)
        assertEquals("Green Basket does not deliver to this location.", far.serverMessage)
        assertEquals(19.121, backend.store.get("orderLocations", "cart-1").getAsJsonObject("location").get("lat").asDouble, 1e-9)
    }
}
