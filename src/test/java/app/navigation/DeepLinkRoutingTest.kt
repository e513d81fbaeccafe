/*
 * Checks that destination objects build intents that resolve to DeepLinkActivity, and that their
 * query values read back into an equal destination through a Bundle. It also checks that an
 * unknown link starts nothing and finishes the activity. The class runs on a plain Application
 * through @Config, and it reads started activities from Robolectric's shadow of that application.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import app.deeplink.DeepLinkActivity
import app.deeplink.order.CheckoutStoreAddProduct
import app.deeplink.order.OrderDetail
import app.nav.auth.Auth
import app.navigation.destinations.ChatSupportBottomSheet
import app.navigation.launch.launchIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.start.FreshProcess

/** Destinations reach the one dispatcher activity, whose tables get the values back as extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRoutingTest {
    @get:Rule val fresh = FreshProcess()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun launchedDestinationOpensTheDispatcher() {
        // launchIntent starts the activity itself; the test then takes it from the shadow
        // application and asks the package manager which activity handles it.
        OrderDetail("o-42", checkForScratchCard = true, isFirstVisit = false)
            .launchIntent(app, newTask = true)
        val started = shadowOf(app).nextStartedActivity
        val handler = app.packageManager.resolveActivity(started, 0)!!.activityInfo.name
        assertEquals(DeepLinkActivity::class.java.name, handler)
        // The order id travels as the order-id query parameter of the intent's data URI.
        assertEquals("o-42", started.data!!.getQueryParameter("order-id"))
    }

    @Test
    fun everyAreaBuildsTheSchemeTheDispatcherAccepts() {
        // One destination from each of three areas; each intent must resolve to the dispatcher,
        // and its uri is the failure message.
        listOf(Auth(true), ChatSupportBottomSheet("c", "Asha", "g", "Shop"), CheckoutStoreAddProduct("s1", "Shop", "t", true))
            .forEach {
                val resolved = app.packageManager.resolveActivity(it.intent, 0)
                assertEquals(it.uri.toString(), DeepLinkActivity::class.java.name, resolved?.activityInfo?.name)
            }
    }

    @Test
    fun queryValuesReadBackIntoTheSameDestination() {
        // the dispatcher hands each query value on as a string extra
        val sent = CheckoutStoreAddProduct("s1", "Green Basket", "grocery", isOnHomeDelivery = true)
        val extras = Bundle().apply {
            // Each query parameter becomes a string extra under its own name; rebuilding from
            // extras must give an equal object, so a value lost or renamed on either side fails.
            sent.uri.queryParameterNames.forEach { putString(it, sent.uri.getQueryParameter(it)) }
        }
        assertEquals(sent, CheckoutStoreAddProduct(extras))
    }

    @Test
    fun unknownLinkStartsNothingAndFinishes() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("symelor://santa/no-such-screen"))
        // Only create() is run: by then the activity must already be finishing and must have
        // started nothing.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).create().get()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
