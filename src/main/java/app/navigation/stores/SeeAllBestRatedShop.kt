/*
 * Names the best-rated see-all screen as a navigation target; its uri is always the fixed path
 * below with no query parameters, whatever value the instance holds.
 */
package app.navigation.stores

import android.net.Uri
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class SeeAllBestRatedShop(val dummyParam: String = getEmptyString()) : Navigator.Destination {
    override val uri: Uri
        get() = buildUri {
            setUriString(BEST_RATED_SEEALL_TAG)
        }

    companion object {
        private const val BEST_RATED_SEEALL_TAG = "symelor://santa/stores/best-rated-seeall"
    }
}
