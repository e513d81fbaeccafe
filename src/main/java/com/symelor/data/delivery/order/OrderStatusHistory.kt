/*
 * One status-history entry holding the status string and its "modifiedOn" timestamp, both kept as
 * nullable strings.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class OrderStatusHistory(
    @SerializedName("modifiedOn")
    val timeStamp: String? = null,

    @SerializedName("status")
    val status: String? = null,
)
