/*
 * Body of logUserDevice, where memberId may be null and is sent under the JSON key consumerId.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class LogUserDeviceRequest constructor(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("consumerId") val memberId: String?,
    @SerializedName("info") val info: UserDeviceInfo
)
