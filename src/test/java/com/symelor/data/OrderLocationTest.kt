/*
 * Tests AddressRemoteSourceImpl against a local Backend. Setup seeds a member and cart-1, which
 * belongs to store st-101, and writes the matching tokens and cart id into the default shared
 * preferences that are handed to the source. Each test builds the source from NetworkModule
 * factories, with no extra adapters and the client without authentication. One test checks the
 * delivery verdict for a near point and a far point, and checks which point is saved as the cart's
 * order location. The other test answers a geocoding request from its own small HTTP server.
 */
package com.symelor.data

import android.app.Application
import android.location.Geocoder
import app.address.creation.AddressRemoteSourceImpl
import app.core.deps.NetworkModule
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import com.symelor.core.utils.LatLng
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.location.api.LocationApi
import com.symelor.data.remote.model2.LongShortAddress
import java.net.InetSocketAddress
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
        // The system property is cleared in stop, so no later test sends requests to a stopped
        // server.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        backend.store.put("members", "m1", JsonObject().apply {
            addProperty("uid", "m1"); addProperty("token", "t1"); addProperty("access_token", "a1")
        })
        backend.store.put("cart", "cart-1", JsonObject().apply { addProperty("storeId", "st-101") })
        // These values match the member stored above (t1, a1) and the seeded cart-1, so the
        // backend recognises the requests.
        preferences.edit().putString("authentication_token", "t1").putString("member_uid", "m1")
            .putString("Access_Aauthentication_token", "a1").putString("cart-iD", "cart-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun source(): AddressRemoteSourceImpl {
        // Uses the same factories the app uses, with an empty adapter list, a connection pool, an
        // on-disk cache and the client that has no authentication layer.
        val network = NetworkModule(emptyList())
        val gson = network.createGson()
        val retrofit = network.createRetrofit(network.createGsonConverterFactory(gson), network.createRxJavaCallAdapterFactory(),
            network.createOkHttpClientNoAuth(network.createConnectionPool(), network.createCache(context)))
        return AddressRemoteSourceImpl(retrofit.create(HomeDeliveryApi::class.java), preferences, Geocoder(context),
            retrofit.create(LocationApi::class.java), gson)
    }

    @Test
    fun aPointNearTheCartsStoreIsKeptAndAFarOneIsRefused() {
        val source = source()

        assertTrue(source.checkAddress(LatLng(19.121, 72.884)).blockingGet().allowed)
        // The far point is refused, and the backend's refusal text is returned in serverMessage.
        val far = source.checkAddress(LatLng(19.0745, 72.9978)).blockingGet()

        assertFalse(far.allowed)
        assertEquals("Green Basket does not deliver to this location.", far.serverMessage)
        // The saved latitude is still the first point's 19.121, so the refused check did not
        // overwrite the cart's order location.
        assertEquals(19.121, backend.store.get("orderLocations", "cart-1").getAsJsonObject("location").get("lat").asDouble, 1e-9)
    }

    @Test
    fun aPointWithoutATownKeepsItsAddress() {
        val source = source()
        // a rural point, for which the maps host names no town
        val maps = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 200 with one result whose address_components list is empty, so no
        // town can be taken from it. A length of 0 makes the response chunked, so a body of any
        // size can be written.
        maps.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(("{\"results\": [{\"formatted_address\": " +
            "\"Km 12, NH 48\", \"address_components\": [], \"geometry\": {\"location\": {\"lat\": 18.7, \"lng\": 73.4}}}]}").toByteArray()) } }
        maps.start()
        // The base URL is switched after the source was built, and the test depends on the call
        // below reaching this server.
        System.setProperty(Backend.URL_PROPERTY, "http://127.0.0.1:${maps.address.port}/")
        val found = source.geocodeLocation(18.7, 73.4).blockingGet()
        maps.stop(0)
        // With no components, the short part is empty and the long part is the formatted_address
        // exactly as served.
        assertEquals(LongShortAddress("Km 12, NH 48", ""), found)
    }
}
