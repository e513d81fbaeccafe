/*
 * Opens OfferHomeActivity, TopSavingOfferForShopActivity and SyviRiaActivity with string extras
 * under Robolectric, against a Backend started for each test. Each ActivityController is recorded
 * in opened, and stop pauses, stops and destroys every recorded screen before stopping the
 * backend. Tests wait on visible text, view visibility, the backend's stored cart or the
 * "cart-count" preference, and then assert. One test recreates OfferHomeActivity to check that a
 * closed store chip stays closed. Another follows the intent that Add starts into
 * TopSavingOfferBottomSheetActivity and drives the add and plus buttons in its dialog.
 */
package app.offers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.menu.ViewIds
import app.start.Screens
import app.start.FreshProcess
import com.google.android.material.chip.Chip
import com.squareup.picasso.PicassoProvider
import com.melvito.offers.topSavingOfferBottomSheet.view.TopSavingOfferBottomSheetActivity
import com.symelor.homedelivery.offers.productoffers.view.OfferHomeActivity
import com.symelor.homedelivery.offers.topSavingOfferForShop.view.TopSavingOfferForShopActivity
import com.symelor.homedelivery.syviRia.view.SyviRiaActivity
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Offer home, a shop's top savings and the product landing page, opened with the extras their routes give, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductOfferScreensTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    /**
     * This is a getter, so each use fetches the preferences of the current application instead of
     * keeping an instance captured at construction.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // commit() writes synchronously, so every key is stored before any screen opens.
        prefs.edit().putString("cart-iD", "cart-1").putString("member_uid", "m-1").putString("selected_address_id", "a-1")
            .putString("Access_Aauthentication_token", "token").putString("authentication_token", "token").commit()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * JUnit creates a new instance for each test, so this list holds only the current test's
     * controllers.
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
     * Every extra is stored as a String, and putExtras copies the bundle into the intent.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
            .putExtras(Bundle().apply { extras.forEach { putString(it.first, it.second) } })
        // setup() resumes the activity, and the controller is recorded so that stop can destroy
        // it.
        return Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()
    }

    @Test
    fun offerHomeListsTheTopSavingProducts() {
        val screen = open(OfferHomeActivity::class.java)
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Brown Bread") }
        assertTrue(Screens.visibleText(screen).contains("Basmati Rice"))
    }

    @Test
    fun offerHomesClosedShopChipStaysClosedWhenTheScreenIsRecreated() {
        // The intent is built by hand rather than through open, because the test needs the
        // controller itself for recreate.
        val intent = Intent(RuntimeEnvironment.getApplication(), OfferHomeActivity::class.java)
            .putExtra("store-id", "st-101").putExtra("store-name", "Green Basket")
        val controller = Robolectric.buildActivity(OfferHomeActivity::class.java, intent).setup().also { opened.add(it) }
        // The chip is looked up again on each call, because recreate replaces the activity and its
        // views, and an earlier reference would point at the destroyed screen.
        val chip = { controller.get().findViewById<Chip>(ViewIds.ccStore) }
        // isShown is true only when the chip and all its ancestors are visible.
        Screens.idleUntil(10_000) { chip().isShown }
        chip().performCloseIconClick()
        // recreate saves the instance state, destroys the activity and builds a new one from that
        // state.
        controller.recreate()
        assertFalse(chip().isShown)
    }

    @Test
    fun offerHomesAddOpensTheTopSavingSheetWhoseAddAndPlusFillTheCart() {
        val screen = open(OfferHomeActivity::class.java)
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Basmati Rice") }
        // findViewById returns the first tvAdd in the hierarchy, the Add of the first product that
        // is bound.
        screen.findViewById<View>(ViewIds.tvAdd).performClick()
        // Add starts another activity instead of changing the cart. follow starts it from the
        // recorded intent, passes through at most two screens and adds their controllers to
        // opened, and last() is the screen it ends on.
        val sheet = Screens.follow(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, maxScreens = 2, opened = opened).last()
        assertTrue(sheet is TopSavingOfferBottomSheetActivity)
        // The sheet's rows are in its dialog's window, not the activity's content view, so the
        // lookups start from the dialog's decor view.
        val rows = ((sheet as FragmentActivity).supportFragmentManager.fragments.single() as DialogFragment).requireDialog().window!!.decorView
        // This yields null until the backend holds the cart with at least one line, so the waits
        // below keep polling until then.
        val quantity = { backend.store.get("cart", "cart-1")?.getAsJsonArray("lines")?.firstOrNull()?.asJsonObject?.get("quantity")?.asInt }
        Screens.idleUntil(10_000) { rows.findViewById<View>(ViewIds.clAddProduct)?.isShown == true }
        rows.findViewById<View>(ViewIds.clAddProduct).performClick()
        // Both the backend quantity and the plus button being shown must hold before plus is
        // clicked.
        Screens.idleUntil(10_000) { quantity() == 1 && rows.findViewById<View>(ViewIds.tvPlusProduct).isShown }
        val count = { rows.findViewById<TextView>(ViewIds.tsProductCount).text.toString() }
        rows.findViewById<View>(ViewIds.tvPlusProduct).performClick()
        // The backend's quantity and the count the sheet shows must both reach 2.
        Screens.idleUntil(10_000) { quantity() == 2 && count() == "2" }
        assertEquals(2, quantity())
        assertEquals("2", count())
    }

    @Test
    fun aShopsTopSavingsListOnlyItsProductsAndOneGoesIntoTheCart() {
        val screen = open(TopSavingOfferForShopActivity::class.java, "store-id" to "st-101", "store-name" to "Green Basket")
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Basmati Rice") }
        // Brown Bread belongs to another shop's offers, so its absence shows that the list is
        // filtered to st-101.
        assertFalse(Screens.visibleText(screen).contains("Brown Bread"))

        screen.findViewById<View>(ViewIds.tvAdd).performClick()
        // The cart count is stored as a Long with a default of 0, so the wait ends only when the
        // add is recorded.
        Screens.idleUntil(10_000) { prefs.getLong("cart-count", 0) == 1L }
        assertEquals(1L, prefs.getLong("cart-count", 0))
    }

    @Test
    fun theLandingPageShowsTheProductAndAddsIt() {
        // This screen reads its own extra keys, key_store_id and key_product_id, rather than
        // store-id.
        val screen = open(SyviRiaActivity::class.java, "key_store_id" to "st-101", "key_product_id" to "5001")
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Basmati Rice") }
        screen.findViewById<View>(ViewIds.btnAddToCart).performClick()
        Screens.idleUntil(10_000) { prefs.getLong("cart-count", 0) == 1L }
        assertEquals(1L, prefs.getLong("cart-count", 0))
    }

    @Test
    fun aProductTheStoreDoesNotSellShowsTheErrorHolder() {
        val screen = open(SyviRiaActivity::class.java, "key_store_id" to "st-102", "key_product_id" to "5001")
        // The view is looked up once, and the wait then reads its visibility as it changes in
        // place.
        val error = screen.findViewById<View>(ViewIds.incErrorHolderSyviRia)
        Screens.idleUntil(10_000) { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        // When the error holder shows, the button bar is gone.
        assertEquals(View.GONE, screen.findViewById<View>(ViewIds.clAllBtn).visibility)
    }
}
