/*
 * Opens the feedback activity through FeedBackBottomSheet's intent, finds its single bottom-sheet
 * fragment and drives the rating bar, comment field and submit button by the ids in ViewIds. A
 * submit is checked by reading the Backend's feedback store. The comment must arrive trimmed with
 * the rating, and an empty comment must leave the store empty and show the error. Each test starts
 * its own Backend, and one stops it before submitting so the request fails.
 */
package app.offers

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import app.drawable2.ViewIds
import app.feedback.FeedBackBottomSheet
import app.start.Screens
import app.start.FreshProcess
import com.melvito.feedback.home.view.FeedBackActivity
import com.melvito.feedback.home.view.FeedBackBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The rating sheet, opened by its route: a rating with a comment reaches the backend; no comment, no request. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSheetTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun openSheet(): Pair<FeedBackActivity, View> {
        val screen = Screens.follow(FeedBackBottomSheet().intent, waitMillis = 500).last() as FeedBackActivity
        // single() fails unless exactly one FeedBackBottomSheetFragment is attached to the
        // activity.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<FeedBackBottomSheetFragment>().single()
        return screen to sheet.requireView()
    }

    @Test
    fun aRatedCommentIsSentAndTheSheetCloses() {
        val (screen, sheet) = openSheet()
        sheet.findViewById<RatingBar>(ViewIds.rbPlayStoreFeedBack).rating = 2f
        // The padding checks trimming: the stored comment must have no surrounding spaces.
        sheet.findViewById<EditText>(ViewIds.etFeedBackComment).setText("  Deliveries come late  ")
        sheet.findViewById<Button>(ViewIds.btnSubmitFeedback).performClick()
        Screens.idleUntil(5000) { screen.isFinishing }

        // single() also proves that one submit stored exactly one feedback record.
        val kept = backend.store.all("feedback").single()
        assertEquals(2f, kept.get("rating").asFloat)
        assertEquals("Deliveries come late", kept.get("comment").asString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anEmptyCommentShowsTheErrorAndSendsNothing() {
        val (screen, sheet) = openSheet()
        // Whitespace only, with the rating left unset.
        sheet.findViewById<EditText>(ViewIds.etFeedBackComment).setText("   ")
        sheet.findViewById<Button>(ViewIds.btnSubmitFeedback).performClick()
        // The condition is never met, so the wait runs its full 300 ms, which gives any request or
        // view change time to happen before the checks.
        Screens.idleUntil(300) { false }

        assertEquals(View.VISIBLE, sheet.findViewById<View>(ViewIds.tvFeedBackError).visibility)
        assertTrue(backend.store.all("feedback").isEmpty())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aFailedSubmitShowsTheSubmitButtonAgain() {
        val (_, sheet) = openSheet()
        sheet.findViewById<RatingBar>(ViewIds.rbPlayStoreFeedBack).rating = 2f
        sheet.findViewById<EditText>(ViewIds.etFeedBackComment).setText("Deliveries come late")
        backend.stop() // the request fails, as without a network
        val submit = sheet.findViewById<Button>(ViewIds.btnSubmitFeedback)
        submit.performClick()
        // Waits up to five seconds for the submit button to stop being GONE after the failed
        // request.
        Screens.idleUntil(5000) { submit.visibility != View.GONE }

        assertEquals(View.VISIBLE, submit.visibility)
    }
}
