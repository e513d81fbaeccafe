/*
 * Builds the home-delivery checkout deep link, which carries no query parameters.
 */
package app.deeplink.order

import android.net.Uri
import app.navigation.Navigator
import app.navigation.builder.buildUri

/**
 * A Kotlin data class needs at least one constructor parameter; dummyParam never reaches the URI.
 */
data class Checkout(
    val dummyParam: Boolean = false,
) : Navigator.Destination {

    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/homedelivery/checkout")
    }
}
