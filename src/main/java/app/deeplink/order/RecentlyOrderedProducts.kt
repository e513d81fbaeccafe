/*
 * Describes a navigation destination without parameters: the uri is a fixed path with no query
 * parameters set, and the intent comes straight from toIntent.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class RecentlyOrderedProducts(
    val dummyParam: Boolean = false
) : Navigator.Destination {
    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/homedelivery/recent-ordered-products")
    }
    override val intent: Intent get() = toIntent()
}
