/*
 * Destination for the special-offer screen whose three optional arguments become query parameters
 * only when present.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class SpecialOffer(
    val storeId: String? = null,
    val storeName: String? = null,
    val offerType: String?
) : Navigator.Destination {

    /**
     * Absent keys or a null Bundle leave the matching field null.
     */
    constructor(args: Bundle?) : this(
        args?.getString(KEY_STORE_ID, null),
        args?.getString(KEY_STORE_NAME, null),
        args?.getString(KEY_OFFER_TYPE, null)
    )

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/order/special-offer")

            // Store id and name are added as a pair: if either is null, both are dropped. For
            // example, storeId "12" with storeName null sends only offer-type.
            val params = mutableMapOf<String, String>()
            if (storeId != null && storeName != null) {
                params[KEY_STORE_ID] = storeId
                params[KEY_STORE_NAME] = storeName
            }

            // offerType is added on its own, regardless of the store pair.
            if (offerType != null) {
                params[KEY_OFFER_TYPE] = offerType
            }
            queryParameters = params
        }

    override val intent: Intent
        get() = toIntent()

    companion object {
        const val KEY_STORE_ID = "store-id"
        const val KEY_STORE_NAME = "store-name"
        const val KEY_OFFER_TYPE = "offer-type"
    }

}
