/*
 * Navigation destination for creating an address from text and coordinates; the uri getter sends
 * all four fields as query parameters, and the Bundle constructor parses them back by the same
 * keys.
 */
package address.navigation

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class CreateAddress(
    val addressText : String,
    val createNewCart : Boolean,
    val lat : Double,
    val lng : Double,
): Navigator.Destination {
    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/address/create")
            setQueryParameters(mapOf(
                "key_address_text" to addressText,
                "key_create_new_cart" to createNewCart,
                "key_latitude" to lat,
                "key_longitude" to lng,
            ))
        }

    constructor(bundle: Bundle?): this(
        addressText = bundle?.getString("key_address_text") ?: throw RuntimeException("addressText not found"),
        createNewCart = bundle.getString("key_create_new_cart","false")!!.toBoolean(),
        lat = bundle.getString("key_latitude","0.0").toDouble(),
        lng = bundle.getString("key_longitude","0.0").toDouble(),
        )
}
