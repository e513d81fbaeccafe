/*
 * Request body that sends the refresh token together with the access token.
 */
package com.symelor.data.remote.model2

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("accessToken") val accessToken: String
)
