/*
 * Destination for one store's detail screen, created directly or from a Bundle of string extras
 * that use the same keys it writes as query parameters. Building it from a Bundle with
 * fromNotification true also sends an analytics event.
 */
package app.navigation.stores

import android.os.Bundle
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import app.extensions.orFalse
import app.extensions.orTrue
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class Details(val storeId: String, val storeName: String, val isOnHomeDelivery: Boolean, val fromNotification: Boolean = true) : Navigator.Destination {

    /**
     * When a key is missing, id and name fall back to getEmptyString(), home delivery reads
     * "false" and fromNotification reads "true".
     */
    constructor(bundle: Bundle?) : this(
        storeId = bundle?.getString("store_id", getEmptyString()).orEmpty(),
        storeName = bundle?.getString("store_name", getEmptyString()).orEmpty(),
        isOnHomeDelivery = bundle?.getString("key-store-is-on", false.toString())?.toBoolean().orFalse(),
        fromNotification = bundle?.getString("key-from-notification", true.toString())?.toBoolean().orTrue()
    ) {
        // Tracking runs only in this secondary constructor, so instances made with the primary
        // constructor never log the event, even when fromNotification keeps its default of true.
        if (fromNotification) {
            AnalyticsHolder.instance.trackEvent("geofence_entry_notification_clicked", mapOf("item_id" to storeId, "item_name" to storeName))
        }
    }

    override val uri get() = buildUri {
        setUriString("symelor://santa/stores/{store_id}")
        setQueryParameters(
            mapOf(
                "store_id" to storeId,
                "store_name" to storeName,
                "key-store-is-on" to isOnHomeDelivery,
                "key-from-notification" to fromNotification
            )
        )
    }
}
