/*
 * Describes the custom product info screen; its uri has no query parameters and it has no Bundle
 * constructor.
 */
package app.nav.homedelivery

import android.content.Intent
import android.net.Uri
import app.navigation.Navigator
import app.navigation.builder.buildUri

/**
 * dummyParam is used by neither uri nor intent.
 */
data class CustomProductInfo(
    private val dummyParam: Boolean = false
) : Navigator.Destination {

    override val uri: Uri get() {
        return buildUri {
            uriString = "symelor://santa/homedelivery/custom-product-info"
        }
    }

    override val intent: Intent get() {
        return Navigator.Destination.DestinationHelper.toIntent(this)
    }
}
