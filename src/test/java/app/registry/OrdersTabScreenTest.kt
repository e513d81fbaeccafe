/*
 * Robolectric test that opens the orders tab through its deep-link route and checks the member's
 * order appears. It seeds one PLACED order for member M1001 in the Backend store, builds
 * OrdersHomeActivity and waits for the store name to show. start registers Picasso's provider,
 * starts the server and stores tokens, member id and a selected address id before any activity
 * exists. stop shuts the server down and clears its URL property.
 */
package app.registry

import android.content.Intent
import android.net.Uri
import app.core.inject.MainApplication
import app.start.Screens
import app.start.FreshProcess
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import com.symelor.homedelivery.order.home.view.OrdersHomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The orders tab's screen, opened by its route, lists the member's orders from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersTabScreenTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val deps get() = MainApplication.coreComponent

    @Before
    fun start() {
        // Picasso's own provider gives Picasso.get() its context; Robolectric installs no library provider
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The server is started before its URL is published, so the property always names a live
        // server.
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // Besides the tokens and member id, a selected address id is stored; commit makes all of
        // them visible synchronously.
        deps.preferences.edit().putString("Access_Aauthentication_token", "token-M1001").putString("authentication_token", "token-M1001")
            .putString("member_uid", "M1001").putString("selected_address_id", "a1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun listsTheMembersOrders() {
        // One order with a single cart product, keyed by the order id that the assertion looks for
        // on screen.
        backend.store.put("orders", "1002", JsonObject().apply {
            addProperty("orderId", "1002"); addProperty("storeId", "S1002"); addProperty("storeName", "Daily Needs")
            addProperty("total", 250.0); addProperty("status", "PLACED")
            add("cart", JsonObject().apply {
                add("cartProducts", JsonArray().apply { add(JsonObject().apply { addProperty("retailerProductId", "501"); addProperty("imageUrl", "") }) })
                addProperty("paymentPreference", "DIGITAL"); addProperty("deliveryPreference", "HOME_DELIVERY")
            })
        })
        // The route alone opens the tab; no order id or extras are passed.
        val route = Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/order/order-home"))
        val activity = Robolectric.buildActivity(OrdersHomeActivity::class.java, route).setup().get()
        // Polls for up to 8000 ms until some visible text contains the store name; on timeout the
        // assertion below still runs and fails.
        Screens.idleUntil(8000) { Screens.visibleText(activity).any { "Daily Needs" in it } }
        // The text is re-read after the wait, so the assertion sees the screen's final state.
        val shown = Screens.visibleText(activity)
        // The failure message is the whole list of visible text. The store name and the order id
        // may sit in different views; each only has to appear somewhere.
        assertTrue(shown.toString(), shown.any { "Daily Needs" in it } && shown.any { "1002" in it })
    }
}
