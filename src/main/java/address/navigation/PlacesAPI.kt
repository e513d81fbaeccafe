/*
 * Navigation destination for the places_api address screen; its uri is a fixed path with no query
 * parameters.
 */
package address.navigation

import android.net.Uri
import app.navigation.Navigator
import app.navigation.builder.NavigationBuilder
import app.navigation.builder.buildUri

data class PlacesAPI(private val dummyParam: Boolean = false): Navigator.Destination {

    override val uri: Uri
        get() = buildUri(PlacesApiAddressTarget())

    /**
     * Builder lambda given to buildUri; it sets only the uri string.
     */
    private class PlacesApiAddressTarget: (NavigationBuilder) -> Unit {
        override fun invoke(builder: NavigationBuilder) {
            builder.apply {
                setUriString("symelor://santa/address/places_api")
            }
        }
    }
}
