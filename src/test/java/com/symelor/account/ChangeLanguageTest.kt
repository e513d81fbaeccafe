/*
 * Robolectric test of the language screen: a member is seeded by hand with a backend record and
 * app preferences, and then a language is chosen and confirmed. It checks that the app then starts
 * the splash with its restart flag, and that the choice is stored in the default shared
 * preferences and in the member's record on the backend. The JVM default locale is captured when
 * the test object is built and restored afterwards, because the change alters it for the whole
 * process.
 */
package com.symelor.account

import android.app.Application
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getPreferences
import app.home.Splash
import app.navigation.destinations.ChangeLanguage
import app.start.Screens
import app.start.FreshProcess
import com.google.gson.JsonObject
import com.symelor.account.languagepreference.view.ChangeLanguageActivity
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

/** Picking a language saves it, tells the server, and restarts the app through the splash. */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInMember() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // A bare record with only uid and token, matched by the "Token tok-u1" value written to
        // preferences below.
        backend.store.put("members", "u1", JsonObject().apply { addProperty("uid", "u1"); addProperty("token", "tok-u1") })
        app.getPreferences().edit()
            .putString("authentication_token", "Token tok-u1").putString("member_uid", "u1").commit()
    }

    /**
     * Read when the test object is constructed, before the test changes the locale.
     */
    private val locale = java.util.Locale.getDefault()

    @After
    fun stopBackend() {
        // The language change sets the process-wide default locale; later tests start from the device's.
        java.util.Locale.setDefault(locale)
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun hindiIsSavedAndTheAppRestartsFromTheSplash() {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ChangeLanguageActivity::class.java, ChangeLanguage().intent).setup().get()
        val list = activity.findViewById<RecyclerView>(app.resources.getIdentifier("rvLanguage", "id", app.packageName))
        // Row 1 is clicked below, so more than one item must be present.
        Screens.idleUntil(3000) { (list.adapter?.itemCount ?: 0) > 1 }
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create row
        // views, so that child 1 exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(1).performClick()
        activity.findViewById<View>(app.resources.getIdentifier("btnChangeLanguage", "id", app.packageName)).performClick()
        // nextStartedActivity removes what it returns, so the first non-null intent is kept in i
        // rather than read a second time.
        val next = shadowOf(app).let { shadow -> var i: android.content.Intent? = null; Screens.idleUntil(5000) { i = shadow.nextStartedActivity; i != null }; i!! }
        assertEquals(Splash(true).uri, next.data)
        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(app).getString("Locale.Helper.Selected.Language", null))
        assertEquals("hi", backend.store.get("members", "u1").get("language").asString)
    }
}
