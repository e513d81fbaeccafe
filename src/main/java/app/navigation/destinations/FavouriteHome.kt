/*
 * Navigation target for the favourites screen.
 */
package app.navigation.destinations

import android.content.Intent
import app.navigation.Navigator
import app.navigation.builder.buildUri

/**
 * dummyParam exists because a data class needs at least one constructor property; uri and intent
 * ignore it.
 */
data class FavouriteHome(private val dummyParam: String = "") : Navigator.Destination {

    override val uri get() = buildUri { setUriString("symelor://santa/favourites") }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)
}
