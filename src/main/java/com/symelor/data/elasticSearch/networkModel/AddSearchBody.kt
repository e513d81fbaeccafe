/*
 * Bundles a search term and type with store, coordinates and a completion flag.
 */
package com.symelor.data.elasticSearch.networkModel

import androidx.annotation.Keep

@Keep
data class AddSearchBody(
    val searchTerm: String,
    val searchType: String,
    val storeId: String,
    val isComplete: Boolean,
    val latitude: String,
    val longitude: String,
)
