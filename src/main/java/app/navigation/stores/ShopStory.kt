/*
 * Describes the shop-story target as a store id and a store name. uri writes both as query
 * parameters, and the internal Bundle constructor reads them back under the same keys.
 */
package app.navigation.stores

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ShopStory(val storeId: String, val storeName: String) : Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString(STORE_SHOP_STORY)
            setQueryParameters(
                mapOf(
                    STORY_STORE_ID to storeId,
                    STORY_STORE_NAME to storeName
                )
            )
        }

    /**
     * A null bundle or either missing key throws IllegalArgumentException, so both values must
     * have been stored as strings.
     */
    internal constructor(bundle: Bundle?) : this(
        requireNotNull(bundle?.getString(STORY_STORE_ID)) { "shop id not available" },
        requireNotNull(bundle?.getString(STORY_STORE_NAME)) {
            "shop name not available"
        }
    )

    companion object {
        private const val STORE_SHOP_STORY = "symelor://santa/stores/shop-story"
        internal const val STORY_STORE_ID = "story_store_id"
        internal const val STORY_STORE_NAME = "story_store_name"
    }
}
