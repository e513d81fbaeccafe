/*
 * Robolectric test of the edit-profile screen: the member is signed in on a local backend and also
 * saved into the device database, as a login would do. The screen is opened by deep link, and a
 * new first name is entered and submitted. The test then checks the backend's member record and a
 * freshly opened screen for the new name. Opening twice shows that the value shown on the second
 * visit comes back after the save rather than staying in the first screen's views.
 */
package com.symelor.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.start.Screens
import app.start.FreshProcess
import com.google.gson.Gson
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** Edit profile saves the new name to the server, and the profile reads it back. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun signedInMember() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // The login stores the member on the device as well.
        val member = Gson().fromJson(backend.signIn(), MemberResponse::class.java)
        // The database write runs on its own thread and is joined, so it stays off the main thread
        // and is finished before any test starts.
        Thread { MemberRepository(RuntimeEnvironment.getApplication()).saveMember(Member(member), emptyList()) }.apply { start(); join() }
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun open(): Activity = Screens.follow(Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/account/edit")), maxScreens = 2).last()
    private fun Activity.field(name: String): EditText = findViewById(resources.getIdentifier(name, "id", packageName))

    @Test
    fun aNewFirstNameIsSavedAndReadBack() {
        val profile = open()
        // Editing only after the seeded name appears stops the loaded profile from overwriting the
        // new text.
        Screens.idleUntil(3000) { profile.field("edtFirstName").text.toString() == "Asha" }
        profile.field("edtFirstName").setText("Meera")
        profile.findViewById<View>(profile.resources.getIdentifier("btnUpdate", "id", profile.packageName)).performClick()
        // Finishing marks that the update call returned.
        Screens.idleUntil(5000) { profile.isFinishing }
        assertEquals("Meera", backend.store.get("members", "u1").get("first_name").asString)
        val again = open()
        // A second instance of the screen, so its text is loaded again rather than left in the
        // first one's views.
        Screens.idleUntil(3000) { again.field("edtFirstName").text.isNotEmpty() }
        assertEquals("Meera", again.field("edtFirstName").text.toString())
    }
}
