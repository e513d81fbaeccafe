/*
 * Carries a store's id, name, type and home-delivery flag into the checkout-store deep link as
 * query parameters, and reads them back from a Bundle. The Bundle holds every value as a string,
 * so the flag is parsed back into a Boolean.
 */
package app.deeplink.order

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class CheckoutStoreAddProduct(
    val storeId: String,
    val storeName: String,
    val storeType: String,
    val isOnHomeDelivery: Boolean,
) : Navigator.Destination {

    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/homedelivery/checkout-store")

        setQueryParameters(
            mapOf(
                KEY_STORE_NAME to storeName,
                KEY_STORE_ID to storeId,
                KEY_STORE_TYPE to storeType,
                KEY_STORE_ON_HOME_DELIVERY to isOnHomeDelivery,
            )
        )
    }

    /**
     * Name, id and type are required: a null Bundle or any missing value throws, and they are
     * checked in that order, so a missing name is reported first. A missing flag becomes false,
     * and toBoolean is true only for "true" in any case.
     */
    constructor(bundle: Bundle?) : this(
        storeName = bundle?.getString(KEY_STORE_NAME) ?: throw RuntimeException("store name not found"),
        storeId = bundle?.getString(KEY_STORE_ID) ?: throw RuntimeException("store id not found"),
        storeType = bundle?.getString(KEY_STORE_TYPE) ?: throw RuntimeException("store type not found"),
        isOnHomeDelivery = bundle?.getString(KEY_STORE_ON_HOME_DELIVERY)?.toBoolean() ?: false,
    )

    private companion object {
        const val KEY_STORE_ID = "key_store_id"
        const val KEY_STORE_NAME = "key_store_name"
        const val KEY_STORE_TYPE = "key_store_type"
        const val KEY_STORE_ON_HOME_DELIVERY = "key_store_on_home_delivery"
    }
}
