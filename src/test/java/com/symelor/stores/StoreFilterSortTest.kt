/*
 * Calls postBestRatedStores through the app's Retrofit StoreApi against a Backend started for each
 * test. It reads the answer through StoreListUiModel, StoreSortingUiModel and
 * StoreFilterParentUiModel. The checks cover ordering by rating and by distance, how several
 * filter pairs combine, and whether the answer's own sorting and filter lists mark the choices
 * sent as applied.
 */
package com.symelor.stores

import app.core.inject.MainApplication
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.StoreSortingUiModel
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model3.StoreSearchFilterRequestBody
import com.symelor.data.store.model3.StoreSearchRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The see-all lists' filter and sort, as the app sends them and reads the answer back into its ui models. */
@RunWith(RobolectricTestRunner::class)
class StoreFilterSortTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
        // The backend URL is published as a system property before any request. stop() clears it
        // so that later tests do not pick up a stopped server.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Each vararg pair becomes one StoreSearchFilterRequestBody of (category id, filter id).
     * blockingGet waits on the call, so the result is read directly without idling a looper.
     */
    private fun bestRated(sort: List<String>, vararg filters: Pair<String, String>, at: String = "19.112686,72.859133") =
        MainApplication.coreComponent.retrofit.create(StoreApi::class.java).postBestRatedStores("token-1", at, 20, 0,
            StoreSearchRequestBody(sort, filters.map { StoreSearchFilterRequestBody(it.first, it.second) })).blockingGet()

    @Test
    fun filtersNarrowAndSortOrders() {
        val byRating = bestRated(listOf("rating"))
        assertEquals(listOf("Care Pharmacy", "Green Basket", "Paper Corner"), byRating.results!!.map { StoreListUiModel(it).storeName })
        assertEquals(listOf("rating"), byRating.sortings!!.map(::StoreSortingUiModel).filter { it.isApplied }.map { it.sortingId })
        // nearest first: each shop's distance from the member's point
        val nearest = bestRated(listOf("distance"), at = "19.1364, 72.8296").results!!.map(::StoreListUiModel)
        assertEquals(listOf("Paper Corner 3.06 km", "Green Basket 5.83 km", "Care Pharmacy 7.26 km"), nearest.map { it.storeName + " " + it.distance })

        // two choices in one group widen, a second group narrows: (grocery or stationery) and home delivery
        val narrowed = bestRated(listOf("distance"), "category" to "cat-grocery", "category" to "cat-stationery", "service" to "home-delivery")
        assertEquals(listOf("Green Basket"), narrowed.results!!.map { StoreListUiModel(it).storeName })
        // single fails if the answer holds no category group or more than one.
        val category = narrowed.filters!!.map(::StoreFilterParentUiModel).single { it.filterCategoryId == "category" }
        assertEquals(listOf("cat-grocery", "cat-stationery"), category.filterObjects.filter { it.isApplied }.map { it.filterId })
    }
}
