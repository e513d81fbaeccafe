/*
 * Checks where the splash sends each kind of launch under Robolectric, against a local backend: a
 * new user with no saved address, a user with an address who must pick a language before reaching
 * home, and a visitor whose launch link is logged as a lead. The backend's URL property is set
 * before any test launches the splash. After each test, every splash controller and every
 * controller that Screens.follow built is destroyed, then the backend is stopped and the property
 * cleared, so neither leaks into the next test. Screens.settle and idleUntil drive the main looper
 * until the app starts its next activity.
 */
package app.start

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import app.home.Home
import app.nav.auth.Auth
import app.navigation.destinations.ChangeLanguage
import com.symelor.core.utils.LatLng
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import io.reactivex.Single
import ixretro.symelor.com.android.ixretro.home.view.HomeActivity
import com.symelor.homedelivery.R
import com.squareup.picasso.PicassoProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.schedulers.Schedulers
import ixretro.symelor.com.android.ixretro.splash.view.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val started = mutableListOf<ActivityController<SplashActivity>>()
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * setup() takes the splash through create, start and resume, so its startup work is queued
     * before the caller settles the looper.
     */
    private fun launch(intent: Intent) {
        started += Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    @Before
    fun startBackend() {
        backend = Backend.start()
        // Set in @Before, so it is already in place when a test builds its first activity.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
    }

    @After
    fun stopBackend() {
        // Destroying the splash clears its view model, which drops the cached splash graph.
        started.forEach { it.destroy() }
        opened.forEach { it.destroy() }
        // The backend stops only after every controller is destroyed, so screens are torn down
        // while it still answers.
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun newUserIsSentToLocationAndSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // The database lives for the whole test run: drop addresses other tests saved.
        val addresses = ShortAddressLocalSource(app)
        // Runs on the io scheduler, and blockingGet waits for it, so every stored address is
        // deleted by id before the splash reads the database.
        Single.fromCallable { addresses.getAllAddresses().blockingGet().forEach { addresses.deleteAddress(it.id) } }
            .subscribeOn(Schedulers.io()).blockingGet()
        // The !! fails the test at once if the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Screens.resolve takes the launcher intent through the manifest, which proves the splash
        // is the entry screen.
        assertEquals(SplashActivity::class.java, Screens.resolve(launcher))

        launch(launcher)
        Screens.settle(5000)

        // No saved address: StartupFlow.FETCH_LOCATION, the auth flow opened from the splash.
        val next = shadowOf(app).nextStartedActivity
        // nextStartedActivity consumes the recorded intent. If the splash started nothing within 5
        // s, next is null and the test fails on next.data.
        assertEquals(Auth(true).uri, next.data)
    }

    @Test
    fun userWithAnAddressChoosesALanguageBeforeHome() {
        val app = RuntimeEnvironment.getApplication()
        Single.fromCallable {
            // Inserted on an io thread, and blockingGet waits, so the address is stored before the
            // splash starts.
            ShortAddressLocalSource(app).insertShortAddress(ShortAddress("a1", "MG Road, Pune", "Home", "active", LatLng(18.52, 73.85)))
        }.subscribeOn(Schedulers.io()).blockingGet()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        launch(launcher)
        Screens.settle(5000)
        // The first launch has no stored language, so the splash routes to the language choice.
        assertEquals(ChangeLanguage().uri, shadowOf(app).nextStartedActivity.data)

        // commit() writes synchronously, so the second launch already sees "en" under the key the
        // splash checks, and skips the language screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("Locale.Helper.Selected.Language", "en").commit()
        launch(launcher)
        Screens.settle(5000)
        // The first launch's intent was consumed above, so this is the one the second launch
        // started.
        val home = shadowOf(app).nextStartedActivity
        assertEquals(Home().uri, home.data)

        // The dispatcher opens the main screen the route names: its bottom navigation holds the four tabs.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // With maxScreens 2, follow opens the home route's activity and then the one it starts.
        // The cast fails if the last is not HomeActivity. Passing opened lets @After destroy both.
        val main = Screens.follow(home, maxScreens = 2, opened = opened).last() as HomeActivity
        assertEquals(4, main.findViewById<BottomNavigationView>(R.id.bn_home).menu.size())
    }

    @Test
    fun launchLinkOfAVisitorIsLoggedOnceAsALead() {
        val link = Uri.parse("symelor://santa/splash?utm_source=flyer&utm_campaign=diwali")
        launch(Intent(Intent.ACTION_VIEW, link))
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // Waits up to 5 s for the app to store the lead id that the backend returned.
        Screens.idleUntil(5000) { prefs.contains("lead_primary_id") }
        val leads = backend.store.all("utmleads")
        assertEquals(1, leads.size)
        assertEquals(link.toString(), leads[0].get("utmParametersUri").asString)
        // The backend record's _id must equal the id kept in preferences; this stored id is what
        // marks the visitor as a known lead.
        assertEquals(leads[0].get("_id").asString, prefs.getString("lead_primary_id", null))

        // A known lead is not logged again.
        launch(Intent(Intent.ACTION_VIEW, link))
        // A condition that never holds makes this a plain 1.5 s wait, leaving time for any second
        // lead request to arrive.
        Screens.idleUntil(1500) { false }
        assertEquals(1, backend.store.all("utmleads").size)
    }
}
