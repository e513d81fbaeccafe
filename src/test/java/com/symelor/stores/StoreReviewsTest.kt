/*
 * Builds a ReviewRepositoryImpl from local and remote review data sources over the app component's
 * preferences, api service, Gson and StoreApi. One test submits a review for an order id the
 * backend does not know and waits for the result subject to settle on a failure. The other
 * requests stickers at 3.5 and at 4 stars and checks the id prefixes of the two sets.
 */
package com.symelor.stores

import android.os.Looper
import app.core.inject.MainApplication
import app.network.Result
import com.symelor.data.store.api.StoreApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stores.review.create.data.LocalReviewDataSource
import stores.review.create.data.RemoteReviewDataSource
import stores.review.create.data.ReviewRepositoryImpl
import stubs.backend.Backend

/** Rating a store through the review repository against the backend stand-in: an unknown order, the sticker sets. */
@RunWith(RobolectricTestRunner::class)
class StoreReviewsTest {
    private lateinit var backend: Backend
    private val deps get() = MainApplication.coreComponent
    /**
     * This is a getter, so each read creates a fresh StoreApi from the current Retrofit instance.
     */
    private val api get() = deps.retrofit.create(StoreApi::class.java)

    @Before
    fun signedIn() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        deps.preferences.edit().putString("authentication_token", "token-1")
            .putString("Access_Aauthentication_token", "token-1").putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun createRepository() = ReviewRepositoryImpl(LocalReviewDataSource(deps.preferences, deps.apiService),
        RemoteReviewDataSource(api, deps.preferences, deps.gson), deps.apiService, CompositeDisposable())

    /** The last state the subject reaches once the request is answered (main looper idled meanwhile). */
    private fun <T> settle(subject: Subject<Result<T>>, start: () -> Unit): Result<T> {
        // The subject is subscribed to before start() runs, so the first emitted state is
        // recorded.
        val seen = subject.test()
        start()
        val until = System.currentTimeMillis() + 5000
        // The loop continues while nothing has arrived or the latest state is Result.Progress, for
        // up to 5000 ms in 20 ms steps, idling the main looper each time.
        while (seen.values().lastOrNull().let { it == null || it is Result.Progress } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // last() throws if the subject emitted nothing within the time limit.
        return seen.values().last()
    }

    @Test
    fun aReviewForAnUnknownOrderFails() {
        val create = createRepository()
        val posted = settle(create.observeResult()) { create.submitReview("st-101", 5f, null, "999") }
        assertTrue(posted.toString(), posted is Result.Failure)
    }

    @Test
    fun belowFourStarsTheStickersAreComplaints() {
        val create = createRepository()
        val stickers = create.observeStickers().test()
        // Two updates give two emissions in order: index 0 is for 3.5 stars and index 1 is for 4
        // stars. The set switches from the negative_ ids to the positive_ ids somewhere above 3.5
        // and at or below 4.
        create.updateStickers(3.5f, false)
        create.updateStickers(4f, true)
        assertTrue(stickers.values()[0].all { it.id.startsWith("negative_") })
        assertTrue(stickers.values()[1].all { it.id.startsWith("positive_") })
        assertTrue(stickers.values()[1].any { it.id == "positive_super_fast_order_processing" })
    }
}
