/*
 * Destination for one shop's top-saving-offers screen, sending the store id and name as URI query
 * parameters even when they are empty.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class TopSavingOfferForSHop(
    val storeId: String,
    val storeName: String
) : Navigator.Destination {

    constructor(args: Bundle?) : this(
        args?.getString(KEY_STORE_ID, getEmptyString()) ?: "",
        args?.getString(KEY_STORE_NAME, getEmptyString()) ?: ""
    )

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/order/top-saving-shop")

            queryParameters = mapOf(
                KEY_STORE_ID to storeId,
                KEY_STORE_NAME to storeName
            )
        }

    override val intent: Intent
        get() = toIntent()

    companion object {
        // These key texts equal SpecialOffer's KEY_STORE_ID and KEY_STORE_NAME.
        const val KEY_STORE_ID = "store-id"
        const val KEY_STORE_NAME = "store-name"
    }
}
