/*
 * Navigation target for the account change-language screen, with a fixed deep-link uri and an
 * intent built by DestinationHelper.toIntent.
 */
package app.navigation.destinations

import android.content.Intent
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ChangeLanguage(private val dummyParam: String = "") : Navigator.Destination {

    override val uri get() = buildUri { setUriString("symelor://santa/account/change-lang") }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)
}
