/*
 * Points navigation at the server-driven product screen for one category; categoryTitle is written
 * and read under the key category-name, not category-title.
 */
package app.deeplink.order

import android.content.Intent
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class MideNexProduct(val categoryId: String,val categoryTitle: String) : Navigator.Destination{
    override val uri
        get() = buildUri {
            this.uriString = "symelor://santa/server-driven-product"
            this.queryParameters = mapOf("category-id" to categoryId,"category-name" to categoryTitle)

        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)

    /**
     * A null bundle already throws in the first argument, so the second read uses bundle without a
     * safe call; either missing key throws.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("category-id") ?: throw RuntimeException("param not found:category-id"),
        bundle.getString("category-name") ?: throw RuntimeException("param not found:category-name"))
}
