/*
 * Tests the home shop filter sheet from two ends. The first is its route: the intent goes through
 * DeepLinkActivity, which should start HomeFilterBottomSheetActivity, and that activity then hosts
 * HomeFilterBottomSheetFragment. The second is the sheet itself, filled from Bundle extras with
 * one diet group and one sort group and driven by pushing events into FilterAdapter's interactions
 * subject. Before each test, analytics is replaced with a dynamic proxy so that screens logging
 * events call nothing further.
 */
package com.symelor.sharedui.views.homeShopFilter

import analytics.AnalyticsHolder
import analytics.AnalyticsWrapper
import java.lang.reflect.Proxy
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkActivity
import app.drawable2.ViewIds
import app.home.HomeFilterBottomSheet
import app.interaction.Interaction
import app.store.filter.FilterAdapter
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterChildUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreSortingUiModel
import com.symelor.sharedui.views.homeShopFilter.view.HomeFilterBottomSheetActivity
import com.symelor.sharedui.views.homeShopFilter.view.HomeFilterBottomSheetFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import app.start.FreshProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFilterRouteTest {
    @get:Rule val fresh = FreshProcess()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun quietAnalytics() {
        // Proxy.newProxyInstance builds an AnalyticsWrapper whose handler ignores the method and
        // its arguments and returns null for every call. It is installed before any activity is
        // built.
        AnalyticsHolder.init(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsWrapper::class.java)) { _, _, _ -> null } as AnalyticsWrapper)
    }

    @Test
    fun routeOpensTheSheetThroughTheDispatcher() {
        // Only create() is run. The intent the dispatcher starts is then taken from the
        // application's shadow instead of being launched.
        Robolectric.buildActivity(DeepLinkActivity::class.java, HomeFilterBottomSheet().intent).create()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeFilterBottomSheetActivity::class.java.name, started.component!!.className)
        // The captured intent is replayed, so the sheet activity gets exactly the extras the route
        // produced.
        val sheet = Robolectric.buildActivity(HomeFilterBottomSheetActivity::class.java, started).setup().get()
        assertTrue(sheet.supportFragmentManager.fragments.any { it is HomeFilterBottomSheetFragment })
    }

    @Test
    fun choosingAFilterAndApplyingClosesTheSheet() {
        // Egg starts applied and Veg does not, so the later check of listOf(true, false) shows
        // that the choice moved from Egg to Veg.
        val veg = StoreFilterChildUiModel("diet", "Veg", "veg", false)
        val egg = StoreFilterChildUiModel("diet", "Egg", "egg", true)
        val extras = Bundle().apply {
            // Both values are ArrayLists so they can go through putSerializable under the keys the
            // activity is expected to read.
            putSerializable("key_filter_data", arrayListOf(StoreFilterParentUiModel("diet", "Diet", false, listOf(veg, egg))))
            putSerializable("key_sorting_data", arrayListOf(SortingParentUiModel(listOf(StoreSortingUiModel("near", "Nearest", false)))))
        }
        val controller = Robolectric.buildActivity(HomeFilterBottomSheetActivity::class.java,
            Intent(app, HomeFilterBottomSheetActivity::class.java).putExtras(extras)).setup()
        // single() fails if the activity added no sheet fragment or more than one.
        val sheet = controller.get().supportFragmentManager.fragments.filterIsInstance<HomeFilterBottomSheetFragment>().single()
        val list = sheet.dialog!!.findViewById<RecyclerView>(ViewIds.rvFilter)
        val adapter = list.adapter as FilterAdapter
        // divider + sorting, divider + the diet group, the apply row
        assertEquals(5, adapter.itemCount)

        val shown = adapter.items!!.filterIsInstance<StoreFilterParentUiModel>().single().filterObjects
        // The event carries shown[0], which is Veg. The assertion reads these same objects, so the
        // adapter's handling must change isApplied on them in place.
        adapter.interactions.onNext(Interaction(11004, shown[0]))
        // a single-choice group keeps only the option just chosen
        assertEquals(listOf(true, false), shown.map { it.isApplied })

        adapter.interactions.onNext(Interaction(11002))
        // Idling runs the posted dismissal before the fragment list is checked.
        ShadowLooper.idleMainLooper()
        // the sheet's host is no FilterSelectionListener, so nothing is handed on; the sheet closes
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is HomeFilterBottomSheetFragment })
    }
}
