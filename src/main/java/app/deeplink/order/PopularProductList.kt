/*
 * Argument-free destination for the popular-products screen; uri builds from one fixed string and
 * never reads dummyParam.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class PopularProductList(
    val dummyParam: Boolean = false
) : Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/popular-products")
        }

    override val intent: Intent
        get() = toIntent()
}
