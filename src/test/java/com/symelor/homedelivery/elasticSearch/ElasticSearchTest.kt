/*
 * Opens ElasticSearchActivity directly with the extras its route sets, and checks what it shows
 * against a local Backend. Setup registers Picasso's provider, starts the backend, saves a home
 * address and a member uid. Teardown destroys the screen through its controller, deletes address
 * a1 on an io thread and stops the backend. Tests wait with Screens.idleUntil for texts, then
 * assert on them, on the backend's cart and on the cart-count preference. The last test opens its
 * screens through a link and destroys them itself.
 */
package com.symelor.homedelivery.elasticSearch

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.inject.MainApplication
import app.deeplink.order.Search
import app.start.Screens
import app.start.FreshProcess
import com.squareup.picasso.PicassoProvider
import com.symelor.data.search.broadcast.SearchBroadcastReceiver
import com.symelor.homedelivery.R
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.homedelivery.elasticSearch.view.ElasticSearchActivity
import com.symelor.sharedui.views.EmptyContentSearchView
import ui.elasticsearch.filter.ElasticSearchFilterFragment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend

/** The product search results screen (route /homedelivery/elastic-search) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ElasticSearchTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    /**
     * Null until open runs, and teardown skips the lifecycle calls while it is null.
     */
    private var screen: ActivityController<ElasticSearchActivity>? = null

    @Before
    fun start() {
        // The provider the manifest declares (Picasso's context); Robolectric starts no providers itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        Screens.saveHomeAddress()
        MainApplication.coreComponent.preferences.edit().putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        // Destroying the screen clears its view model, which drops the registry's cached component
        // (it holds this test's application).
        screen?.pause()?.stop()?.destroy()
        // The Room delete runs on io, and blockingGet makes it finish before the backend stops.
        Single.fromCallable { ShortAddressLocalSource(RuntimeEnvironment.getApplication()).deleteAddress("a1") }
            .subscribeOn(Schedulers.io()).blockingGet()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** Opens the screen with the extras its route gives. */
    private fun open(term: String): ElasticSearchActivity {
        // All extras are strings, including the "true" flag and the empty category id and name.
        val intent = Intent(RuntimeEnvironment.getApplication(), ElasticSearchActivity::class.java)
            .putExtra("key_search_text", term).putExtra("key_search_text_ui", "true")
            .putExtra("key_cat_id", "").putExtra("key_cat_name", "")
        // The controller is stored before returning, so stop can tear the screen down even if the
        // test fails.
        screen = Robolectric.buildActivity(ElasticSearchActivity::class.java, intent).setup()
        return screen!!.get()
    }

    @Test
    fun showsTheProductsMatchingTheTypedQuery() {
        val activity = open("rice")
        // Results arrive asynchronously, so the test allows up to 10 s.
        Screens.idleUntil(10_000) { "Basmati Rice" in Screens.visibleText(activity) }
        assertTrue(Screens.visibleText(activity).toString(), "Green Basket" in Screens.visibleText(activity))

        // What the global search header sends on each change of its text (products tab)
        SearchBroadcastReceiver.send(activity, "milk", 0)
        // The new term replaces the list: milk appears and the rice results are gone.
        Screens.idleUntil(10_000) { "Whole Milk" in Screens.visibleText(activity) }
        assertTrue(Screens.visibleText(activity).toString(), "Whole Milk" in Screens.visibleText(activity))
        assertFalse("Basmati Rice" in Screens.visibleText(activity))
    }

    @Test
    fun addingFromTheResultsPutsOneInTheCartAndPlusAnother() {
        val activity = open("milk")
        // btnAdd is absent until a row is bound, hence the safe call.
        Screens.idleUntil(10_000) { activity.findViewById<View>(R.id.btnAdd)?.isShown == true }
        activity.findViewById<View>(R.id.btnAdd).performClick()
        val prefs = MainApplication.coreComponent.preferences
        // The cart-count preference becomes 1 once the add is accepted.
        Screens.idleUntil(10_000) { prefs.getLong("cart-count", 0) == 1L }
        assertEquals(1L, prefs.getLong("cart-count", 0))

        // the row's count and the cart's quantity agree after a plus
        val quantity = { backend.store.get("cart", "cart-1")?.getAsJsonArray("lines")?.firstOrNull()?.asJsonObject?.get("quantity")?.asInt }
        val count = { activity.findViewById<TextView>(R.id.tsProductCount).text.toString() }
        Screens.idleUntil(10_000) { count() == "1" }
        activity.findViewById<View>(R.id.tvPlusProduct).performClick()
        // The backend quantity and the row's count must both read 2 before the wait ends.
        Screens.idleUntil(10_000) { quantity() == 2 && count() == "2" }
        assertEquals(2, quantity())
        assertEquals("2", count())
    }

    @Test
    fun theResultsFilterRowOpensTheFilterSheet() {
        val activity = open("rice")
        Screens.idleUntil(10_000) { activity.findViewById<View>(R.id.btnFilter)?.isShown == true }
        // Worked example: one matching product gives the header "1 results for \"rice\"".
        assertTrue(Screens.visibleText(activity).toString(), Screens.visibleText(activity).contains("1 results for \"rice\""))
        activity.findViewById<View>(R.id.btnFilter).performClick()
        // Waits for any instance of the sheet in the fragment manager rather than for a fixed
        // delay.
        Screens.idleUntil(2_000) { activity.supportFragmentManager.fragments.any { it is ElasticSearchFilterFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ElasticSearchFilterFragment>().single()
        val options = mutableListOf<String>()
        // The recursion collects every TextView's text, whether it is shown or not.
        fun walk(v: View) { if (v is TextView) options += v.text.toString(); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(sheet.requireDialog().window!!.decorView)
        assertTrue(options.toString(), "10% - 30% off" in options) // rice's discount band, from the search's filter answer
    }

    @Test
    fun aQueryWithoutAMatchShowsTheEmptyMessage() {
        val activity = open("no such thing")
        // The empty view is fetched before the wait and becomes visible only after the search
        // returns nothing.
        val empty = activity.findViewById<EmptyContentSearchView>(app.menu.ViewIds.emptyView)
        Screens.idleUntil(10_000) { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        // The empty message repeats the typed term.
        assertTrue(Screens.visibleText(activity).toString(), Screens.visibleText(activity).any { "no such thing" in it })
    }

    @Test
    fun aStoresSearchPageListsTheStoresCategoriesUnderShopByCategory() {
        // the store's search page (route /homedelivery/search-product) before a term is typed
        val opened = mutableListOf<ActivityController<*>>()
        // follow records each controller it builds in opened, because this test does not go
        // through open.
        val activity = Screens.follow(Search("st-101").intent, opened = opened).last()
        val list = activity.findViewById<RecyclerView>(app.menu.ViewIds.rvSearchResults)
        // Each check scrolls to the last item, so the category section lower down gets bound
        // before its text is read.
        Screens.idleUntil(10_000) { list.scrollToPosition(list.adapter!!.itemCount - 1); "Staples" in Screens.visibleText(activity) }
        val shown = Screens.visibleText(activity)
        // The screens are destroyed before the assertion, so a failure still leaves none of them
        // open.
        opened.forEach { it.pause().stop().destroy() }
        assertTrue(shown.toString(), "Shop by category" in shown && "Staples" in shown)
    }
}
