/*
 * Describes the offer-list deep link, optionally scoped to one store whose id and name travel as
 * query parameters and come back from a Bundle.
 */
package app.deeplink.order

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class OfferHome(
    val storeId: String? = null,
    val storeName: String? = null
) : Navigator.Destination {

    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/order/offer-list")
        // Both values must be present; if only one is set, the URI carries no query parameters.
        if (storeId != null && storeName != null) {
            setQueryParameters(mapOf(
                KEY_STORE_ID to storeId,
                KEY_STORE_NAME to storeName
            ))
        }
    }

    constructor(bundle: Bundle?) : this(
        storeId = bundle?.getString(KEY_STORE_ID),
        storeName = bundle?.getString(KEY_STORE_NAME)
    )

    private companion object {
        const val KEY_STORE_ID = "store-id"
        const val KEY_STORE_NAME = "store-name"
    }
}
