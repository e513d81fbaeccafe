/*
 * Describes the coupon-offer deep link with two flags, which are written as query parameters and
 * read back from a Bundle of strings.
 */
package app.deeplink.order

import android.net.Uri
import android.os.Bundle
import app.extensions.orFalse
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class CouponOffer(
    val fromCheckout: Boolean = false,
    val showScratchCard: Boolean = true
) : Navigator.Destination {

    /**
     * These literal keys match KEY_FROM_CHECKOUT and KEY_SHOW_SCRATCH_CARD, which the Bundle
     * constructor reads.
     */
    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/order/coupon-offer")

        setQueryParameters(
            mapOf(
                "key-from-checkout" to fromCheckout,
                "key-show-scratch-card" to showScratchCard
            )
        )
    }

    /**
     * toBoolean is true only for "true" in any case; a null Bundle or a missing key leaves null
     * for orFalse to resolve.
     */
    constructor(bundle: Bundle?) : this(
        fromCheckout = bundle?.getString(KEY_FROM_CHECKOUT)?.toBoolean().orFalse(),
        showScratchCard = bundle?.getString(KEY_SHOW_SCRATCH_CARD)?.toBoolean().orFalse()
    )

    private companion object {
        const val KEY_FROM_CHECKOUT = "key-from-checkout"
        const val KEY_SHOW_SCRATCH_CARD = "key-show-scratch-card"
    }
}
