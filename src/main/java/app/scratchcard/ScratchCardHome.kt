/*
 * Navigation destination for the scratch card coupon screen, whose URI is a fixed string with no
 * query parameters.
 */
package app.scratchcard

import android.net.Uri
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri

data class ScratchCardHome(val dummyParam : Boolean = false) : Destination {
    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/coupon/scratch-card")
        }
}
