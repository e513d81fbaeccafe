/*
 * Order request body holding a tracking ID and an app-presence flag.
 */
package com.symelor.data.homedelivery.remote.api.order

import androidx.annotation.Keep

@Keep
data class CredOrderRequest(
    val isCredAppPresent: Boolean,

    val trackingId: String
)
