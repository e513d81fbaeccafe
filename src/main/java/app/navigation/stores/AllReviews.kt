/*
 * Destination for a retailer's review list that can be read back from a Bundle of string extras or
 * written out as a uri carrying both fields as query parameters.
 */
package app.navigation.stores

import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class AllReviews(val retailerId: String, val isReviewed: Boolean) : Navigator.Destination {

    /**
     * A null bundle or missing keys give an empty retailerId and a false isReviewed.
     */
    constructor(bundle: Bundle?) : this(
        retailerId = bundle?.getString("retailer_id", "").orEmpty(),
        isReviewed = bundle?.getString("is_reviewed", "false").toBoolean()
    )

    override val uri get() = buildUri {
        setUriString("symelor://santa/stores/{retailer_id}/reviews")
        setQueryParameters(
            mapOf(
                "retailer_id" to retailerId,
                "is_reviewed" to isReviewed
            )
        )
    }
}
