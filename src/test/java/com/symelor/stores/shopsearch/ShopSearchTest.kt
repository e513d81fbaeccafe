/*
 * Drives the in-store product search screen under Robolectric against a local Backend. Each test
 * signs a member in through shared preferences, opens the search activity by following its
 * StoreSearch route intent, types a term, fires the keyboard's search action, and polls the
 * adapter's product names until they match. The Backend address reaches the app through a system
 * property that is set in setup and cleared in teardown, so both must bracket every test. The
 * returned activity is then used to apply a discount filter or to tap the list's cannot-find row.
 */
package com.symelor.stores.shopsearch

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.core.inject.MainApplication
import app.resource.ViewIds
import app.navigation.stores.StoreSearch
import app.start.Screens
import app.start.FreshProcess
import com.symelor.data.network.search.DiscountFilterNetworkModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.search.filter.ElasticSearchProductUiModel
import com.symelor.stores.shopElasticSearch.view.ShopElasticSearchActivity
import com.symelor.stores.shopElasticSearch.view.adapter.ShopSearchAdapter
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
import stubs.backend.Backend

/** The in-store search screen, opened as its route opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopSearchTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun signedIn() {
        backend = Backend.start()
        // Picasso gets its context from this provider, and Robolectric registers it only when
        // asked, so it is set up before any screen opens.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Points the app's requests at this test's Backend instance, through the property name
        // Backend itself defines.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        Screens.saveHomeAddress()
        // commit() writes synchronously, so the token and member id are stored before the screen
        // first reads them.
        MainApplication.coreComponent.preferences.edit().putString("authentication_token", "token-1").putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        // Clearing the property keeps a later test from reaching this already stopped server.
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Opens the store's search by its route (symelor://santa/stores/shop-search, as the store page does), submits
     * [term] and waits until the list holds [expected] (the three answers rebuild the list as each lands).
     */
    private fun searchIn(storeId: String, storeName: String, term: String, expected: List<String>): ShopElasticSearchActivity {
        // follow returns every screen the route's intent chain opened, and the search activity is
        // the last of them.
        val activity = Screens.follow(StoreSearch(storeId, storeName).intent).last() as ShopElasticSearchActivity
        val search = activity.findViewById<EditText>(ViewIds.etShopElasticSearch)
        search.setText(term)
        // The IME search action plays the keyboard's search key, which is what submits the term.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Polls for up to 10 000 ms, because the list is rebuilt as each answer lands; the
        // assertion after it shows the actual list if the wait ran out.
        Screens.idleUntil(10_000) { products(activity) == expected }
        assertEquals(expected, products(activity))
        return activity
    }

    /**
     * Reads the adapter's items rather than the views and keeps only product models, so other row
     * kinds drop out and rows scrolled off screen still count.
     */
    private fun products(activity: ShopElasticSearchActivity) =
        (activity.findViewById<RecyclerView>(ViewIds.rvElasticSearch).adapter as ShopSearchAdapter).items
            .filterIsInstance<ElasticSearchProductUiModel>().map { it.productName }

    @Test
    fun aSearchInAStoreListsThatStoresMatchingProducts() {
        // "il" names Sunflower Oil here and Whole Milk in the other store
        val activity = searchIn("st-101", "Green Basket", "il", listOf("Sunflower Oil"))

        val shown = Screens.visibleText(activity)
        // The results header must count exactly one match for the term; the whole visible text is
        // the failure message.
        assertTrue(shown.toString(), "1 results for \"il\"" in shown && "Sunflower Oil" in shown)
    }

    @Test
    fun theFilterSheetsDiscountBandNarrowsTheResults() {
        val activity = searchIn("st-101", "Green Basket", "a", listOf("Basmati Rice", "Toor Dal", "Green Tea"))

        // what the filter sheet hands its host when "30% off and more" is applied
        activity.onFiltersApplied(ElasticSearchFilterNetworkModel(discount = listOf(DiscountFilterNetworkModel(1, 100, 30, "30% off and more", true))))
        // The filter triggers a new search, and of the three products only Green Tea falls in the
        // 30% band.
        Screens.idleUntil(10_000) { products(activity) == listOf("Green Tea") }

        assertEquals(listOf("Green Tea"), products(activity))
    }

    @Test
    fun theCantFindRowAsksTheStoreForTheSearchedItem() {
        val activity = searchIn("st-101", "Green Basket", "il", listOf("Sunflower Oil"))
        val list = activity.findViewById<RecyclerView>(ViewIds.rvElasticSearch)
        // Takes the first laid-out child that contains a clParent view, which the test treats as
        // the cannot-find row.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(ViewIds.clParent) != null }

        row.findViewById<View>(ViewIds.clParent).performClick()

        // nextStartedActivity is the intent the click started, and its data URI carries the store
        // id and the searched term as query parameters.
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!
        assertEquals("st-101", asked.getQueryParameter("key_store_id"))
        assertEquals("il", asked.getQueryParameter("key_product_name"))
    }
}
