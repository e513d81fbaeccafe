/*
 * Fills the refer-a-store form under Robolectric and checks what reaches the Backend's
 * storeReferrals collection. Setup starts the Backend, publishes its address and stores both auth
 * token keys. fill opens the form through the deep-link dispatcher and types the four fields
 * without submitting, leaving the photo and the button press to each test. One test expects a
 * stored referral, the other a field error and nothing stored.
 */
package com.symelor.stores.search

import android.net.Uri
import android.widget.EditText
import app.core.inject.MainApplication
import app.deeplink.DeepLinkActivity
import app.navigation.stores.StoreReferForm
import app.resource.ViewIds
import app.start.Screens
import app.start.FreshProcess
import com.squareup.picasso.PicassoProvider
import com.symelor.stores.storeRefer.view.StoreReferActivity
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
import java.io.File

/** The refer-a-store form (route /stores/store_refer_form, from store search and store category) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreReferTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // Both token keys get the same value, and commit() stores them before the form opens.
        MainApplication.coreComponent.preferences.edit().putString("authentication_token", "token-1")
            .putString("Access_Aauthentication_token", "token-1").putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun fill(name: String, phone: String, area: String, pin: String): StoreReferActivity {
        // as the route /stores/store_refer_form opens it, through the deep-link dispatcher
        Robolectric.buildActivity(DeepLinkActivity::class.java, StoreReferForm().intent).create()
        // The dispatcher's start is recorded, not launched. Its intent is replayed into the form
        // below.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(StoreReferActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(StoreReferActivity::class.java, started).setup().get()
        activity.findViewById<EditText>(ViewIds.edtStoreName).setText(name)
        activity.findViewById<EditText>(ViewIds.edtNumber).setText(phone)
        activity.findViewById<EditText>(ViewIds.edtArea).setText(area)
        activity.findViewById<EditText>(ViewIds.edtPinCode).setText(pin)
        return activity
    }

    @Test
    fun aReferralWithTheBusinessCardPhotoIsStored() {
        val activity = fill("Corner Dairy", "9876543210", "Salt Lake", "700091")
        // Only the file's name is checked later, so three bytes are enough content.
        val photo = File.createTempFile("card", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Hands the file to the form as a finished crop, skipping the picker and the cropper.
        activity.onImageCropped(Uri.fromFile(photo))
        activity.findViewById<android.view.View>(ViewIds.btnLetUsKnow).performClick()
        Screens.idleUntil(10_000) { backend.store.all("storeReferrals").isNotEmpty() }
        // single() fails unless exactly one referral was stored for this click.
        val stored = backend.store.all("storeReferrals").single()
        assertEquals("Corner Dairy", stored.get("storeName").asString)
        assertEquals(photo.name, stored.get("photo").asString)
    }

    @Test
    fun aShortPhoneNumberIsMarkedAndNothingIsSent() {
        // "98765" has 5 digits, short of the 10 that the error text asks for.
        val activity = fill("Corner Dairy", "98765", "Salt Lake", "700091")
        activity.findViewById<android.view.View>(ViewIds.btnLetUsKnow).performClick()
        // The condition never holds, so this only idles for 1 s, giving any request time to reach
        // the Backend before the emptiness check.
        Screens.idleUntil(1_000) { false }
        assertEquals("Enter a valid 10 digit mobile number", activity.findViewById<EditText>(ViewIds.edtNumber).error.toString())
        assertTrue(backend.store.all("storeReferrals").isEmpty())
    }
}
