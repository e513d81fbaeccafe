/*
 * Gson-mapped downtime response holding a count and its list of instrument entries.
 */
package com.symelor.data.downtime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DowntimeRezorpayData(
    @SerializedName("count")
    val count: Int,

    @SerializedName("results")
    val results: List<InstrumentData>
) : Serializable
