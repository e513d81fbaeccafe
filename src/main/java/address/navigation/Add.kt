/*
 * Navigation destination for the add-address screen; its uri is a fixed path with no query
 * parameters.
 */
package address.navigation

import android.net.Uri
import app.navigation.Navigator
import app.navigation.builder.NavigationBuilder
import app.navigation.builder.buildUri

data class Add(private val dummyParam: String = ""): Navigator.Destination {

    override val uri: Uri
        get() = buildUri(AddAddressTarget())

    /**
     * Passed to buildUri as the builder lambda; its only step is setting the uri string.
     */
    private class AddAddressTarget: (NavigationBuilder) -> Unit {
        override fun invoke(builder: NavigationBuilder) {
            builder.apply {
                setUriString("symelor://santa/address/add")
            }
        }
    }
}
