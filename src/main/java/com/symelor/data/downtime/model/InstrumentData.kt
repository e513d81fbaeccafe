/*
 * Gson-mapped downtime entry that pairs a method string with its nullable list of sources.
 */
package com.symelor.data.downtime.model

import com.google.gson.annotations.SerializedName

data class InstrumentData(
    @SerializedName("sources")
    var sources: ArrayList<DowntimeItemsData>?,

    @SerializedName("method")
    var method: String?
)
