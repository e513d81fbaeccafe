/*
 * Destination for the product search screen, optionally scoped to a store.
 */
package app.deeplink.order

import android.content.Intent
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class Search(val storeId: String?=null) : Navigator.Destination {
    override val uri
        get() = buildUri {
            this.uriString = "symelor://santa/homedelivery/search-product"
            // With a null storeId no query parameters are assigned, so the URI carries only the
            // base path.
            if (storeId != null)
                this.queryParameters = mapOf("key_store_id" to storeId)
        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)

    /**
     * A null bundle or an absent key yields a null storeId instead of an exception.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_store_id") )
}
