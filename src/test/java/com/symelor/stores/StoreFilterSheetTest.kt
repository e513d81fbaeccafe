/*
 * Shows StoreSearchFilterBottomSheet over a Host activity that records its last onFilterApplied
 * call. The test clicks options by their visible labels and then presses the result button. The
 * recorded request body is serialised with Gson and compared as one string, so the field names,
 * order and nesting of StoreSearchRequestBody are all part of the check. The display names of the
 * chosen sort and filter are checked alongside it.
 */
package com.symelor.stores

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.drawable2.ViewIds
import app.store.search.filter.FilterSelectionListener
import app.store.search.filter.StoreSearchFilterBottomSheet
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterChildUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreSortingUiModel
import com.google.gson.Gson
import com.symelor.data.store.model3.StoreSearchRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.start.FreshProcess

/** The filter and sort sheet the store lists open: the choices made become the request it hands its host. */
@RunWith(RobolectricTestRunner::class)
class StoreFilterSheetTest {
    @get:Rule val fresh = FreshProcess()

    /** A store list screen stands in as the sheet's host (the list activities answer FilterSelectionListener). */
    class Host : AppCompatActivity(), FilterSelectionListener {
        // Stays null until the sheet calls back, so the test's !! fails if pressing the result
        // button never reaches the host.
        var applied: Triple<StoreSearchRequestBody, List<String>, List<String>>? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that the sheet shown over this activity
            // inflates under AppTheme.
            setTheme(com.symelor.homedelivery.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onFilterApplied(requestBody: StoreSearchRequestBody, sortingNames: List<String>, filterNames: List<String>) {
            applied = Triple(requestBody, sortingNames, filterNames)
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the label, visiting children in
     * index order. Returns null when nothing matches, so a missing label makes the caller's !!
     * throw.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun chosenFilterAndSortBecomeTheRequest() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val filters = listOf(StoreFilterParentUiModel("category", "Category", false, listOf(
            StoreFilterChildUiModel("category", "Grocery", "cat-grocery", false),
            StoreFilterChildUiModel("category", "Bakery", "cat-bakery", false)), expanded = true))
        val sorting = SortingParentUiModel(listOf(StoreSortingUiModel("rating", "Rating", false),
            StoreSortingUiModel("distance", "Distance", false)), expanded = true)
        val sheet = StoreSearchFilterBottomSheet.newInstance(filters, sorting)
        sheet.show(host.supportFragmentManager, "filter")
        ShadowLooper.idleMainLooper()
        // The search starts from the dialog's decor view, because the sheet draws in its own
        // window and not in the host's.
        val root = sheet.dialog!!.window!!.decorView

        root.withText("Bakery")!!.performClick()
        root.withText("Grocery")!!.performClick()   // single choice in this group: Grocery replaces Bakery
        root.withText("Rating")!!.performClick()
        // Pending clicks are settled before the result button reads the selection.
        ShadowLooper.idleMainLooper()
        root.findViewById<View>(ViewIds.btnViewResult).performClick()

        val (body, sortNames, filterNames) = host.applied!!
        // Only Grocery and Rating remain: the Bakery click was replaced by Grocery, and Distance
        // was never chosen.
        assertEquals("""{"sortBy":["rating"],"filter":[{"filterCategoryId":"category","filterId":"cat-grocery"}]}""", Gson().toJson(body))
        assertEquals(listOf("Rating") to listOf("Grocery"), sortNames to filterNames)
    }
}
