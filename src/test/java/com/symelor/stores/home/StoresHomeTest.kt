package com.symelor.stores.home

import com.symelor.stores.StoresScreenTest
import com.symelor.stores.home.view.StoresHomeActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import app.start.Screens
import com.symelor.stores.details.view.StoreDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stores tab: its carousels come from the stand-in's lists, pulling refreshes them, and a shop card's link opens that shop's page. */
@RunWith(RobolectricTestRunner::class)
class StoresHomeTest : StoresScreenTest() {

    @Test
    fun showsTheCarouselsAndOpensAShop() {
        val screen = open(StoresHomeActivity::class.java)
        // the feed opens at its top, where the later lists' sections are inserted
        waitFor(screen, "Best rated shops")
        seeInFeed(screen, "Newly opened shops")
        seeInFeed(screen, "Best deals")

        // pull to refresh asks for the lists again
        val lists = { backend.log().count { it.contains("onlinestorelist/bestratedon") } }
        val before = lists()
        val pull = screen.findViewById<SwipeRefreshLayout>(ViewIds.srlStores)
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        Screens.idleUntil(5_000) { lists() > before }
        assertTrue(backend.log().toString(), lists() > before)
        seeInFeed(screen, "Best rated shops")
        seeInFeed(screen, "Daily Fresh")

        tap(screen, "Daily Fresh")
        val started = nextStarted()!!
        assertEquals("st-102", started.data!!.getQueryParameter("store_id"))
        // the link goes through the dispatcher to the store's page
        val page = Screens.follow(started).last()
        assertTrue(page.toString(), page is StoreDetailsActivity)
        waitFor(page, "Daily Fresh")
    }

    /** Waits for the feed, then moves it down row by row until [text] shows (the feed is taller than the screen). */
    private fun seeInFeed(screen: StoresHomeActivity, text: String) {
        val feed = screen.findViewById<RecyclerView>(ViewIds.rvStores)
        Screens.idleUntil(10_000) { (feed.adapter?.itemCount ?: 0) > 0 && feed.isShown }
        for (row in 0 until feed.adapter!!.itemCount) {
            if (Screens.visibleText(screen).contains(text)) return
            feed.scrollToPosition(row)
            Screens.idleUntil(200) { false }
        }
        waitFor(screen, text)
    }
}
