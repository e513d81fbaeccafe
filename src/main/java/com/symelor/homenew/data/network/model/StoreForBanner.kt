package com.symelor.homenew.data.network.model

import androidx.annotation.Keep

/**
 * Both fields are nullable, so banner code must cope with a store lacking a name or ID.
 */
@Keep
data class StoreForBanner(
    val name: String?, // Store name
    val id: Int?   // Store ID
)
