package com.symelor.data.auth.remote

import androidx.annotation.Keep

import unnamed.ConfigKey

/**
 * id is non-null with no default and maps to the "_id" key.
 */
@Keep
data class MarketingLeadsQueryResponse(
    @ConfigKey("_id")
    val id: String

)
