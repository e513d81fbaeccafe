/*
 * Describes the medical-prescription screen as a navigation destination, built directly or from a
 * Bundle. The cart id and dialog flag travel as URI query parameters. The child is only added as
 * an intent extra, so a Bundle without it yields an empty list.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri
import java.io.Serializable

data class MedicalPrescription(
    val cartId: String,
    val openImageDialog: Boolean,
    val child: Serializable
) : Navigator.Destination {

    constructor(args: Bundle?) : this(
        args?.getString(KEY_CART_ID) ?: throw RuntimeException("categoryId not found"),
        args?.getString(KEY_DIALOG).toBoolean(),
        args?.getSerializable(KEY_CHILD_ID) ?: emptyList<Serializable>() as Serializable
    )

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/homedelivery/medical-prescription")

            queryParameters = mapOf(
                KEY_CART_ID to cartId,
                KEY_DIALOG to openImageDialog
            )
        }

    override val intent: Intent
        get() = toIntent().apply {
            putExtra(KEY_CHILD_ID, child)
        }

    companion object {
        const val KEY_CART_ID = "key_cart_id"
        const val KEY_DIALOG = "key_dialog"
        const val KEY_CHILD_ID = "key_children"
    }
}
