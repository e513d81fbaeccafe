package app.cart

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.inject.MainApplication
import app.start.Screens
import app.start.FreshProcess
import app.deeplink.DeepLinkActivity
import app.nav.homedelivery.CreateCustomProduct
import com.melvito.cart.createCustomProduct.view.CreateCustomProductActivity
import com.melvito.cart.home.view.CartHomeActivity
import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** The cart screen as the cart-menu link opens it (store and product as the link's extras), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartHomeTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun signedIn() {
        // the platform creates the providers the merged manifest names; Robolectric's runner does not
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        MainApplication.coreComponent.preferences.edit().putString("authentication_token", "token-1")
            .putString("Access_Aauthentication_token", "token-1").putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun openCart(storeId: String, productId: String): CartHomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CartHomeActivity::class.java)
            .putExtra("key_cart_store_id", storeId).putExtra("key_cart_product_id", productId)
        return Robolectric.buildActivity(CartHomeActivity::class.java, intent).setup().get()
    }

    private fun CartHomeActivity.text(id: String) =
        findViewById<TextView>(resources.getIdentifier(id, "id", packageName)).text.toString()

    private fun CartHomeActivity.waitFor(done: CartHomeActivity.() -> Boolean) {
        Screens.idleUntil(5000) { done() }
        assertTrue(Screens.visibleText(this).toString(), done())
    }

    @Test
    fun aProductAddedFromAStoreShowsWithTheCartTotal() {
        val cart = openCart("st-101", "5001")
        // 120 for the rice, 25 delivery below the store's free-delivery amount
        cart.waitFor { text("tvPayableAmount") == "₹145" }
        assertTrue(Screens.visibleText(cart).contains("Basmati Rice"))
        assertEquals("1 item", cart.text("tvTotalItems"))
        // the cart's offers are asked for the address's coordinates, as the other calls send them
        assertTrue(backend.log().toString(), backend.log().any { Regex("cartavailableoffers/.*location=-?[0-9.]+, -?[0-9.]+[},]").containsMatchIn(it) })
    }

    @Test
    fun checkoutOpensTheCheckoutScreenThroughItsRoute() {
        val cart = openCart("st-101", "5001")
        cart.waitFor { text("tvPayableAmount") == "₹145" }
        cart.findViewById<View>(cart.resources.getIdentifier("btnCheckOut", "id", cart.packageName)).performClick()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(DeepLinkActivity::class.java, shadowOf(app).nextStartedActivity).create()
        assertEquals(CheckoutStoresActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun plusRaisesTheQuantityUntilTheProductsLimit() {
        val cart = openCart("st-101", "5003") // sunflower oil, 135 (its app-exclusive price), at most 3
        cart.waitFor { text("tvPayableAmount") == "₹160" }
        val plus = { cart.findViewById<View>(cart.resources.getIdentifier("tvPlusProduct", "id", cart.packageName)).performClick() }
        // each change shows the cart's answer, then again with the offers fetched after it (built from that same
        // answer): a change made before that second model lands is overwritten by it, so wait for both
        val offerFetches = { backend.log().count { it.startsWith("GET /homedelivery/v1/cartavailableoffers/") } }
        plus()
        cart.waitFor { offerFetches() == 2 && text("tvPayableAmount") == "₹295" } // 2 x 135 and 25 delivery below 300
        plus()
        cart.waitFor { offerFetches() == 3 && text("tvPayableAmount") == "₹405" }
        plus()
        cart.waitFor { ShadowToast.getTextOfLatestToast().orEmpty().contains("at most 3") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("₹405", cart.text("tvPayableAmount"))
        // the refused change leaves the row at the cart's quantity
        assertEquals("3", cart.text("tvProductCount"))
    }

    @Test
    fun aCustomProductWithNameUnitAndQuantityGoesIntoTheCart() {
        // the link's query values, as the deep-link dispatcher hands them on
        val link = CreateCustomProduct("st-101").uri
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateCustomProductActivity::class.java)
            .apply { link.queryParameterNames.forEach { putExtra(it, link.getQueryParameter(it)) } }
        val sheet = Robolectric.buildActivity(CreateCustomProductActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = (sheet.supportFragmentManager.fragments.single() as DialogFragment).requireDialog().window!!.decorView
        fun view(id: String) = root.findViewById<View>(sheet.resources.getIdentifier(id, "id", sheet.packageName))
        (view("etProductName") as TextView).text = "Rice flour"
        (view("etUnit") as TextView).text = "1 kg"
        view("tvPlusProduct").performClick()
        view("btnAdd").performClick()
        Screens.idleUntil(5000) { sheet.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(sheet).resultCode)
        val custom = backend.store.get("cart", "cart-1").getAsJsonArray("custom").single().asJsonObject
        assertEquals("Rice flour", custom.get("name").asString)
        assertEquals(2, custom.get("quantity").asInt)
    }
}
