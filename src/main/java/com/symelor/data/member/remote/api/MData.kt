package com.symelor.data.member.remote.api

import androidx.annotation.Keep
import unnamed.ConfigKey

/**
 * Wraps the member payload under the "data" key.
 */
@Keep
data class MData(
    @ConfigKey("data") val memberDataResponse: MemberDataResponse,
)
