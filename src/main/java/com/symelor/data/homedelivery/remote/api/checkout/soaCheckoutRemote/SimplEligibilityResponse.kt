/*
 * Holds a checkout eligibility result (available credit, status, error details, and an optional
 * redirect URL and token), with a shared empty instance as a fallback.
 */
package com.symelor.data.homedelivery.remote.api.checkout.soaCheckoutRemote

import androidx.annotation.Keep
import app.extensions.getEmptyString

@Keep
data class SimplEligibilityResponse(
        val availableCredit: Int,
        val errorCode: String,
        val redirectionUrl: String?,
        val status: String,
        val errorString: String,
        val token: String?,
        val success: Boolean
) {

    companion object {
        /**
         * Although redirectionUrl and token are nullable, empty fills them from getEmptyString()
         * and not with null, and sets success to false with zero credit.
         */
        val empty: SimplEligibilityResponse = SimplEligibilityResponse(
                0,
                getEmptyString(),
                getEmptyString(),
                getEmptyString(),
                getEmptyString(),
                getEmptyString(),
                false
        )
    }
}
