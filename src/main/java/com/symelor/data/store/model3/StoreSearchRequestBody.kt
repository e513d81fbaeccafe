/*
 * Store search request body, sending sort keys and filter objects under "sortBy" and "filter".
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

data class StoreSearchRequestBody(
    @SerializedName("sortBy")val sortBy : List<String>,
    @SerializedName("filter")val filter : List<StoreSearchFilterRequestBody>
)
