/*
 * Describes the auth destination with a single flag, fromSplash. It writes the flag into the
 * deep-link uri and reads it back from a Bundle.
 */
package app.nav.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class Auth(
    val fromSplash: Boolean = false
) : Navigator.Destination {

    /**
     * Any value other than "true" (ignoring case), a missing key or a null bundle gives false.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("from-splash", "false")?.toBoolean() ?: false
    )

    override val uri: Uri get() {
        return buildUri {
            uriString = "symelor://santa/auth"

            queryParameters = mapOf(
                "from-splash" to fromSplash
            )
        }
    }

    override val intent: Intent get() {
        return Navigator.Destination.DestinationHelper.toIntent(this)
    }
}
