/*
 * Navigation destination for the address map, carrying one check-location flag as a query
 * parameter.
 */
package address.navigation

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class Map(val checkLocation: Boolean = false): Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/address/map")
            setQueryParameters(mapOf("check-location" to checkLocation))
        }

    /**
     * A null bundle or a missing key yields false, and only "true" in any case yields true.
     */
    constructor(bundle: Bundle?) : this(checkLocation = bundle?.getString("check-location","false").toBoolean())
}
