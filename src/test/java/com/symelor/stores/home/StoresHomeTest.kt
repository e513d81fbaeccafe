package com.symelor.stores.home

import com.symelor.stores.StoresScreenTest
import com.symelor.stores.home.view.StoresHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stores tab: its carousels come from the stand-in's lists, and a shop card opens that shop's page. */
@RunWith(RobolectricTestRunner::class)
class StoresHomeTest : StoresScreenTest() {

    @Test
    fun showsTheCarouselsAndOpensAShop() {
        val screen = open(StoresHomeActivity::class.java)
        waitFor(screen, "Best rated shops")
        waitFor(screen, "Newly opened shops")
        waitFor(screen, "Best deals")

        tap(screen, "Daily Fresh")
        val started = nextStarted()!!
        assertEquals("st-102", started.data!!.getQueryParameter("store_id"))
        assertEquals("Daily Fresh", started.data!!.getQueryParameter("store_name"))
    }
}
