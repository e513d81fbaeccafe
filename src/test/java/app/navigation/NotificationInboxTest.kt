/*
 * Opens the notification inbox through the Home destination's deep link against a local Backend,
 * and checks listing, pull-to-refresh, opening an item's link and paging. Before each test, member
 * u1 is signed in with an unread count of 3, which opening the inbox must reset to 0. The Backend
 * answers with three rows before any are added. addNotification writes straight into the Backend's
 * store, so new rows appear only after the inbox fetches again, on a refresh or when the next page
 * loads.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.extensions.getPreferences
import app.navigation.home.Home
import app.start.Screens
import app.start.FreshProcess
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import com.symelor.notification.R
import com.symelor.notification.home.view.NotificationHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The notification inbox, opened from its destination, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInMember() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // commit() writes synchronously, so the inbox reads the token, uid and unread count as
        // soon as it opens.
        app.getPreferences().edit().putString("authentication_token", "Token tok-u1").putString("member_uid", "u1")
            .putInt("unread_notification_count", 3).commit()
        // Picasso's own provider gives Picasso.get() its context; Robolectric installs no library provider
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Stores a notification under its uid, with a deep link that ends in that uid, so the test can
     * tell which item a click opened.
     */
    private fun addNotification(uid: String, title: String, createdAt: String) = backend.store.put("notifications", uid, JsonObject().apply {
        addProperty("uid", uid); addProperty("title", title); addProperty("message", "m"); addProperty("style", "small")
        addProperty("createdAt", createdAt); addProperty("deepLink", "symelor://santa/stores/$uid")
    })

    private fun openInbox(): Pair<NotificationHomeActivity, RecyclerView> {
        // Follows the deep link for at most two screens and casts the last screen to
        // NotificationHomeActivity; the list is the view with id rvItems.
        val inbox = Screens.follow(Intent(Intent.ACTION_VIEW, Home().uri), maxScreens = 2).last() as NotificationHomeActivity
        return inbox to inbox.findViewById(R.id.rvItems)
    }

    /**
     * Waits up to ten seconds for the adapter to hold n items and then returns its count, so a
     * timeout shows the actual count in the assertion.
     */
    private fun RecyclerView.rows(n: Int) = Screens.idleUntil(10000) { adapter?.itemCount == n }.let { adapter?.itemCount }

    @Test
    fun inboxListsRefreshesOnPullAndOpensAnItemsLink() {
        val (inbox, list) = openInbox()
        assertEquals(3, list.rows(3))
        // Of the two known titles, the one seen first on screen must be Your orders, which checks
        // the order the rows are shown in.
        assertEquals("Your orders", Screens.visibleText(inbox).first { it in setOf("Your orders", "Welcome to the app") })
        assertEquals(0, app.getPreferences().getInt("unread_notification_count", -1))

        addNotification("n-200", "Shop reopened", "2026-12-14T10:00:00")
        val swipe = inbox.findViewById<SwipeRefreshLayout>(R.id.srlNotifications)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Three rows from before plus the one just added.
        assertEquals(4, list.rows(4))

        // the newest first, once the list has laid the new rows out
        val first = { list.findViewHolderForAdapterPosition(0)?.itemView }
        Screens.idleUntil(3000) { first()?.findViewById<TextView>(R.id.tvTitle)?.text == "Shop reopened" }
        // Clears earlier starts, so the next started activity read is the one the click caused.
        shadowOf(app).clearNextStartedActivities()
        first()!!.performClick()
        assertEquals("symelor://santa/stores/n-200", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aLongInboxLoadsItsNextPageAtTheEnd() {
        (1..205).forEach { addNotification("p-$it", "Offer $it", "2026-11-01T00:%02d:%02d".format(it / 60, it % 60)) }
        val (_, list) = openInbox()
        // The first page holds 200 of the 208 notifications (the three already there plus the 205
        // added).
        assertEquals(200, list.rows(200))
        list.scrollToPosition(199)
        // Scrolling to the last row of the first page loads the rest, bringing the count to all
        // 208.
        assertEquals(208, list.rows(208))
    }
}
