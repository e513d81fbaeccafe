/*
 * Turns a raw deeplink string into a navigation destination, rebuilding its uri on each read.
 */
package app.navigation.deeplink

import app.navigation.Navigator
import app.navigation.builder.buildUri

data class Deeplink(val deeplinkUrl: String) : Navigator.Destination {
    override val uri get() = buildUri { setUriString(deeplinkUrl) }
}
