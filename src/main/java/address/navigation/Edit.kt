/*
 * Navigation destination for editing one address; the id is sent as the address_id query parameter
 * and read back from a Bundle, becoming an empty string when absent.
 */
package address.navigation

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class Edit(val addressId: String = ""): Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/address/edit/{address_id}")
            setQueryParameters(mapOf("address_id" to addressId))
        }

    constructor(bundle: Bundle?) : this(addressId = bundle?.getString("address_id")?: "")
}
