/*
 * Splash screen destination with one boolean flag, written to the URI and read back from a Bundle.
 */
package app.home

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri

data class Splash(
    val isCameFromLang : Boolean = false
) : Destination {
    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/splash")
            setQueryParameters(buildMap {
                put("is_Came_From_Lang",  isCameFromLang)
            })
        }

    /**
     * Only the string "true", in any letter case, gives true; a null Bundle or missing key gives
     * false.
     */
    constructor(bundle: Bundle?) : this(
        isCameFromLang = bundle?.getString("is_Came_From_Lang", "false")?.toBoolean() ?: false
    )
}
