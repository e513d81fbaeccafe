/*
 * Drives OfferTabAnchorActivity under Robolectric against a Backend started for each test, whose
 * URL is published through a system property before any screen is built. Before each test, the
 * default shared preferences are seeded with the cart, member, address and token values the
 * screens read, remote config is fetched again and Picasso's provider is registered. The first
 * test waits for the shop tab's list, reads its adapter rows, scrolls to the BOGO carousel, clicks
 * its Add and checks the cart line the backend stored. The second test switches the pager to its
 * second page and waits for coupon text.
 */
package app.offers

import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.offers.bogo.carousel.BoGoCarouselEntity
import app.start.Screens
import app.start.FreshProcess
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.melvito.offers.anchor.OfferTabAnchorActivity
import com.squareup.picasso.PicassoProvider
import obvenex.ui.StoreOfferFragment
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

/** The offer tab anchor: the shop-offers tab (StoreOfferFragment) shows the stand-in's offers and adds a BOGO offer to the cart; the platform tab lists scratch cards and coupons. */
@RunWith(RobolectricTestRunner::class)
class OffersTabScreenTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun start() {
        // A new backend is started for each test, and its url() is read only after start, so the
        // property names the instance this test later stops.
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // commit() writes synchronously, so these values are stored before the activity below
        // first reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("cart-iD", "cart-1").putString("member_uid", "m-1").putString("selected_address_id", "a-1")
            .putString("Access_Aauthentication_token", "token").commit()
        // The app fetched its remote config at start, before the backend was up; fetch it again.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Picasso's own provider gives Picasso.get() its context; Robolectric installs no library provider
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Stopping the backend and clearing the property keep one test's URL from reaching the next
     * test.
     */
    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun theTabListsTheOffersAndAddsABogoOfferToTheCart() {
        // setup() takes the activity through create, start and resume, so its pager and fragments
        // are attached before the wait begins.
        val screen = Robolectric.buildActivity(OfferTabAnchorActivity::class.java).setup().get()
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Sunflower Oil") }
        // This repeats the wait's condition with the visible text as the message, so a timeout
        // fails showing what was on screen.
        assertTrue(Screens.visibleText(screen).toString(), Screens.visibleText(screen).contains("Sunflower Oil"))

        // single() fails on zero or on several StoreOfferFragment instances, so this also checks
        // that just one shop tab is attached.
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<StoreOfferFragment>().single()
        assertEquals("the tab is a page of the pager, not an empty dialog over it", null, tab.dialog)
        val list = tab.requireView().findViewById<RecyclerView>(app.resources3.ViewIds.rv_store_offer)
        // items!! fails the test at once if the adapter was given no list.
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as ListDelegationAdapter<List<Any>>).items!!
        // the specials carousel holds a spend offer and a value offer, each in its own row kind
        val specials = rows.filterIsInstance<home.carousel.offer.ValueOfferCarouselEntity>().single().valueOfferList
        // The names are compared in order, and the row types by index: the spend offer must come
        // first and the value offer second.
        assertTrue(specials.toString(), specials.map { it.offerName } == listOf("Spend 200, get a loaf free", "Spend 300, save 30") && specials[0] is com.symelor.data.offer.ui.SpendOfferUiModel && specials[1] is com.symelor.data.offer.ui.ValueOfferUiModel)
        // RecyclerView binds only the rows in its viewport, so the carousel's text can appear only
        // after its row is scrolled into view.
        list.scrollToPosition(rows.indexOfFirst { it is BoGoCarouselEntity })
        Screens.idleUntil(2_000) { Screens.visibleText(screen).contains("Buy 1 Get 1: Green Tea") }
        assertTrue(Screens.visibleText(screen).toString(), Screens.visibleText(screen).contains("Buy 1 Get 1: Green Tea"))

        // Depth-first search for the first TextView whose text equals the given label and whose
        // isShown is true, so hidden copies of the same label are skipped.
        fun find(v: View, text: String): View? = when {
            v is android.widget.TextView && v.text == text && v.isShown -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
            else -> null
        }
        find(list, "Add")!!.performClick()
        // The wait reads the backend's stored cart rather than the screen, and the null-safe chain
        // keeps it polling while the cart or its lines are still absent.
        Screens.idleUntil(5_000) { backend.store.get("cart", "cart-1")?.getAsJsonArray("lines")?.size() == 1 }

        // single() also proves the click added exactly one line.
        val line = backend.store.get("cart", "cart-1").getAsJsonArray("lines").single().asJsonObject
        assertEquals("5004", line.get("id").asString)
        assertEquals(1, line.get("quantity").asInt)
    }

    @Test
    // a window tall enough for the rows below the first screenful (the default one is 470dp)
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    fun thePlatformTabListsScratchCardsAndCoupons() {
        val screen = Robolectric.buildActivity(OfferTabAnchorActivity::class.java).setup().get()
        // Setting currentItem to 1 selects the pager's second page, the platform tab, without
        // tapping a tab.
        screen.findViewById<androidx.viewpager2.widget.ViewPager2>(app.resources3.ViewIds.view_pager).currentItem = 1
        Screens.idleUntil(10_000) { Screens.visibleText(screen).any { it.startsWith("Valid ") } }
        val text = Screens.visibleText(screen)
        // Both a line starting with "Valid " and the code "SAVE50" must be on screen at the same
        // time.
        assertTrue(text.toString(), text.any { it.startsWith("Valid ") } && text.contains("SAVE50"))
    }
}
