/*
 * Models an eligibility answer for a checkout payment option: a tracking id, a checkout mode, an
 * eligibility flag and nested layout texts for showing the option. Both classes implement
 * Serializable, and empty gives a fallback that marks the customer as not eligible.
 */
package com.symelor.data.homedelivery.remote.api.checkout.soaCheckoutRemote.credDataModel

import androidx.annotation.Keep
import java.io.Serializable
import app.extensions.getEmptyString

@Keep
data class CREDEligibilityResponse(
    val trackingId: String,
    val checkoutMode: String,
    val isCustomerEligible: Boolean,
    val layout: CREDLayout,
) : Serializable {


    /**
     * The layout must be Serializable itself, because serializing the outer object also writes
     * this field.
     */
    @Keep
    data class CREDLayout(
        val ctaText: String,
        val icon: String,
        val subText: String,
        val title: String,
        val bannerText: String,
    ) : Serializable

    companion object {
        /**
         * isCustomerEligible is named but kept in its own position, so the positional arguments
         * around it still bind in declaration order.
         */
        val empty: CREDEligibilityResponse = CREDEligibilityResponse(
            getEmptyString(),
            getEmptyString(),
            isCustomerEligible = false,
            CREDLayout(
                getEmptyString(),
                getEmptyString(),
                getEmptyString(),
                getEmptyString(),
                getEmptyString(),
            )
        )
    }
}
