/*
 * Walks the phone-number login against a stub backend: each test opens the auth link, taps Login,
 * submits a number and reaches the code screen, then types or broadcasts a code. The backend's log
 * is the record checked: its SMS lines supply the codes and the sync call shows that a login
 * succeeded. Views are looked up by resource name through the current screen, the last attached
 * fragment, so every step waits until the expected fragment is on top.
 */
package app.auth

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.auth.view.SignUpFragment
import app.location.confirm.ConfirmLocationFragment
import app.nav.auth.Auth
import app.start.Screens
import app.start.FreshProcess
import auth.numbervalidation.view.AuthLoginFragment
import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import app.navigation.destinations.ChangeLanguage
import com.symelor.account.languagepreference.view.ChangeLanguageActivity
import com.squareup.picasso.PicassoProvider
import ixretro.symelor.com.android.ixretro.home.view.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class OtpLoginTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        // MainApplication creates the job manager with the app's job creator; the login schedules the
        // member refresh job on it.
        com.evernote.android.job.JobManager.create(org.robolectric.RuntimeEnvironment.getApplication())
        backend = Backend.start()
        // Set after start so the URL is known; stopBackend clears it so no later test reads a
        // stopped backend's address.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * The last attached fragment is the current one; null before the auth activity attaches any.
     */
    private fun FragmentActivity.screen() = supportFragmentManager.fragments.lastOrNull()
    /** A view of the current screen by its binding name (layouts name some ids in snake case). */
    private fun FragmentActivity.view(name: String): View = listOf(name, name.replace(Regex("([A-Z])"), "_$1").lowercase())
        .map { resources.getIdentifier(it, "id", packageName) }.filter { it != 0 }
        .firstNotNullOf { screen()!!.requireView().findViewById<View>(it) }

    /** From the arrival screen: Login and the number, up to the code screen. */
    private fun codeScreen(): FragmentActivity {
        // last() is the final screen reached from the link, expected to be the auth activity; the
        // cast fails otherwise.
        val auth = Screens.follow(Intent(Intent.ACTION_VIEW, Auth(true).uri), maxScreens = 2).last() as FragmentActivity
        Screens.idleUntil(3000) { auth.screen() != null }
        auth.view("tvLogin").performClick()
        Screens.idleUntil(3000) { auth.screen() is AuthLoginFragment }
        (auth.view("edtMobileNumber") as EditText).setText("9876543210")
        auth.view("btnSubmit").performClick()
        Screens.idleUntil(5000) { auth.screen() is SignUpFragment }
        // Asserting after the wait makes the helper itself fail if the code screen never appeared
        // in time.
        assertTrue(auth.screen() is SignUpFragment)
        return auth
    }

    /** The code screen, then the code given (or the one the SMS carried). */
    private fun loginWith(code: String?): FragmentActivity {
        val auth = codeScreen()
        // The last SMS line logged for this number; last throws NoSuchElementException if none was
        // sent. Its final four characters are taken as the code, so a line ending in 4321 yields
        // 4321.
        val sms = backend.log().last { it.startsWith("SMS to 9876543210") }
        (auth.view("edtOTP") as EditText).setText(code ?: sms.takeLast(4))
        auth.view("btnSubmit").performClick()
        // Stops waiting once the activity finishes or leaves the code screen; a refused code keeps
        // it there, so that case waits the full limit.
        Screens.idleUntil(5000) { auth.isFinishing || auth.screen() !is SignUpFragment }
        return auth
    }

    @Test
    fun theCodeFromTheSmsLogsTheMemberIn() {
        val auth = loginWith(null)
        // The member is logged in (the app syncs as M1001) and, having no address yet, is asked to
        // confirm a location.
        assertTrue(backend.log().contains("PUT /homedelivery/v1/synctohomedelivery/M1001/ -> 200"))
        assertEquals(ConfirmLocationFragment::class.java, auth.screen()?.javaClass)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val auth = loginWith("0000")
        assertTrue(auth.screen() is SignUpFragment)
        assertTrue(Screens.visibleText(auth).contains("Invalid OTP"))
        // No log entry may mention synctohomedelivery, so any sync attempt, even a failed one,
        // fails the test.
        assertTrue(backend.log().none { it.contains("synctohomedelivery") })
    }

    @Test
    fun theCodeCanStillBeTypedAfterSkippingFails() {
        val auth = codeScreen()
        backend.stop() // the guest sign-up that skipping starts cannot reach the server
        auth.view("txtSkip").performClick()
        // Waits until the progress view is hidden, the sign that the failed request has finished,
        // before checking the code field.
        Screens.idleUntil(5000) { !auth.view("progress").isShown }
        assertTrue(auth.view("edtOTP").isEnabled)
    }

    @Test
    fun aResentCodeFromTheSmsLogsTheMemberIn() {
        val auth = Screens.follow(Intent(Intent.ACTION_VIEW, Auth(true).uri), maxScreens = 2).last() as FragmentActivity
        Screens.idleUntil(3000) { auth.screen() != null }
        auth.view("tvLogin").performClick()
        Screens.idleUntil(3000) { auth.screen() is AuthLoginFragment }
        (auth.view("edtMobileNumber") as EditText).setText("9876543210")
        auth.view("btnSubmit").performClick()
        Screens.idleUntil(5000) { auth.screen() is SignUpFragment }
        // Sends a code as a local broadcast with this action and content extra, in place of a
        // received SMS.
        val sms = { code: String -> LocalBroadcastManager.getInstance(auth).sendBroadcast(
            Intent("sms-broadcast-otp-action").putExtra("sms-broadcast-otp-content", code)) }
        // an SMS with an expired code arrives and is refused, the member asks for a new one
        sms("0000")
        // The refused code must show its error before resend is tapped.
        Screens.idleUntil(5000) { Screens.visibleText(auth).contains("Invalid OTP") }
        auth.view("btnResendOtp").performClick()
        // Waits for the second SMS line so the code read next belongs to the resent message, not
        // the first.
        Screens.idleUntil(5000) { backend.log().count { it.startsWith("SMS to 9876543210") } == 2 }

        sms(backend.log().last { it.startsWith("SMS to 9876543210") }.takeLast(4))
        Screens.idleUntil(5000) { auth.screen() !is SignUpFragment }
        assertEquals(ConfirmLocationFragment::class.java, auth.screen()?.javaClass)
    }

    @Test
    fun aNewMemberConfirmsALocationChoosesALanguageAndLandsOnHome() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted up front, before the location screen appears.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val auth = loginWith(null)
        // (the number entry offered the phone-number hint picker)
        while (shadowOf(app).nextStartedActivity != null) Unit
        auth.view("btnNext").performClick()
        Screens.settle(5000)
        // The loop above drained earlier starts, so this is the first activity started after
        // btnNext; nextStartedActivity removes what it returns.
        val language = shadowOf(app).nextStartedActivity
        assertEquals(ChangeLanguage().uri, language.data)

        // Robolectric only records started activities, so the language chooser is built and set up
        // by hand from the recorded intent.
        val controller = Robolectric.buildActivity(ChangeLanguageActivity::class.java, language).setup()
        val chooser = controller.get()
        val list = chooser.findViewById<RecyclerView>(app.resources.getIdentifier("rvLanguage", "id", app.packageName))
        // The list needs a measure and layout pass before it creates rows; without it
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        chooser.findViewById<View>(app.resources.getIdentifier("btnChangeLanguage", "id", app.packageName)).performClick()
        Screens.settle(5000)
        // The app restarts through the splash, which now finds an address and a language.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Seeded with the chooser's controller so it is destroyed with the others below; follow
        // receives this same list.
        val opened = mutableListOf<ActivityController<*>>(controller)
        val screens = Screens.follow(shadowOf(app).nextStartedActivity, maxScreens = 4, opened = opened)
        // The screens finished or left behind drop their graphs when destroyed, as on a device.
        opened.forEach { it.destroy() }
        // The reached screens form the failure message, showing where the chain stopped.
        assertTrue(screens.toString(), screens.last() is HomeActivity)
    }

    @Test
    fun aRefusedNumberCanBeCorrected() {
        val auth = Screens.follow(Intent(Intent.ACTION_VIEW, Auth(true).uri), maxScreens = 2).last() as FragmentActivity
        Screens.idleUntil(3000) { auth.screen() != null }
        auth.view("tvLogin").performClick()
        Screens.idleUntil(3000) { auth.screen() is AuthLoginFragment }
        val number = auth.view("edtMobileNumber") as EditText
        number.setText("1234567890")
        auth.view("btnSubmit").performClick()
        // Waits for the refusal toast; the field must stay editable so the number can be corrected
        // and resubmitted.
        Screens.idleUntil(5000) { ShadowToast.getTextOfLatestToast() == "Enter a valid mobile number" }
        assertTrue(number.isEnabled)
        number.setText("9876543210")
        auth.view("btnSubmit").performClick()
        Screens.idleUntil(5000) { auth.screen() is SignUpFragment }
        assertTrue(auth.screen() is SignUpFragment)
    }
}
