/*
 * Opens HomeActivity through its Home route under Robolectric, with a signed-in member and a
 * selected address in preferences and a Backend serving the data. It checks the home tab's store
 * cards and carousels, distances from the selected address, taps on the home tab's tiles, the
 * orders tab, and the category tab's filter sheet. Every activity controller that follow() opens
 * is collected in opened and destroyed after the test, before the Backend stops. Row content and
 * order are read from adapter items, and what the screen shows is read from visible text.
 */
package ixretro.symelor.com.android.ixretro.home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.midenex.carousel.StoreCarouselEntity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.resource.ViewIds
import app.store.filter.FilterAdapter
import com.symelor.sharedui.views.homeShopFilter.view.HomeFilterBottomSheetFragment
import app.core.inject.MainApplication
import com.symelor.stores.storeCategory.view.StoreCategoryFragment
import app.home.Home
import app.home.tabs.InitialTabAllStoreCardEntity
import app.home.tabs.InitialTabAllStoreCarouselEntity
import app.start.Screens
import app.start.FreshProcess
import com.google.gson.JsonArray
import com.symelor.core.utils.LatLng
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import ixretro.symelor.com.android.ixretro.home.view.HomeActivity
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend

/** HomeActivity as the splash opens it: the home tab's store cards and the orders tab's orders, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    /**
     * follow() adds each controller it opens here; stop() destroys them, and the recreate test
     * takes the last one.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    private val deps get() = MainApplication.coreComponent

    @Before
    fun start() {
        // Picasso's own provider gives Picasso.get() its context; Robolectric installs no library provider
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        deps.preferences.edit().putString("Access_Aauthentication_token", "token-M1001").putString("authentication_token", "token-M1001")
            .putString("member_uid", "M1001").putString("selected_address_id", "a1").commit()
    }

    @After
    fun stop() {
        // The screens are ended first, while their server is still running.
        opened.forEach { it.destroy() }
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** The main screen as its route opens it: the dispatcher hands the tab on as an extra. */
    private fun home(tab: Int) = Screens.follow(Home(tab).intent, maxScreens = 2, opened = opened).last() as HomeActivity

    /**
     * Substring match on any visible text, so a fragment such as " Km" matches a full distance.
     */
    private fun shows(activity: HomeActivity, text: String) = Screens.visibleText(activity).any { text in it }

    @Test
    // a window tall enough for the rows below the first screenful (the default one is 470dp)
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    fun homeTabShowsTheStoreCards() {
        val activity = home(0)
        Screens.idleUntil(8000) { shows(activity, "Green Basket") }
        assertTrue(Screens.visibleText(activity).toString(), shows(activity, "Green Basket") && shows(activity, "Daily Fresh"))
        // the card's rating is the shop's, as the stores tab lists it
        assertTrue(Screens.visibleText(activity).toString(), shows(activity, "4.6"))
        // and its distance from the chosen address
        assertTrue(Screens.visibleText(activity).toString(), shows(activity, " Km"))
        // and its delivery time, in minutes when under an hour
        assertTrue(Screens.visibleText(activity).toString(), shows(activity, "30 Mins"))
        // the best rated carousel holds only the shops the data set marks best rated
        @Suppress("UNCHECKED_CAST")
        val rows = (activity.findViewById<RecyclerView>(ViewIds.rvInitialTab).adapter as ListDelegationAdapter<List<Any>>).items!!
        // The list is compared in order, so the carousel must keep the data set's shop order as
        // well as its choice of shops.
        assertEquals(listOf("Green Basket", "Care Pharmacy", "Paper Corner"),
            rows.filterIsInstance<StoreCarouselEntity>().single { it.titleString == "Best rated shops" }.storeList.map { it.storeName })
        // and all shops are the stores tab's
        assertEquals(listOf("Green Basket", "Daily Fresh", "Care Pharmacy", "Bake House", "Paper Corner"),
            rows.filterIsInstance<InitialTabAllStoreCarouselEntity>().single().storeList.filterIsInstance<InitialTabAllStoreCardEntity>().map { it.storeName })
        // its layout holds its own toolbar: no app bar above it
        assertEquals(null, activity.supportActionBar)
    }

    @Test
    fun eachShopsDistanceIsFromTheMembersAddress() {
        // Opens a new HomeActivity on each call, so the second call reads whichever address is
        // selected at that point.
        fun distances(): Map<String, String> {
            val activity = home(0)
            Screens.idleUntil(8000) { shows(activity, "Green Basket") }
            @Suppress("UNCHECKED_CAST")
            val rows = (activity.findViewById<RecyclerView>(ViewIds.rvInitialTab).adapter as ListDelegationAdapter<List<Any>>).items!!
            return rows.filterIsInstance<InitialTabAllStoreCarouselEntity>().single().storeList.filterIsInstance<InitialTabAllStoreCardEntity>()
                .associate { it.storeName to it.distance }
        }
        Screens.saveHomeAddress() // where a new member confirms the map
        assertEquals(mapOf("Green Basket" to "2.5 Km", "Daily Fresh" to "1.72 Km", "Care Pharmacy" to "3.32 Km", "Bake House" to "2.85 Km",
            "Paper Corner" to "2.98 Km"), distances())
        // blockingGet waits for the insert on the io scheduler, so a2 exists before it is
        // selected.
        Single.fromCallable { ShortAddressLocalSource(RuntimeEnvironment.getApplication())
            .insertShortAddress(ShortAddress("a2", "Powai", "Work", "active", LatLng(19.1176, 72.9060))) }.subscribeOn(Schedulers.io()).blockingGet()
        // Selecting a2 moves every distance to Powai's coordinates, for example Daily Fresh from
        // 1.72 Km to 6.17 Km.
        deps.preferences.edit().putString("selected_address_id", "a2").commit()
        assertEquals(mapOf("Green Basket" to "2.53 Km", "Daily Fresh" to "6.17 Km", "Care Pharmacy" to "2.41 Km", "Bake House" to "2.23 Km",
            "Paper Corner" to "5.55 Km"), distances())
    }

    /** Scrolls the home tab's list until a view with that id is laid out. */
    private fun onHomeTab(activity: HomeActivity, id: Int): View {
        // Drains every started-activity intent, so opened() later sees only the one the tap
        // started.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit // what opened before the tap
        val list = activity.findViewById<RecyclerView>(ViewIds.rvInitialTab)
        // Scrolls one position at a time and idles the main looper so that row is bound before
        // searching it; the first match is returned.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewById<View>(id)?.let { return it }
        }
        // Reached only when no position laid out a view with that id.
        throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} on the home tab")
    }

    /** The link of the screen a tap started. */
    private fun opened(): String? {
        // The condition never holds, so this waits the full 1000 ms and lets the tap's work
        // finish.
        Screens.idleUntil(1000) { false }
        // The data string of the next started intent, or null if the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString
    }

    @Test
    fun aCategoryTileAndAnOfferCounterOpenTheirScreens() {
        val activity = home(0)
        Screens.idleUntil(8000) { shows(activity, "Green Basket") }
        (onHomeTab(activity, ViewIds.ivCategory).parent as View).performClick() // the tile
        assertEquals("symelor://santa/stores/store-category?category_store_category_id=cat-grocery", opened())
        onHomeTab(activity, ViewIds.ivComboOffer).performClick()
        assertEquals("symelor://santa/order/special-offer?offer-type=SPECIAL_BOGO_OFFER", opened())
    }

    @Test
    fun ordersTabListsTheMembersOrders() {
        // The order is stored on the backend before the orders tab opens, so the tab's first load
        // includes it.
        backend.store.put("orders", "1002", JsonObject().apply {
            addProperty("orderId", "1002"); addProperty("storeId", "S1002"); addProperty("storeName", "Daily Needs")
            addProperty("total", 250.0); addProperty("status", "PLACED")
            add("cart", JsonObject().apply {
                add("cartProducts", JsonArray().apply { add(JsonObject().apply { addProperty("retailerProductId", "501"); addProperty("imageUrl", "") }) }); addProperty("paymentPreference", "DIGITAL"); addProperty("deliveryPreference", "HOME_DELIVERY")
            })
        })
        val activity = home(3)
        // Home(3) must select pager page 3 at once.
        assertEquals(3, activity.binding.homeContainer.currentItem)
        Screens.idleUntil(8000) { shows(activity, "Daily Needs") }
        assertTrue(Screens.visibleText(activity).toString(), shows(activity, "Daily Needs"))
    }

    @Test
    fun theCategoryTabsFilterOpensTheHomeFilterSheetWhoseChoiceReloadsTheTab() = filterReloadsTheCategoryTab(home(1))

    @Test
    fun theCategoryTabsFilterStillReloadsTheTabAfterTheScreenIsRecreated() {
        deps.preferences.edit().putString("category_id_home", "cat-grocery").commit() // as the home tab's category tile stores it
        // home(1) adds its controller to opened, and the last one is recreated below.
        home(1)
        // a rotation: the pager gets back the fragments the fragment manager restored
        filterReloadsTheCategoryTab(opened.last().recreate().get() as HomeActivity)
    }

    private fun filterReloadsTheCategoryTab(activity: HomeActivity) {
        // single() requires exactly one category fragment, including after recreation.
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<StoreCategoryFragment>().single()
        val filter = tab.requireView().findViewById<View>(ViewIds.clFilterAndSorting)
        // The filter is clicked only once it is enabled and the tab's first storesearch request is
        // logged.
        Screens.idleUntil(8000) { filter.isEnabled && backend.log().any { "storesearch" in it } }
        filter.performClick()
        // A fixed 1000 ms wait lets the sheet be added before it is looked up.
        Screens.idleUntil(1000) { false }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<HomeFilterBottomSheetFragment>().single()
        // The log size before the choice, so that only requests made after it are examined.
        val before = backend.log().size
        (sheet.dialog!!.findViewById<RecyclerView>(ViewIds.rvFilter).adapter as FilterAdapter).interactions.onNext(Interaction(11002))
        // Waits for a storesearch request made after the filter choice.
        Screens.idleUntil(5000) { backend.log().drop(before).any { "storesearch" in it } }
        // After the choice the sheet must have been removed.
        assertTrue(activity.supportFragmentManager.fragments.none { it is HomeFilterBottomSheetFragment })
        assertTrue(backend.log().drop(before).toString(), backend.log().drop(before).any { "storesearch" in it })
    }
}
