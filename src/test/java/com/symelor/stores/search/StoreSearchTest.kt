/*
 * Checks the store search results screen under Robolectric against a local Backend. Each test
 * opens the screen through the deep-link dispatcher with a query, keeps its controller for stop,
 * and waits on the visible text. Tests then retype the query, call onFilterApplied directly, open
 * the filter sheet, or close and reopen the screen. Setup saves a home address and auth
 * preferences first. stop destroys any open screen, removes the address and stops the Backend.
 */
package com.symelor.stores.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.core.inject.MainApplication
import app.deeplink.DeepLinkActivity
import app.navigation.stores.SearchOfStore
import app.resource.ViewIds
import app.start.Screens
import app.start.FreshProcess
import app.store.filter.FilterAdapter
import app.store.search.filter.StoreSearchFilterBottomSheet
import app.store.uimodel.StoreFilterParentUiModel
import com.squareup.picasso.PicassoProvider
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.stores.storeSearch.view.StoreSearchActivity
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

/** The store search results (route /stores/store-search in StoreLinkRouter) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreSearchTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private var screen: ActivityController<StoreSearchActivity>? = null
    /**
     * A getter, so the application is looked up on each use rather than once when the test
     * instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        Screens.saveHomeAddress()
        MainApplication.coreComponent.preferences.edit().putString("authentication_token", "token-1")
            .putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        // Destroying the screen unregisters its search-bar receiver, which outlives a test otherwise.
        screen?.pause()?.stop()?.destroy()
        // blockingGet waits for the delete, so the next test starts without address a1.
        Single.fromCallable { ShortAddressLocalSource(app).deleteAddress("a1") }.subscribeOn(Schedulers.io()).blockingGet()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** Opens the screen as the route /stores/store-search does, through the deep-link dispatcher. */
    private fun open(text: String): StoreSearchActivity {
        // create() runs only the dispatcher, which records the search screen's start. The query
        // goes in through SearchOfStore.
        Robolectric.buildActivity(DeepLinkActivity::class.java, SearchOfStore(text, searchType = 1).intent).create()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StoreSearchActivity::class.java.name, started.component!!.className)
        screen = Robolectric.buildActivity(StoreSearchActivity::class.java, started).setup()
        return screen!!.get()
    }

    @Test
    fun findsTheShopsOfTheQueryAndOffersToReferOneItCannotFind() {
        val activity = open("bake")
        Screens.idleUntil(10_000) { "Bake House" in Screens.visibleText(activity) }
        // "bake" yields one shop, and the count line says so.
        assertTrue(Screens.visibleText(activity).toString(), "Showing 1 shops" in Screens.visibleText(activity))

        activity.findViewById<EditText>(ViewIds.etStoreSearch).setText("zebra")
        // A query with no match gives a count of 0 and the no-results state, and the earlier Bake
        // House row must be gone.
        Screens.idleUntil(10_000) { "Showing 0 shops" in Screens.visibleText(activity) }
        val shown = Screens.visibleText(activity)
        assertTrue(shown.toString(), "No results found" in shown && "Bake House" !in shown)

        // the refer card of the results list opens the refer-a-store form
        val list = activity.findViewById<RecyclerView>(ViewIds.rvStoreSearch)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(ViewIds.btnLetUsKnow) }.single { it != null }.performClick()
        // single picks the one visible row that holds the refer button. The click's intent is
        // recorded, and its path must be the refer form route.
        assertEquals("/stores/store_refer_form", shadowOf(app).nextStartedActivity.data!!.path)
    }

    @Test
    fun aSearchThatFindsShopsShowsTheFilterAndSortButton() {
        val activity = open("bake")
        Screens.idleUntil(10_000) { "Bake House" in Screens.visibleText(activity) }
        // isShown is true only if the button and all its ancestors are visible.
        assertTrue(activity.findViewById<View>(ViewIds.clFilterAndSorting).isShown)
    }

    @Test
    fun filtersAppliedTwiceOfferEachFilterGroupOnce() {
        val activity = open("bake")
        Screens.idleUntil(10_000) { "Bake House" in Screens.visibleText(activity) }
        // what the filter sheet's apply row calls, here with nothing chosen
        repeat(2) {
            // The log size is taken before each call, so only requests made after it count toward
            // the wait.
            val before = backend.log().size
            activity.onFilterApplied(StoreSearchRequestBody(emptyList(), emptyList()), emptyList(), emptyList())
            // Waits for a new storesearch request and the Bake House row, so the second call
            // starts only after the first has landed.
            Screens.idleUntil(10_000) { backend.log().drop(before).any { "storesearch" in it } && "Bake House" in Screens.visibleText(activity) }
        }

        activity.findViewById<View>(ViewIds.clFilterAndSorting).performClick()
        // Idles 1 s so that the sheet is attached before it is looked up.
        Screens.idleUntil(1_000) { false }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<StoreSearchFilterBottomSheet>().single()
        val rows = (sheet.requireView().findViewById<RecyclerView>(ViewIds.rvFilter).adapter as FilterAdapter).items!!
        // After two applies, each filter group appears once: Rating, Service, Category, in that
        // order.
        assertEquals(listOf("Rating", "Service", "Category"), rows.filterIsInstance<StoreFilterParentUiModel>().map { it.filterCategoryName })
    }

    @Test
    fun aSearchOpenedAfterAnotherClosedStillShowsShops() {
        open("bake")
        // Fully destroys the first screen before the second open, which overwrites screen with the
        // new controller.
        screen!!.pause().stop().destroy()
        val again = open("bake")
        Screens.idleUntil(10_000) { "Bake House" in Screens.visibleText(again) }
        assertTrue(Screens.visibleText(again).toString(), "Bake House" in Screens.visibleText(again))
    }
}
