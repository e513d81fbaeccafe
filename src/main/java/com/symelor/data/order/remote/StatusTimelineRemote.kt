/*
 * One named status step in an order's statusTimeline, with its time kept as an unparsed string.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName

data class StatusTimelineRemote(
    @SerializedName("name")
    val name: String?,

    @SerializedName("statusCreatedAt")
    val statusCreatedAt: String?
)
