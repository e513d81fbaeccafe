/*
 * Builds a StoreReferRepositoryImpl from the app component's preferences, Retrofit StoreApi, Gson
 * and api service, subscribes to its outcome stream and submits a referral. submit() polls until a
 * state other than Result.Progress arrives or five seconds pass, and idles the main looper each
 * round so states delivered there are seen. One test expects a valid referral to end in success
 * and to be stored by the backend. The other expects a five-digit phone number to give a failure,
 * no success and nothing stored.
 */
package com.symelor.stores

import android.os.Looper
import app.core.inject.MainApplication
import app.network.Result
import com.app.stores.refer.data.StoreReferRemoteImpl
import com.app.stores.refer.data.StoreReferRepositoryImpl
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model4.CustomReferralStoreRequest
import com.symelor.data.store.model4.ReferStoreNetworkModel
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Referring a store through the referral repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreReferralTest {
    private lateinit var backend: Backend
    private val deps get() = MainApplication.coreComponent

    @Before
    fun signedIn() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // commit() writes synchronously, so the tokens and member id are in place before the
        // repository reads them.
        deps.preferences.edit().putString("authentication_token", "token-1")
            .putString("Access_Aauthentication_token", "token-1").putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** Every state the referral stream shows for one submission, until it settles. */
    private fun submit(request: CustomReferralStoreRequest): List<Result<ReferStoreNetworkModel>> {
        val repo = StoreReferRepositoryImpl(deps.context, StoreReferRemoteImpl(deps.preferences, AddressRepository,
            deps.retrofit.create(StoreApi::class.java), deps.gson), deps.apiService, CompositeDisposable())
        // The stream is subscribed to before submitting, so no state emitted by the submission can
        // be missed.
        val seen = repo.outcome.test()
        repo.submitReferral(request)
        // The deadline is 5000 ms with 20 ms sleeps, so roughly 250 rounds at most. Running out of
        // time is not reported here; the assertions then see only progress states.
        val until = System.currentTimeMillis() + 5000
        while (seen.values().none { it !is Result.Progress } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A final idle delivers anything posted after the loop's last check.
        shadowOf(Looper.getMainLooper()).idle()
        return seen.values()
    }

    @Test
    fun aReferralIsStored() {
        val states = submit(CustomReferralStoreRequest("Corner Dairy", "9876543210", "700091", "Salt Lake"))
        assertEquals("success", (states.last() as Result.Success).data.status)
        assertEquals(listOf("Corner Dairy"), backend.store.all("storeReferrals").map { it.get("storeName").asString })
    }

    @Test
    fun aBadPhoneNumberIsRefusedAndNothingStored() {
        val states = submit(CustomReferralStoreRequest("Corner Dairy", "98765", "700091", "Salt Lake"))
        assertTrue(states.any { it is Result.Failure })
        assertTrue(states.toString(), states.none { it is Result.Success }) // not also shown as done
        assertTrue(backend.store.all("storeReferrals").isEmpty())
    }
}
