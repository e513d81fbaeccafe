/*
 * Gson model that holds only the "_id" value of a marketing leads query response.
 */
package com.symelor.data.auth.remote

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MarketingLeadsQueryResponse(
    @SerializedName("_id")
    val id: String

)
