/*
 * Tests the account page against a local backend with a member signed in before each test. Each
 * test opens the page by its route, then waits until the adapter holds more than three items
 * before reading rows. rowHas finds a row by its text. accountList lays the list out tall enough
 * that its rows are bound as child views. Clicking a row starts an activity, which Robolectric
 * records; the tests read that intent through nextStartedActivity or follow it with
 * Screens.follow.
 */
package com.symelor.account

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import address.navigation.Home as HomeAddress
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getPreferences
import app.start.Screens
import app.start.FreshProcess
import com.symelor.auth.host.view.AuthActivity
import com.symelor.account.home.view.AccountHomeActivity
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

/** The account page, opened by its route, lists the member and every option; an option opens its screen; log out ends the session. */
@RunWith(RobolectricTestRunner::class)
class AccountHomeTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInMember() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // Signed in before any screen opens, so the page loads the member's details.
        backend.signIn()
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * findViewsWithText searches the row and all its descendants, so a row matches when any text
     * inside it carries the text.
     */
    private fun rowHas(row: View, text: String) = ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun theOptionsShowAndManageAddressesOpensTheAddressList() {
        val account = Robolectric.buildActivity(AccountHomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/account"))).setup().get()
        // The id is looked up by name at runtime. If no such id exists, getIdentifier gives 0,
        // findViewById gives null, and the wait below fails.
        val list = account.findViewById<RecyclerView>(app.resources.getIdentifier("rvAccount", "id", app.packageName))
        Screens.idleUntil(5000) { (list.adapter?.itemCount ?: 0) > 3 }
        assertTrue(Screens.visibleText(account).containsAll(listOf("Asha Rao", "asha@example.com", "Manage your addresses")))
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { rowHas(it, "Manage your addresses") }
            .performClick()
        // The address list is identified by the route URI it is opened with.
        assertEquals(HomeAddress().uri, shadowOf(app).nextStartedActivity.data)
    }

    private fun accountList(): RecyclerView {
        // The route's first activity may hand off to another, so up to two are followed and the
        // last is the account page.
        val account = Screens.follow(Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/account")), maxScreens = 2).last()
        val list = account.findViewById<RecyclerView>(app.resources.getIdentifier("rvAccount", "id", app.packageName))
        Screens.idleUntil(5000) { (list.adapter?.itemCount ?: 0) > 3 }
        // room for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return list
    }

    /**
     * first() throws when no laid-out row carries the text.
     */
    private fun RecyclerView.row(text: String) = (0 until childCount).map { getChildAt(it) }.first { rowHas(it, text) }

    @Test
    fun favouriteShopsListsTheShopsTheMemberLiked() {
        // Stores a liked shop on the backend before the account page opens.
        backend.store.put("likes", "u1/st-101", com.google.gson.JsonObject().apply { addProperty("uid", "st-101"); addProperty("is_liked", true) })
        val list = accountList()
        list.row("Favourite shops").performClick()
        // Follows the intent that the row click recorded.
        val favourites = Screens.follow(shadowOf(app).nextStartedActivity, maxScreens = 2).last()
        Screens.idleUntil(5000) { Screens.visibleText(favourites).contains("Green Basket") }
        assertTrue(Screens.visibleText(favourites).toString(), Screens.visibleText(favourites).contains("Green Basket"))
    }

    @Test
    fun logOutEndsOnTheArrivalScreenAsAGuest() {
        val list = accountList()
        list.row("Log out").performClick()
        // Waits up to 5 s for log out to start its next activity.
        Screens.settle(5000)
        // Up to four screens, so the chain of activities that log out starts can reach the arrival
        // screen.
        val screens = Screens.follow(shadowOf(app).nextStartedActivity, maxScreens = 4)
        assertEquals(AuthActivity::class.java, screens.last().javaClass)
        assertTrue(Screens.visibleText(screens.last()).containsAll(listOf("Set location", "Login")))
        // The default is empty too, so a removed token and a cleared one both pass.
        assertEquals("", app.getPreferences().getString("authentication_token", ""))
    }
}
