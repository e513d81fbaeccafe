/*
 * Opens the share media chooser, carrying share text and an image path as the query parameters
 * key_share_text and key_share_imahe_uri.
 */
package app.deeplink.order

import android.content.Intent
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class SocialMediaChooser(val shareText: String, val imagePathInString: String = getEmptyString()) :
    Navigator.Destination {
    override val uri
        get() = buildUri {
            this.uriString = "symelor://santa/homedelivery/media-chooser"
            this.queryParameters = mapOf("key_share_text" to shareText, "key_share_imahe_uri" to imagePathInString)

        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)

    /**
     * Both keys must be present even though imagePathInString has a default; an absent key throws,
     * while any string value, including the default's, is accepted.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_share_text") ?: throw RuntimeException("storeId not found"),
        bundle.getString("key_share_imahe_uri") ?: throw RuntimeException("store name not found")
    )
}
