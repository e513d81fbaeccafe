/*
 * Shared base for store screen tests. Before each test it starts a Backend, points the app at it
 * through a system property, writes a signed-in member's cart, address and token preferences,
 * activates remote config and registers Picasso. Subclasses open screens with open(), wait for
 * text with waitFor(), click by label with tap() and take the next started intent with
 * nextStarted(). The label helpers search the activity's window first and then each dialog
 * fragment's window, because sheets draw in windows of their own.
 */
package com.symelor.stores

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.navigation.Navigator
import app.start.Screens
import app.start.FreshProcess
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** A signed-in member against the backend stand-in; screens open with the extras their destination's link carries. */
@Config(qualifiers = "w400dp-h1600dp")
abstract class StoresScreenTest {
    @get:Rule val fresh = FreshProcess()
    protected lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // commit() writes synchronously, so every screen built later reads these preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("cart-iD", "cart-1").putString("member_uid", "m-1").putString("selected_address_id", "a-1")
            .putString("authentication_token", "token").putString("Access_Aauthentication_token", "token").commit()
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** The dispatcher hands each query value of the link on as a string extra. */
    protected fun <A : Activity> open(cls: Class<A>, to: Navigator.Destination? = null): A {
        val intent = Intent()
        // Each query parameter becomes a string extra under the same name. For example,
        // ?store_id=st-101 becomes the extra store_id = "st-101". A null destination, or one with
        // no uri, gives an empty intent.
        to?.uri?.let { uri -> uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) } }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    protected fun waitFor(screen: Activity, text: String) {
        // The wait lasts up to 10 s. The check after it fails with the visible text in its message
        // if the text never appeared.
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains(text) }
        check(Screens.visibleText(screen).contains(text)) { "$text not in ${Screens.visibleText(screen)}" }
    }

    /**
     * Only TextViews that are shown can match, so a hidden view with the same label is skipped.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the view itself, or else the first descendant in depth-first order that has a click
     * listener.
     */
    private fun clickable(v: View): View? = when {
        v.hasOnClickListeners() -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { clickable(v.getChildAt(it)) }
        else -> null
    }

    /** The screen's window, then the windows of the sheets and dialogs it shows. */
    private fun windows(screen: Activity): List<View> = listOf(screen.window.decorView) +
        (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }

    /** Clicks the clickable view nearest to the one showing [text] (itself, or one in the closest row holding it). */
    protected fun tap(screen: Activity, text: String) {
        var v: View? = windows(screen).firstNotNullOfOrNull { find(it, text) } ?: error("$text not shown")
        // Climbs the parents until some subtree holds a clickable view, so a label with no
        // listener of its own passes the click to its nearest enclosing row. If no ancestor
        // qualifies, v ends up null and the !! below throws.
        while (v != null && clickable(v) == null) v = v.parent as? View
        clickable(v!!)!!.performClick()
        // The condition is never met, so this call is used only for its 500 ms limit, which lets
        // the click's effects run.
        Screens.idleUntil(500) { false }
    }

    /**
     * Each call takes the next started intent off the application's queue, and returns null once
     * the queue is empty.
     */
    protected fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
