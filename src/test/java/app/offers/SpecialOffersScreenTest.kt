/*
 * Opens SpecialOfferActivity under Robolectric with an "offer-type" extra, with or without a store
 * id and name, against a Backend started for each test. The tests check which offers are listed,
 * that the empty view replaces the list, and that adding a BOGO offer raises the "cart-count"
 * preference to 1. open records each controller, and stop destroys every opened screen before
 * stopping the backend.
 */
package app.offers

import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceManager
import app.start.Screens
import app.start.FreshProcess
import com.squareup.picasso.PicassoProvider
import com.symelor.homedelivery.offers.specialOffers.view.SpecialOfferActivity
import org.junit.After
import android.view.View
import app.menu.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** The special offers screen, opened with the extras its route gives: a store's value offers; every store's spend and value offers; none; a BOGO offer added. */
@RunWith(RobolectricTestRunner::class)
class SpecialOffersScreenTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("cart-iD", "cart-1").putString("member_uid", "m-1").putString("selected_address_id", "a-1")
            .putString("Access_Aauthentication_token", "token").putString("authentication_token", "token").commit()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * JUnit creates a new instance for each test, so only this test's screens are listed here.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stop() {
        // Closing the screens clears their view models, which unregister their cart receivers
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Every pair is put as a String extra, and the controller is recorded for teardown.
     */
    private fun open(vararg extras: Pair<String, String>): SpecialOfferActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SpecialOfferActivity::class.java)
            .putExtras(Bundle().apply { extras.forEach { putString(it.first, it.second) } })
        return Robolectric.buildActivity(SpecialOfferActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    @Test
    fun aStoresValueOffersAreListed() {
        // With a store and a single type, only st-101's value offers may appear, so the spend
        // offer must be absent.
        val screen = open("store-id" to "st-101", "store-name" to "Green Basket", "offer-type" to "SPECIAL_VALUE_OFFER")
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Spend 300, save 30") }
        val text = Screens.visibleText(screen)
        assertTrue(text.toString(), text.contains("Green Basket"))
        assertFalse(text.contains("Spend 200, get a loaf free"))
    }

    @Test
    fun withoutAStoreEveryStoresSpendAndValueOffersAreListed() {
        // Without a store-id, a comma-separated list of two types lists the offers of both types
        // across all stores.
        val screen = open("offer-type" to "SPECIAL_SPEND_OFFER,SPECIAL_VALUE_OFFER")
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Spend 200, get a loaf free") }
        assertTrue(Screens.visibleText(screen).contains("Spend 300, save 30"))
    }

    @Test
    fun aStoreWithoutOffersOfTheTypeShowsTheEmptyView() {
        val screen = open("store-id" to "st-102", "store-name" to "Daily Fresh", "offer-type" to "SPECIAL_VALUE_OFFER")
        val empty = screen.findViewById<View>(ViewIds.emptyContentSpecialOffer)
        // The view is looked up before the wait, and its visibility is read as it changes.
        Screens.idleUntil(10_000) { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        // When the empty view shows, the list itself is gone.
        assertEquals(View.GONE, screen.findViewById<View>(ViewIds.rvSpecialOffer).visibility)
    }

    @Test
    fun aBogoOfferIsAddedToTheCart() {
        val screen = open("offer-type" to "SPECIAL_BOGO_OFFER")
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Buy 1 Get 1: Green Tea") }
        // findViewById takes the first tvAdd bound in the list.
        screen.findViewById<View>(ViewIds.tvAdd).performClick()
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // The wait ends once the add is recorded in the Long "cart-count" preference, whose
        // default here is 0.
        Screens.idleUntil(10_000) { prefs.getLong("cart-count", 0) == 1L }
        assertEquals(1L, prefs.getLong("cart-count", 0))
    }
}
