/*
 * Request body for logReferralCode, serialized by Gson under these keys.
 */
package com.symelor.data.remote.model

import com.google.gson.annotations.SerializedName

data class ReferralRequest(
    @SerializedName("referredBy") val referredBy: String,
    @SerializedName("deviceId")val deviceId: String
)
