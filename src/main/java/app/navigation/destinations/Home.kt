/*
 * Navigation target for the account root, the plain account uri without a sub-path; it carries no
 * data.
 */
package app.navigation.destinations

import android.content.Intent
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class Home(private val dummyParam: String = "") : Navigator.Destination {

    override val uri get() = buildUri { setUriString("symelor://santa/account") }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)
}
