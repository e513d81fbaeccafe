package com.symelor.stores.store

import android.content.Intent
import android.widget.EditText
import app.navigation.stores.AllReviews
import app.navigation.stores.CreateReview
import app.navigation.stores.ShopStory
import app.navigation.stores.StoreOffer
import app.resource.ViewIds
import app.start.Screens
import com.symelor.stores.StoresScreenTest
import com.symelor.stores.offers.view.StoreOffersActivity
import com.symelor.stores.review.create.view.CreateReviewActivity
import com.symelor.stores.review.list.view.AllReviewsActivity
import com.symelor.stores.shopStory.view.ShopStoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The pages a store's page links to: its story, its offers, its reviews, and a review posted from an order. */
@RunWith(RobolectricTestRunner::class)
class StorePagesTest : StoresScreenTest() {

    @Test
    fun shopStoryTellsTheStory() {
        val screen = open(ShopStoryActivity::class.java, ShopStory("st-101", "Green Basket"))
        waitFor(screen, "A family grocer since 1998.")
        waitFor(screen, "Green Basket")
    }

    @Test
    fun storeOffersListTheStoresOffers() {
        val screen = open(StoreOffersActivity::class.java, StoreOffer("st-101"))
        waitFor(screen, "Basmati rice 5 kg")
        waitFor(screen, "Sunflower oil 1 l")
    }

    @Test
    fun storeOffersShownAgainAreFetchedAfreshAndListedOnce() {
        val screen = open(StoreOffersActivity::class.java, StoreOffer("st-101"))
        waitFor(screen, "Basmati rice 5 kg")
        // the view is made anew (as after a turn of the device) while its view model stays
        screen.supportFragmentManager.beginTransaction().detach(screen.getFragment()).commitNow()
        screen.supportFragmentManager.beginTransaction().attach(screen.getFragment()).commitNow()
        Screens.idleUntil(5_000) { backend.log().count { it.contains("/members/m-1/offers") } == 2 }
        assertEquals(2, backend.log().count { it.contains("/members/m-1/offers") })
        waitFor(screen, "Basmati rice 5 kg")
        assertEquals(1, Screens.visibleText(screen).count { it == "Basmati rice 5 kg" })
    }

    /** The review form as its route opens it: the retailer id from the path, the rest from the query. */
    private fun reviewForm(rating: Int): CreateReviewActivity {
        val to = CreateReview("st-104", "502", isTakeAway = false, shopName = "Bake House", rating = rating)
        val intent = Intent().putExtra("retailer_id", "st-104")
        to.uri.queryParameterNames.forEach { intent.putExtra(it, to.uri.getQueryParameter(it)) }
        return Robolectric.buildActivity(CreateReviewActivity::class.java, intent).setup().get()
            .also { Screens.idleUntil(1_000) { false } }
    }

    @Test
    fun aLowRatingNeedsASticker() {
        val form = reviewForm(2)
        val submit = form.findViewById<android.view.View>(ViewIds.btnSubmit)
        assertFalse(submit.isEnabled)
        tap(form, "Poor service")
        assertTrue(submit.isEnabled)
    }

    @Test
    fun aPostedReviewShowsInAllReviews() {
        // a reviews screen of the store stays open below the form
        open(AllReviewsActivity::class.java, AllReviews("st-104", isReviewed = false)).also { Screens.idleUntil(2_000) { false } }
        val form = reviewForm(5)
        form.findViewById<EditText>(ViewIds.etReviewComment).setText("Soft buns")
        form.findViewById<android.view.View>(ViewIds.btnSubmit).performClick()
        Screens.idleUntil(5_000) { form.isFinishing }
        assertTrue(form.isFinishing)
        assertEquals(5, backend.store.all("storeReviews").single().get("rating").asInt) // the stars the route gave

        val reviews = open(AllReviewsActivity::class.java, AllReviews("st-104", isReviewed = true))
        waitFor(reviews, "Soft buns")
    }
}
