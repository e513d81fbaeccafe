/*
 * Navigation destination for the address home screen; its uri is a fixed path with no query
 * parameters.
 */
package address.navigation

import android.net.Uri
import app.navigation.Navigator
import app.navigation.builder.NavigationBuilder
import app.navigation.builder.buildUri

data class Home(private val dummyParam: String = ""): Navigator.Destination {

    override val uri: Uri
        get() = buildUri(HomeAddressTarget())

    /**
     * Builder lambda given to buildUri; setting the uri string is its only step.
     */
    private class HomeAddressTarget: (NavigationBuilder) -> Unit {
        override fun invoke(builder: NavigationBuilder) {
            builder.apply {
                setUriString("symelor://santa/address/home")
            }
        }
    }
}
