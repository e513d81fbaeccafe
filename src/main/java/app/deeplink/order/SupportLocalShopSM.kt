/*
 * Support-local-shop destination identified by store id, store name and referral code, with
 * referCode sent under the key store-code.
 */
package app.deeplink.order

import android.content.Intent
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class SupportLocalShopSM(val storeId: String, val storeName: String, val referCode: String) :
    Navigator.Destination {
    override val uri
        get() = buildUri {
            this.uriString = "symelor://santa/support-local-shop"
            this.queryParameters = mapOf("store-id" to storeId, "store-name" to storeName, "store-code" to referCode)
        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)

    /**
     * A null bundle throws on store-id before the other reads run; each absent key throws its own
     * RuntimeException, so all three values are required.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("store-id") ?: throw RuntimeException("param not found:store-id"),
        bundle.getString("store-name") ?: throw RuntimeException("param not found:store-name"),
        bundle.getString("store-code") ?: throw RuntimeException("param not found:refer-code"))

}
