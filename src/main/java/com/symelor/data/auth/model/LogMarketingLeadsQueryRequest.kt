/*
 * Body of logMarketingLead, where memberId is sent under the JSON key platform and defaults to
 * B2C_APP.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class LogMarketingLeadsQueryRequest constructor(
    @SerializedName("utmParametersUri") val queryString: String,
    @SerializedName("platform") val memberId: String = "B2C_APP"
)
