/*
 * Gson target for the favourite-shops response, which splits stores into serviceable and
 * non-serviceable lists. Either list stays null when its key is absent, and equals, hashCode and
 * toString all handle that null.
 */
package com.symelor.data.favorite.response

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote2.HomeDeliveryStore

class FavoritesWrapper {
    @SerializedName("serviceableStores")
    var serviceableStores: List<HomeDeliveryStore>? = null
    @SerializedName("nonServicableStores")
    var nonServicableStores: List<HomeDeliveryStore>? = null

    override fun equals(other: Any?) =
            this === other || (other is FavoritesWrapper && serviceableStores == other.serviceableStores && nonServicableStores == other.nonServicableStores)

    override fun hashCode(): Int {
        // A null list hashes as 0, so two wrappers with both lists null compare equal and hash
        // alike.
        var result = serviceableStores?.hashCode() ?: 0
        result = 31 * result + (nonServicableStores?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The second list is printed under the label unAvailableStores, not its property name.
        return "FavoritesWrapper(serviceableStores=$serviceableStores, unAvailableStores=$nonServicableStores)"
    }
}
