/*
 * Pairs a success flag and a Data payload with required, non-null next and prev strings.
 */
package com.symelor.data.homedelivery.remote.api.store

import androidx.annotation.Keep

@Keep
data class QuickBasketNetworkModel(
        val success: Boolean,
        val data: Data,
        val next: String,
        val prev: String
)
