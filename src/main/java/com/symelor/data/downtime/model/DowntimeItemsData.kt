/*
 * Gson-mapped id and value pair; both fields may be null.
 */
package com.symelor.data.downtime.model

import com.google.gson.annotations.SerializedName

data class DowntimeItemsData(
    @SerializedName("id")
    var id: String?,

    @SerializedName("value")
    var value: String?
)
