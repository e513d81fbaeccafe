/*
 * One sorting option parsed from a response, carrying its name, id and a non-null applied flag.
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

data class StoreSortingObjectNetworkModel(
    @SerializedName("sortingName")val sortingName: String?,
    @SerializedName("sortingId")val sortingId : String?,
    @SerializedName("isApplied")val isApplied : Boolean,
)
