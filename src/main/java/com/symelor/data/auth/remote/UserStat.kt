package com.symelor.data.auth.remote

import androidx.annotation.Keep

import unnamed.ConfigKey

/**
 * Neither field has a default, so both must always be supplied.
 */
@Keep
data class UserStat(
    @ConfigKey("isNew")
    val isNew: Boolean,

    @ConfigKey("orderCount")
    val orderCount: Int
)
