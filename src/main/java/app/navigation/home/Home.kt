package app.navigation.home

import app.navigation.Navigator
import app.navigation.builder.buildUri

/**
 * Every instance yields the same fixed URI with no query parameters.
 */
data class Home(private val dummyParam: String = "") : Navigator.Destination {
    override fun getUri() = buildUri { setUriString("exampleapp://app.example/notification") }
}
