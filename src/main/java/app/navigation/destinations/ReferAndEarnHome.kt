/*
 * Navigation target for the account refer-and-earn screen, with a fixed deep-link uri and an
 * intent built by DestinationHelper.toIntent.
 */
package app.navigation.destinations

import android.content.Intent
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ReferAndEarnHome(private val dummyParam: String = "") : Navigator.Destination {

    override val uri get() = buildUri { setUriString("symelor://santa/account/refer-earn") }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)
}
