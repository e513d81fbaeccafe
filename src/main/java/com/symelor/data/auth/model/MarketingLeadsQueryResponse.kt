/*
 * Response of logMarketingLead, where id reads the _id key and stays null when that key is absent.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class MarketingLeadsQueryResponse constructor(
    @SerializedName("_id") var id: String? = null
)
