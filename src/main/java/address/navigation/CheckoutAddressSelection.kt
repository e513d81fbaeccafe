/*
 * Navigation destination for checkout address selection carrying two amounts and a distance alert;
 * the uri getter writes them as query parameters, and the Bundle constructor reads them back under
 * the same keys.
 */
package address.navigation

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class CheckoutAddressSelection(
    val remainingMov: Double,
    val totalMov: Double,
    val distanceAlert: String
): Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/address/address-selection")
            setQueryParameters(mapOf(
                "key_remaining_mov" to remainingMov,
                "key_total_mov" to totalMov,
                "key_distance_alert" to distanceAlert
            ))
        }

    constructor(bundle: Bundle?): this(
        remainingMov = bundle?.getString("key_remaining_mov")?.toDoubleOrNull() ?: throw RuntimeException("remaining mov not found"),
        totalMov = bundle?.getString("key_total_mov")?.toDoubleOrNull() ?: throw RuntimeException("total mov not found"),
        distanceAlert = bundle?.getString("key_distance_alert") ?: throw RuntimeException("distance alert not found")
    )
}
