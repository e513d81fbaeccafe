package com.symelor.data.homedelivery.remote.api.checkout.soaCheckoutRemote.credDataModel

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StoreDefaults

@Keep
data class CREDOrderResponse(
    val trackingId: String,
    val referenceId: String,
    val intentUrl: String,
) : Serializable {

    companion object {
        /**
         * Single shared fallback; every property is a read-only String from StoreDefaults.empty().
         */
        val empty: CREDOrderResponse = CREDOrderResponse(
            StoreDefaults.empty(),
            StoreDefaults.empty(),
            StoreDefaults.empty(),
        )
    }
}
