/*
 * Robolectric tests that open the cancel-order bottom sheet through its deep-link intent and check
 * the result against an in-process Backend. Each test first seeds order 1002 with a status through
 * order(). cancelFromTheSheet then drives the sheet: it waits for Cancel to be enabled, optionally
 * taps one reason row, taps Cancel and waits for the activity to finish. The outcome is read back
 * from the backend's store, together with whether the activity is finishing. start must run before
 * order(), because backend is only assigned there.
 */
package app.registry

import android.content.Intent
import android.net.Uri
import app.core.inject.MainApplication
import app.start.Screens
import app.start.FreshProcess
import app.ui.bindings.CancelOrderSheetBinding
import app.ui.bindings.OrderCancelReasonsItemBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.symelor.homedelivery.cancelOrder.view.CancelOrderBottomSheetActivity
import com.symelor.homedelivery.cancelOrder.view.CancelOrderBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The cancel-order sheet, opened by its route for an order, cancels it with the reason picked (the first unless another is). */
@RunWith(RobolectricTestRunner::class)
class CancelOrderScreenTest {
    /**
     * Drops cached component graphs and the database before and after each test, so the sheet's
     * dependencies are built on this test's application.
     */
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val deps get() = MainApplication.coreComponent

    @Before
    fun start() {
        backend = Backend.start()
        // The server's address is published under Backend.URL_PROPERTY and cleared again in stop,
        // so a later test never sees this server's address.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // commit writes synchronously, so both token keys and member_uid are stored before the
        // activity is built.
        deps.preferences.edit().putString("Access_Aauthentication_token", "token-M1001").putString("authentication_token", "token-M1001")
            .putString("member_uid", "M1001").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Always order id 1002, the id carried by the route below; only the status varies between
     * tests, and the cart is empty.
     */
    private fun order(status: String) = backend.store.put("orders", "1002", JsonObject().apply {
        addProperty("orderId", "1002"); addProperty("storeId", "S1002"); addProperty("storeName", "Daily Needs")
        addProperty("total", 250.0); addProperty("status", status)
        add("cart", JsonObject().apply {
            add("cartProducts", JsonArray()); addProperty("paymentPreference", "DIGITAL"); addProperty("deliveryPreference", "HOME_DELIVERY")
        })
    })

    /** Opens the sheet for order 1002, waits for the reasons, taps the reason at [pick] (if given) and then Cancel. */
    private fun cancelFromTheSheet(pick: Int = -1): CancelOrderBottomSheetActivity {
        // The order id goes in both the route's query and an extra, so the sheet finds it
        // whichever way it reads the intent.
        val route = Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/order/cancel-order?order-id=1002")).putExtra("order-id", "1002")
        val activity = Robolectric.buildActivity(CancelOrderBottomSheetActivity::class.java, route).setup().get()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CancelOrderBottomSheetFragment>().single()
        val binding = CancelOrderSheetBinding.bind(sheet.requireView())
        val cancel = binding.btnCancel
        // An enabled Cancel button is taken as the sign that the reasons have loaded; this waits
        // up to 5000 ms for it.
        Screens.idleUntil(5000) { cancel.isEnabled }
        // pick indexes the RecyclerView's child views, so it must name a row that is already laid
        // out; the default -1 skips the tap and leaves the sheet's own preselected reason.
        if (pick >= 0) OrderCancelReasonsItemBinding.bind(binding.rcReasons.getChildAt(pick)).topContainer.performClick()
        cancel.performClick()
        // A cancelled order closes the sheet; a refused one leaves it open, so this waits out the time.
        Screens.idleUntil(5000) { activity.isFinishing }
        return activity
    }

    @Test
    fun cancellingAPlacedOrderClosesTheSheet() {
        order("PLACED")
        val activity = cancelFromTheSheet()
        // The backend's stored order is the proof of cancellation, not anything shown on screen.
        assertEquals("CANCELLED", backend.store.get("orders", "1002").get("status").asString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theReasonPickedIsTheOneTheOrderIsCancelledWith() {
        order("PLACED")
        cancelFromTheSheet(pick = 2)
        // Index 2 is the third row, so the reason saved must be that row's text.
        assertEquals("It is taking too long", backend.store.get("orders", "1002").get("cancelReason").asString)
    }

    @Test
    fun aDeliveredOrderStaysAndTheSheetStaysOpen() {
        order("DELIVERED")
        val activity = cancelFromTheSheet()
        assertEquals("DELIVERED", backend.store.get("orders", "1002").get("status").asString)
        // For a refused cancel the wait above runs the full 5000 ms before this check, which makes
        // this test the slowest of the three.
        assertTrue(!activity.isFinishing)
    }
}
