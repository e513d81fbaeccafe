/*
 * Destination for the scratch-card screen, carrying the card id and whether it was opened from
 * checkout; both go into the URI.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.extensions.orFalse
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ScratchCard(
    val fromCheckout: Boolean = false,
    val scratchCardId: String
) : Navigator.Destination {

    constructor(bundle: Bundle?) : this(
        bundle?.getString(KEY_FROM_CHECKOUT)?.toBoolean().orFalse(),
        bundle?.getString(KEY_SCRATCH_CARD_ID, getEmptyString()) ?: ""
    )

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/order/scratch-card")

            queryParameters = mapOf(
                KEY_FROM_CHECKOUT to fromCheckout,
                KEY_SCRATCH_CARD_ID to scratchCardId
            )
        }

    override val intent: Intent
        get() = toIntent()

    companion object{
        const val KEY_FROM_CHECKOUT = "key-from-checkout"
        const val KEY_SCRATCH_CARD_ID = "key-scratch-card-id"
    }
}
