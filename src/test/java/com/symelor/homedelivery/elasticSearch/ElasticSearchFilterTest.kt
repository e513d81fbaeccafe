/*
 * Shows ElasticSearchFilterFragment on a bare AppCompatActivity that implements FilterListener, so
 * the applied filters are stored in Host.applied. The test builds a UI model with two categories
 * (Dal already chosen), an empty middle list and one delivery option. It then clicks through the
 * sheet and compares the network model handed back. The main looper is idled after each step
 * because the fragment transaction and the clicks run as posted work.
 */
package com.symelor.homedelivery.elasticSearch

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.symelor.data.network.search.CategoryFilterNetworkModel
import com.symelor.data.network.search.DeliveryTypeFilterNetworkModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.search.filter.CategoryFilterUiModel
import com.symelor.data.search.filter.DeliveryTypeFilterUiModel
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import com.symelor.homedelivery.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.elasticsearch.filter.ElasticSearchFilterFragment
import ui.elasticsearch.filter.FilterListener
import app.start.FreshProcess

/** The search results' filter sheet: what its host is handed when filters are applied. */
@RunWith(RobolectricTestRunner::class)
class ElasticSearchFilterTest {
    @get:Rule val fresh = FreshProcess()

    /** A host as the search screens are one: it takes the applied filters. */
    class Host : AppCompatActivity(), FilterListener {
        // Stays null until the sheet calls back, so a missing apply fails the final assertion.
        var applied: ElasticSearchFilterNetworkModel? = null
        override fun onFiltersApplied(filters: ElasticSearchFilterNetworkModel) {
            applied = filters
        }
    }

    @Test
    fun applyingHandsTheHostTheChosenOptionsOnly() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val data = ElasticSearchFilterUiModel(
            listOf(CategoryFilterUiModel("Rice", "c1", false, "FILTER_TYPE_CATEGORY"),
                CategoryFilterUiModel("Dal", "c2", true, "FILTER_TYPE_CATEGORY")),
            emptyList(),
            listOf(DeliveryTypeFilterUiModel(false, "FILTER_TYPE_DELIVERY", "Home delivery", "home")),
            "rice", "3")
        // The UI model, together with the search term and count it carries, reaches the sheet
        // through newInstance.
        val sheet = ElasticSearchFilterFragment.newInstance(data)
        sheet.show(host.supportFragmentManager, "ElasticSearchFilterFragment")
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.requireView()
        // Matching is a case-insensitive substring match. The isShown check skips views under a
        // collapsed section, and the first shown TextView is used.
        fun option(text: String) = root.findViewsWithText(text).first { it is TextView && it.isShown }

        // Categories start collapsed: open them, pick Rice, drop Dal; then Home delivery, and apply
        root.findViewsWithText("Categories").first().let { title ->
            (title.parent as View).findViewById<View>(R.id.ivExpand).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Each click toggles an option: Rice goes from false to true, and Dal from true to false.
        option("Rice").performClick()
        option("Dal").performClick()
        option("Home delivery").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<View>(R.id.btnViewResult).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Worked example: Rice and Dal are passed with their flipped flags, Home delivery turns
        // true, and the third list stays empty.
        assertEquals(ElasticSearchFilterNetworkModel(
            listOf(CategoryFilterNetworkModel("Rice", "c1", true), CategoryFilterNetworkModel("Dal", "c2", false)),
            listOf(DeliveryTypeFilterNetworkModel("Home delivery", "home", true)),
            emptyList()), host.applied)
    }

    /**
     * Wraps the platform call that fills a list passed in as an argument, and returns that filled
     * list.
     */
    private fun View.findViewsWithText(text: String): List<View> =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
}
