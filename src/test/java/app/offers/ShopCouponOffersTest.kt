package app.offers

import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceManager
import app.start.Screens
import app.start.FreshProcess
import com.melvito.offers.shopcouponoffers.view.ShopCouponOfferActivity
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** The shops a coupon can be used at (route /offers/coupon-offers), from the stand-in's coupons and shops. */
@RunWith(RobolectricTestRunner::class)
class ShopCouponOffersTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        Screens.saveHomeAddress()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("cart-iD", "cart-1").putString("member_uid", "m-1").putString("selected_address_id", "a1")
            .putString("authentication_token", "token").commit()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun theScreenListsTheShopsWithTheirRatingTimeAndDistance() {
        // follow passes through at most two screens, and the type check shows that the route ends
        // at ShopCouponOfferActivity.
        val screen = Screens.follow(Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/offers/coupon-offers")), maxScreens = 2).last()
        assertTrue(screen is ShopCouponOfferActivity)
        Screens.idleUntil(5000) { Screens.visibleText(screen).contains("Daily Fresh") }
        val shown = Screens.visibleText(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf("Green Basket", "4.6", "30 mins", "Daily Fresh", "4.1")))
        // Exactly two texts end in " km", one for each shop.
        assertEquals(shown.toString(), 2, shown.count { it.endsWith(" km") }) // each shop's distance
    }

    @Test
    fun anAddressChangeFetchesTheShopsAgain() {
        val screen = Screens.follow(Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/offers/coupon-offers")), maxScreens = 2).last()
        Screens.idleUntil(5000) { Screens.visibleText(screen).contains("Daily Fresh") }
        // The "limit=30" filter keeps only this screen's requests among log lines for the same
        // path.
        fun fetches() = backend.log().count { it.startsWith("GET /homedelivery/v1/couponspecificstores") && "limit=30" in it } // this screen's page
        // The count is taken after the first load is on screen, so the initial fetch is already
        // included in before.
        val before = fetches()

        // LocalBroadcastManager delivers the intent only within this process.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
            .sendBroadcast(Intent("address-change"))
        Screens.idleUntil(5000) { fetches() > before }

        // The count must rise by exactly one, so a single broadcast leads to one fetch and not
        // several.
        assertEquals(backend.log().toString(), before + 1, fetches())
    }
}
