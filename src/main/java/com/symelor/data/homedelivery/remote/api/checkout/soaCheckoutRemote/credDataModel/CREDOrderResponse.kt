/*
 * Carries the result of creating a checkout order (tracking id, reference id and intent URL), with
 * one shared empty fallback instance.
 */
package com.symelor.data.homedelivery.remote.api.checkout.soaCheckoutRemote.credDataModel

import androidx.annotation.Keep
import java.io.Serializable
import app.extensions.getEmptyString

@Keep
data class CREDOrderResponse(
    val trackingId: String,
    val referenceId: String,
    val intentUrl: String,
) : Serializable {

    companion object {
        /**
         * Single shared fallback; every property is a read-only String from getEmptyString().
         */
        val empty: CREDOrderResponse = CREDOrderResponse(
            getEmptyString(),
            getEmptyString(),
            getEmptyString(),
        )
    }
}
