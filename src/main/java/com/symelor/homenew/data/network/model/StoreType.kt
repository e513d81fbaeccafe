/*
 * Store type with a name, description and code; only id is optional and defaults to null.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep

@Keep
data class StoreType(
    val name: String,
    val description: String,
    val id: Int? = null,
    val code: String
)
