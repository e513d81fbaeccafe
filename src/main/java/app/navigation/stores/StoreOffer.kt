/*
 * Describes a retailer's offers target. uri puts the retailer id and the favourite flag into query
 * parameters, and the Bundle constructor restores them leniently.
 */
package app.navigation.stores

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class StoreOffer(val retailerId: String, val isFavorite: Boolean = false) :
    Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString(STORE_OFFERS_TAG)
            setQueryParameters(
                mapOf(
                    KEY_RETAILER_ID to retailerId,
                    KEY_FOR_IS_FAVOURITE_PARAMS to isFavorite
                )
            )
        }

    /**
     * Never throws: a missing id becomes an empty string, and the flag is true only for a stored
     * "true" in any letter case.
     */
    internal constructor(bundle: Bundle?) : this(
        bundle?.getString(KEY_RETAILER_ID) ?: "",
        bundle?.getString(KEY_FOR_IS_FAVOURITE_PARAMS).toBoolean()
    )

    companion object {
        const val KEY_RETAILER_ID = "retailer_id"
        private const val KEY_FOR_IS_FAVOURITE_PARAMS = "is_favorite"
        // The braces sit outside the template, so the path holds the literal segment
        // {retailer_id}.
        private const val STORE_OFFERS_TAG = "symelor://santa/stores/{$KEY_RETAILER_ID}/offers"
    }
}
