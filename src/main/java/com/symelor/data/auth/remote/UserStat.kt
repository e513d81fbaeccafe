/*
 * Gson model of a user's new-user flag and order count, neither of which has a default.
 */
package com.symelor.data.auth.remote

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserStat(
    @SerializedName("isNew")
    val isNew: Boolean,

    @SerializedName("orderCount")
    val orderCount: Int
)
