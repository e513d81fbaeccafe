/*
 * Opens each of the account page's other options by its route through Screens.follow, finds views
 * by resource name at runtime, and checks what a click does. The FAQ tests read the backend's
 * stored votes and count the listed categories across a recreation. The support test checks the
 * intents that its sheet's two actions start. The refer test saves the member locally first, so
 * the screen has a code to show.
 */
package com.symelor.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.start.Screens
import app.start.FreshProcess
import com.freshchat.consumer.sdk.activity.ConversationListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The account page's other options, each opened by its route: FAQ with its vote, support, refer and earn. */
@RunWith(RobolectricTestRunner::class)
class AccountOptionsTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val app: Application get() = RuntimeEnvironment.getApplication()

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

    /**
     * The route's first activity may forward to another, so the last of up to two is the option's
     * screen.
     */
    private fun open(uri: String): Activity = Screens.follow(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), maxScreens = 2).last()
    /**
     * Looks an id up by name, so a missing name gives id 0 and findViewById gives null.
     */
    private fun <T : View> View.view(name: String): T = findViewById(app.resources.getIdentifier(name, "id", app.packageName))
    /**
     * Searches the whole window, including views that fragments add.
     */
    private fun <T : View> Activity.view(name: String): T = window.decorView.view(name)

    @Test
    fun anFaqAnswerMarkedHelpfulIsKept() {
        backend.signIn()
        val categories = open("symelor://santa/account/faqs-category")
        val rows = categories.view<RecyclerView>("rvFaqCategory")
        // Waits until at least three categories are listed before clicking the first.
        Screens.idleUntil(3000) { (rows.adapter?.itemCount ?: 0) >= 3 }
        rows.getChildAt(0).performClick()
        val questions = Screens.follow(shadowOf(app).nextStartedActivity, maxScreens = 2).last()
        val list = questions.view<RecyclerView>("rvFaqQuestions")
        Screens.idleUntil(3000) { Screens.visibleText(questions).contains("Where is my order?") }
        // Presses the helpful button inside the first question row.
        list.getChildAt(0).view<View>("btnHelpful").performClick()
        // The vote is sent in the background, so this waits until the backend has stored it.
        Screens.idleUntil(3000) { backend.store.all("faqVotes").isNotEmpty() }
        // Exactly one vote, for question q1, marked HELPFUL.
        assertEquals("q1" to "HELPFUL", backend.store.all("faqVotes").single().let { it.get("questionId").asString to it.get("wasHelpful").asString })
    }

    @Test
    fun theFaqCategoriesAreListedOnceAfterTheScreenIsRecreated() {
        backend.signIn()
        // The controllers are kept so that the category screen can be recreated below.
        val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
        Screens.follow(Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/account/faqs-category")), maxScreens = 2, opened = opened)
        // Read again on every call, because recreate swaps in a new activity with a new list.
        fun rows() = opened.last().get().view<RecyclerView>("rvFaqCategory")
        Screens.idleUntil(3000) { (rows().adapter?.itemCount ?: 0) >= 3 }
        val listed = rows().adapter!!.itemCount
        // a rotation: the view model, and so the repository, outlives the screen and loads again
        opened.last().recreate()
        // Expected to time out: the wait ends early only if rows are added after recreation.
        Screens.idleUntil(3000) { (rows().adapter?.itemCount ?: 0) > listed }
        // An equal count means the second load did not append the categories again.
        assertEquals(listed, rows().adapter!!.itemCount)
    }

    @Test
    fun supportCallsTheNumberAndOpensTheChat() {
        backend.signIn()
        val support = open("symelor://santa/account/support") as androidx.fragment.app.FragmentActivity
        // Waits for the support sheet fragment to be added.
        Screens.idleUntil(2000) { support.supportFragmentManager.fragments.isNotEmpty() }
        val sheet = support.supportFragmentManager.fragments.last().requireView()
        sheet.view<View>("tvCall").performClick()
        val dial = shadowOf(app).nextStartedActivity
        // The call action opens the dialer with the support number, without placing the call.
        assertEquals(Intent.ACTION_DIAL to "tel:02240000000", dial.action to dial.data.toString())
        sheet.view<View>("tvChat").performClick()
        // The chat action opens the Freshchat conversation list.
        assertEquals(ConversationListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun referAndEarnShowsTheMembersCode() {
        // The JSON that signIn returns is parsed into the member model the repository saves.
        val member = com.google.gson.Gson().fromJson(backend.signIn(), com.symelor.data.remote.model2.MemberResponse::class.java)
        // Saved on another thread and joined, so the member is stored before the screen opens.
        Thread { com.symelor.data.repository.MemberRepository(app).saveMember(com.symelor.data.repository.model.Member(member), emptyList()) }
            .apply { start(); join() }
        val refer = open("symelor://santa/account/refer-earn")
        // Waits up to 5 s for the member's code to be shown.
        Screens.idleUntil(5000) { Screens.visibleText(refer).contains("ASHA10") }
        assertTrue(Screens.visibleText(refer).containsAll(listOf("ASHA10", "Invite friends to shop local")))
    }
}
