/*
 * Logs a user into ChatConnector, initialises the UI kit, and checks SendBird's current user
 * before and after disconnect. @After disconnects again so no user carries over into another test.
 */
package chat.connection

import com.sendbird.android.SendBird
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatConnectorTest {

    @After
    fun disconnect() = ChatConnector.instance.disconnect()

    @Test
    fun loggedInUserConnectsAndDisconnects() {
        val context = RuntimeEnvironment.getApplication()
        var connected = false
        ChatConnector.instance.login(context, "member-7", "Asha", "")
        ChatConnector.instance.initUiKit(context) { connected = true }

        // Checked right after initUiKit returns, so the callback must have run before the call
        // returned.
        assertTrue(connected)
        assertEquals("Asha", SendBird.getCurrentUser().nickname)
        ChatConnector.instance.disconnect()
        assertNull(SendBird.getCurrentUser())
    }
}
