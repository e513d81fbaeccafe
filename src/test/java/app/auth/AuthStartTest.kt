/*
 * Opens the auth deep link against a stub backend and checks that a new user sees the arrival
 * screen with its two choices.
 */
package app.auth

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.data.inject.ArrivalFragment
import app.nav.auth.Auth
import app.start.Screens
import app.start.FreshProcess
import com.symelor.auth.host.view.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class AuthStartTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start()
        // The backend's URL is published as a system property once it is running, and cleared in
        // stopBackend so the next test starts without it.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun theSplashLinkOpensAuthWithItsFirstScreen() {
        // The link the splash opens for a new user goes through the deep-link dispatcher.
        val reached = Screens.follow(Intent(Intent.ACTION_VIEW, Auth(true).uri), maxScreens = 2)
        val auth = reached.last()
        assertEquals(AuthActivity::class.java, auth.javaClass)
        // Waits, with a limit of 3000, until a fragment is attached; reading the fragments earlier
        // could give null and fail on the class of null.
        Screens.idleUntil(3000) { (auth as FragmentActivity).supportFragmentManager.fragments.isNotEmpty() }
        val first = (auth as FragmentActivity).supportFragmentManager.fragments.firstOrNull()
        // A new user (no member, no address) arrives on the arrival screen: set location or log in.
        assertEquals(ArrivalFragment::class.java, first?.javaClass)
        // containsAll passes when both labels are among the visible texts, in any order and
        // alongside others.
        assertTrue(Screens.visibleText(auth).containsAll(listOf("Set location", "Login")))
    }
}
