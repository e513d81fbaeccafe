/*
 * Describes the repeat-order screen as a navigation destination for an optional store. The uri
 * getter writes the store details as query parameters only when a store id is set. The bundle
 * constructor reads each value back as a string and falls back to the constructor defaults.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class RepeatOrder(
    val storeId: String? = null,
    val storeName: String = getEmptyString(),
    val rating: Float = 5.0F,
    val distance: String = getEmptyString(),
    val isPickupOnly: Boolean = false,
    val deliveryTime: String = getEmptyString()
) : Navigator.Destination {
    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/repeat-order")
        // With a null storeId no parameter is written, not even the other fields, so reading the
        // bundle back gives every default.
        storeId?.let {
            setQueryParameters(
                mutableMapOf<String, Any>(
                    KEY_REPEAT_STORE_ID to storeId,
                    KEY_REPEAT_STORE_NAME to storeName,
                    KEY_REPEAT_STORE_RATING to rating,
                    KEY_REPEAT_STORE_DISTANCE to distance,
                    KEY_REPEAT_STORE_PICKUP_ONLY_ALLOWED to isPickupOnly,
                    KEY_REPEAT_STORE_DELIVERY_TIME to deliveryTime
                )
            )
        }
    }

    override val intent: Intent get() = toIntent()

    /**
     * Tolerates a null bundle. Rating is parsed with toFloat. A missing key uses "5.0F", which
     * parses to 5.0 because a trailing F is accepted, and a non-numeric value throws
     * NumberFormatException. The pickup flag is true only for "true" in any letter case.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString(KEY_REPEAT_STORE_ID),
        bundle?.getString(KEY_REPEAT_STORE_NAME) ?: getEmptyString(),
        (bundle?.getString(KEY_REPEAT_STORE_RATING) ?: "5.0F").toFloat(),
        bundle?.getString(KEY_REPEAT_STORE_DISTANCE) ?: getEmptyString(),
        bundle?.getString(KEY_REPEAT_STORE_PICKUP_ONLY_ALLOWED, "false")?.toBoolean() ?: false,
        bundle?.getString(KEY_REPEAT_STORE_DELIVERY_TIME) ?: getEmptyString(),
    )

    companion object {
        private const val KEY_REPEAT_STORE_ID = "store-id"
        private const val KEY_REPEAT_STORE_NAME = "store-name"
        private const val KEY_REPEAT_STORE_RATING = "store-rating"
        private const val KEY_REPEAT_STORE_DISTANCE = "store-distance"
        private const val KEY_REPEAT_STORE_PICKUP_ONLY_ALLOWED = "store-pickup-only-allowed"
        private const val KEY_REPEAT_STORE_DELIVERY_TIME = "store-delivery-time"
    }
}
