/*
 * Destination for the order-completion animation, carrying only a store name that goes into the
 * URI as a query parameter.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class OrderCompletionAnimation(
    val storeName: String
) : Navigator.Destination {

    constructor(args: Bundle?) : this(
        args?.getString(KEY_NAME) ?: throw RuntimeException("param not found:$KEY_NAME"),
    )

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/order-completion-animation")

            queryParameters = mapOf(
                KEY_NAME to storeName
            )
        }

    override val intent: Intent
        get() = toIntent()

    companion object {
        const val KEY_NAME = "store-name"
    }

}
