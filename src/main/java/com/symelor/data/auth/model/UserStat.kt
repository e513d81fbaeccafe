/*
 * Pairs a new-user flag with an order count for Gson.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class UserStat(
    @SerializedName("isNew")
    var isNew: Boolean,
    @SerializedName("orderCount")
    private var orderCount: Int
)
