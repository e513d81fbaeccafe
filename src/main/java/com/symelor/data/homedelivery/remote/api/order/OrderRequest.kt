/*
 * Order request body for one cart; omitted payment fields take defaults, the source from
 * StoreDefaults on each construction.
 */
package com.symelor.data.homedelivery.remote.api.order

import androidx.annotation.Keep
import unnamed.StoreDefaults

@Keep
data class OrderRequest(
    val cartId: String,

    val isPayOnlineOnDelivery: Boolean = false,

    val digitalPaymentSource: String = StoreDefaults.defaultDigitalPaymentSource()
)
