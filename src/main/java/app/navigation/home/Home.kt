/*
 * Navigation destination whose uri always comes from one fixed notification-route string, whatever
 * its constructor parameter holds.
 */
package app.navigation.home

import app.navigation.Navigator
import app.navigation.builder.buildUri

data class Home(private val dummyParam: String = "") : Navigator.Destination {
    override val uri get() = buildUri { setUriString("symelor://santa/notification") }
}
