/*
 * Opens each of the three see-all lists through the shared open helper and checks which shops each
 * one shows or leaves out. It then drives the filter sheet on the newly opened list by tapping its
 * labels.
 */
package com.symelor.stores.seeall

import app.navigation.stores.SeeAllBestDealsShop
import app.navigation.stores.SeeAllBestRatedShop
import app.navigation.stores.SeeAllNewlyOpenedShop
import app.resource.ViewIds
import app.start.Screens
import com.symelor.stores.StoresScreenTest
import com.symelor.stores.bestDealsShopSeeAll.view.BestDealsSeeAllActivity
import com.symelor.stores.bestRatedStore.view.BestRatedSeeAllActivity
import com.symelor.stores.newlyOpenedShopSeeAll.view.NewlyOpenedSeeAllActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stores tab's three "see all" lists, and the filter sheet narrowing one of them. */
@RunWith(RobolectricTestRunner::class)
class SeeAllShopsTest : StoresScreenTest() {

    @Test
    fun bestRatedAndBestDealsListTheirShops() {
        val rated = open(BestRatedSeeAllActivity::class.java, SeeAllBestRatedShop())
        waitFor(rated, "Care Pharmacy")
        // The best rated list must leave out Bake House.
        assertFalse(Screens.visibleText(rated).contains("Bake House"))

        val deals = open(BestDealsSeeAllActivity::class.java, SeeAllBestDealsShop())
        waitFor(deals, "Green Basket")
        // The deals list counts 3 shops and leaves out Care Pharmacy.
        waitFor(deals, "Showing 3 shops")
        assertFalse(Screens.visibleText(deals).contains("Care Pharmacy"))
    }

    @Test
    fun theRatingFilterNarrowsTheNewlyOpenedShops() {
        val screen = open(NewlyOpenedSeeAllActivity::class.java, SeeAllNewlyOpenedShop())
        waitFor(screen, "Bake House")
        waitFor(screen, "Daily Fresh")

        screen.findViewById<android.view.View>(ViewIds.clFilterAndSorting).performClick()
        // Idles 1 s so that the sheet is shown before its labels are tapped.
        Screens.idleUntil(1_000) { false }
        // The order matters: open the Rating group, pick its option, then apply.
        tap(screen, "Rating")
        tap(screen, "Rated 4 and above")
        tap(screen, "View results")
        waitFor(screen, "Daily Fresh")
        // Daily Fresh stays after the filter, while Bake House drops out.
        assertFalse(Screens.visibleText(screen).contains("Bake House"))
    }
}
