/*
 * Robolectric test of the location-trail job: a member is seeded with a backend record and a token
 * in preferences, and a job creator is registered that builds LocationJob for one tag. run()
 * delivers an empty push to FirebaseService, expects exactly one request under that tag, and
 * executes it directly through JobProxy.Common instead of waiting for a scheduler. One test
 * expects success and a trail row tied to the member, and the other expects a reschedule and no
 * row when the token is wrong.
 */
package com.symelor.account

import android.app.Application
import app.address.location.LocationJob
import app.extensions.getPreferences
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import ixretro.symelor.com.android.ixretro.firebase.FirebaseService
import org.robolectric.Robolectric
import kotlin.concurrent.thread
import com.evernote.android.job.util.JobCat
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** The location-trail job, as a push schedules it, posts the member's trail. */
@RunWith(RobolectricTestRunner::class)
class LocationJobTest {
    private lateinit var backend: Backend
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInMember() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        backend.store.put("members", "u1", JsonObject().apply { addProperty("uid", "u1"); addProperty("token", "tok-u1") })
        app.getPreferences().edit()
            .putString("authentication_token", "Token tok-u1").putString("member_uid", "u1").commit()
        // Only the "AddressLoggerJobNow" tag gets a job; any other tag gets null.
        JobManager.create(app).addJobCreator { tag -> if (tag == "AddressLoggerJobNow") LocationJob() else null }
    }

    @After
    fun stopBackend() {
        // Cancelling every request keeps scheduled runs from carrying over into the next test.
        JobManager.instance().cancelAll()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun run(): Job.Result {
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        // Runs off the main thread and is joined, so the request is scheduled before it is looked
        // up.
        thread { service.onMessageReceived(RemoteMessage(Bundle())) }.join()
        // single() fails unless the push scheduled exactly one request under this tag.
        val request = JobManager.instance().getAllJobRequestsForTag("AddressLoggerJobNow").single()
        return JobProxy.Common(app, JobCat("test"), request.jobId).executeJobRequest(request, null)
    }

    @Test
    fun theTrailIsPostedForTheMember() {
        assertEquals(Job.Result.SUCCESS, run())
        // The trail is filed under the member uid as customerId.
        assertEquals("u1", backend.store.all("locationTrail").single().get("customerId").asString)
    }

    @Test
    fun aRefusedTokenReschedulesTheRun() {
        // Replaces the valid token, so the backend refuses the call.
        app.getPreferences().edit().putString("authentication_token", "Token wrong").commit()
        assertEquals(Job.Result.RESCHEDULE, run())
        assertEquals(0, backend.store.all("locationTrail").size)
    }
}
