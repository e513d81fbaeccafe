package com.symelor.account

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import address.navigation.Home as HomeAddress
import androidx.recyclerview.widget.RecyclerView
import app.start.Screens
import com.symelor.account.home.view.AccountHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The account page, opened by its route, lists the member and every option; an option opens its screen. */
@RunWith(RobolectricTestRunner::class)
class AccountHomeTest {
    private lateinit var backend: Backend
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInMember() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        backend.signIn()
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun rowHas(row: View, text: String) = ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun theOptionsShowAndManageAddressesOpensTheAddressList() {
        val account = Robolectric.buildActivity(AccountHomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/account"))).setup().get()
        val list = account.findViewById<RecyclerView>(app.resources.getIdentifier("rvAccount", "id", app.packageName))
        Screens.idleUntil(5000) { (list.adapter?.itemCount ?: 0) > 3 }
        assertTrue(Screens.visibleText(account).containsAll(listOf("Asha Rao", "asha@example.com", "Manage your addresses")))
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { rowHas(it, "Manage your addresses") }
            .performClick()
        assertEquals(HomeAddress().uri, shadowOf(app).nextStartedActivity.data)
    }
}
