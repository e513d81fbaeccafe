/*
 * Wraps a StoreData payload with a success flag, a count and next/prev strings.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep

@Keep
data class StoreResponse(
    val success: Boolean,
    val data: StoreData,
    val count: Int,
    val next: String,
    val prev: String
)
