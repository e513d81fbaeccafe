/*
 * Wraps the member payload that the JSON holds under the key data.
 */
package com.symelor.data.member.remote.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MData(
    @SerializedName("data") val memberDataResponse: MemberDataResponse,
)
