/*
 * Checks the global search screen under Robolectric against a local Backend, whose address is set
 * as a system property before any screen exists. Each test opens the screen through the deep-link
 * dispatcher. It then types into the search bar, selects the stores tab, calls onFilterApplied
 * directly or recreates the activity, and waits on the visible text. The controller in screen
 * links open to stop, which destroys that screen before the saved address is deleted and the
 * Backend stops.
 */
package com.symelor.stores.search

import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import app.core.inject.MainApplication
import app.deeplink.DeepLinkActivity
import app.resource.ViewIds
import app.start.Screens
import app.start.FreshProcess
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.PicassoProvider
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.store.model3.StoreSearchFilterRequestBody
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.stores.storeSearch.view.GlobalSearchActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The global search (route /homedelivery/global-search, opened from the home search bar) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    /**
     * Null until open runs. stop uses safe calls, so a test that never opens the screen still
     * tears down.
     */
    private var screen: ActivityController<GlobalSearchActivity>? = null

    @Before
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        Screens.saveHomeAddress()
        // commit() writes synchronously, so the token and member id are stored before the screen
        // is built.
        MainApplication.coreComponent.preferences.edit().putString("authentication_token", "token-1")
            .putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        // Destroying the screen unregisters its tabs' search-bar receivers, which outlive a test otherwise.
        screen?.pause()?.stop()?.destroy()
        // blockingGet waits for the delete on the io scheduler, so the next test does not inherit
        // address a1.
        Single.fromCallable { ShortAddressLocalSource(RuntimeEnvironment.getApplication()).deleteAddress("a1") }
            .subscribeOn(Schedulers.io()).blockingGet()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** Opens the screen as the home search bar does: its destination through the deep-link dispatcher. */
    private fun open(): GlobalSearchActivity {
        // create() runs only the dispatcher. Robolectric records the activity it starts instead of
        // launching it, and that intent is replayed below.
        Robolectric.buildActivity(DeepLinkActivity::class.java, app.deeplink.order.GlobalSearch().intent).create()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GlobalSearchActivity::class.java.name, started.component!!.className)
        // setup() takes the activity to resumed and visible. The controller is kept so stop can
        // destroy it.
        screen = Robolectric.buildActivity(GlobalSearchActivity::class.java, started).setup()
        return screen!!.get()
    }

    @Test
    fun theProductsTabShowsProductsForTheTypedQuery() {
        val activity = open()
        activity.findViewById<EditText>(ViewIds.etStoreSearch).setText("rice")
        // Waits up to 10 s for the row. The assertion repeats the check so that a failure message
        // holds the visible text.
        Screens.idleUntil(10_000) { "Basmati Rice" in Screens.visibleText(activity) }
        assertTrue(Screens.visibleText(activity).toString(), "Basmati Rice" in Screens.visibleText(activity))
        // the tab is a page of the pager, not a dialog over it
        assertTrue(activity.supportFragmentManager.fragments.all { (it as? androidx.fragment.app.DialogFragment)?.dialog == null })
    }

    @Test
    fun theStoresTabShowsTheShopsMatchingTheQuery() {
        val activity = open()
        activity.findViewById<TabLayout>(ViewIds.tlGlobalSearch).getTabAt(1)!!.select()
        // Before any text is typed, the stores tab counts 5 shops.
        Screens.idleUntil(10_000) { "Showing 5 shops" in Screens.visibleText(activity) }
        // typed in the screen's search bar, which sends the text to the tab shown
        activity.findViewById<EditText>(ViewIds.etStoreSearch).setText("bake")
        Screens.idleUntil(10_000) { "Bake House" in Screens.visibleText(activity) }
        val shown = Screens.visibleText(activity)
        assertTrue(shown.toString(), "Bake House" in shown)
        // "bake" narrows the count to 1.
        assertTrue(shown.toString(), "Showing 1 shops" in shown)
        // each new term replaces the rows, also those of a one-shop list
        var before = "Bake House"
        // before carries the previous shop: "care" must drop Bake House, then "parle" must drop
        // Care Pharmacy.
        for ((term, shop) in listOf("care" to "Care Pharmacy", "parle" to "Daily Fresh")) {
            activity.findViewById<EditText>(ViewIds.etStoreSearch).setText(term)
            Screens.idleUntil(10_000) { shop in Screens.visibleText(activity) }
            val now = Screens.visibleText(activity)
            assertTrue(now.toString(), shop in now && before !in now)
            before = shop
        }
    }

    @Test
    fun aFilterAppliedFromTheSheetNarrowsTheStoresTab() {
        val activity = open()
        activity.findViewById<TabLayout>(ViewIds.tlGlobalSearch).getTabAt(1)!!.select()
        Screens.idleUntil(10_000) { "Showing 5 shops" in Screens.visibleText(activity) }
        // what the filter and sort sheet answers with "rated 4 and above" chosen
        activity.onFilterApplied(StoreSearchRequestBody(emptyList(), listOf(StoreSearchFilterRequestBody("rating", "rating-4"))),
            emptyList(), listOf("rating-4"))
        // The rating-4 filter takes the count from 5 shops to 4.
        Screens.idleUntil(10_000) { "Showing 4 shops" in Screens.visibleText(activity) }
        assertTrue(Screens.visibleText(activity).toString(), "Showing 4 shops" in Screens.visibleText(activity))
    }

    @Test
    fun theStoresTabStaysShownWhenTheScreenIsRecreated() {
        open().findViewById<TabLayout>(ViewIds.tlGlobalSearch).getTabAt(1)!!.select()
        // recreate() rebuilds the activity from its saved state and returns the same controller,
        // so stop destroys the new instance. Pager page 1 must still be current afterwards.
        val again = screen!!.recreate().get()
        assertEquals(1, again.findViewById<ViewPager2>(ViewIds.vpSearchContainer).currentItem)
    }
}
