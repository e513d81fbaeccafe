package app.start

import app.nav.auth.Auth
import ixretro.symelor.com.android.ixretro.splash.view.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun newUserIsSentToLocationAndSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java, Screens.resolve(launcher))

        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        Screens.settle(5000)

        // No saved address: StartupFlow.FETCH_LOCATION, the auth flow opened from the splash.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Auth(true).uri, next.data)
    }
}
