package com.symelor.data.remote.model2

import com.google.gson.annotations.SerializedName

/**
 * Answer of the token refresh: the new pair, or forceLogout when the session must end.
 */
data class RefreshedTokensRemote(
    @SerializedName("data") val data: RefreshedTokens
)

data class RefreshedTokens(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("forceLogout") val forceLogout: Boolean = false
)
