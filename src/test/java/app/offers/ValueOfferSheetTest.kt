package app.offers

import android.app.Activity
import android.view.View
import androidx.preference.PreferenceManager
import app.core.inject.MainApplication
import app.deeplink.order.ValueOfferActivity
import app.start.Screens
import app.start.FreshProcess
import com.squareup.picasso.PicassoProvider
import com.symelor.data.api.HomeDeliveryApi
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
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.net.HttpURLConnection
import java.net.URL

/**
 * The value-offer sheet, opened by its route for a shop: applying the shop's offer puts it on the cart (a spend offer its free
 * product, while the spend is reached); a cart short of the spend is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ValueOfferSheetTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("cart-iD", "cart-1").putString("member_uid", "m-1").putString("Access_Aauthentication_token", "token").commit()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun putInCart(productId: Int, quantity: Int) {
        val connection = URL(backend.url() + "cart/cart-1/product/add").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"retailerProductId":$productId,"quantity":$quantity}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private fun applyTheOffer(storeId: String = "st-101"): Activity {
        val screen = Screens.follow(ValueOfferActivity(storeId).intent, waitMillis = 3000).last()
        val apply = screen.findViewById<View>(app.resources3.ViewIds.btnApply)
        apply.performClick()
        Screens.idleUntil(3000) { false }
        return screen
    }

    @Test
    fun applyingTheShopsOfferPutsItOnTheCart() {
        putInCart(5001, 3) // 3 x 120 at Green Basket, over its offer's spend of 300

        val screen = applyTheOffer()

        assertEquals("[\"301\"]", backend.store.get("cart", "cart-1").getAsJsonArray("offers").toString())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun anAppliedSpendOfferPutsItsFreeLoafInTheCartWhileTheSpendIsReached() {
        putInCart(6002, 5) // 5 x 45 at Daily Fresh, over its spend offer's 200
        applyTheOffer("st-102")

        val api = MainApplication.coreComponent.retrofit.create(HomeDeliveryApi::class.java)
        val cart = api.getCart("token").blockingGet().cartData
        // the free loaf is a line of its own at no charge, outside the bill
        assertEquals(listOf(false to 225.0, true to 0.0), cart.cartProducts.map { it.freeSample to it.totalPrice })
        assertEquals(225.0, cart.billBeforeDiscount, 0.0)
        putInCart(6002, -1) // 4 x 45, short of the spend
        assertTrue(api.getCart("token").blockingGet().cartData.cartProducts.none { it.freeSample })
    }

    @Test
    fun aCartShortOfTheSpendIsRefused() {
        putInCart(5001, 1)

        val screen = applyTheOffer()

        assertTrue(backend.store.get("cart", "cart-1").getAsJsonArray("offers").isEmpty)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
