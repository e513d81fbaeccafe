/*
 * Body of sendOtp, where role defaults to CUSTOMER and hash is sent under the key
 * identification_hash.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class OtpRequestBody constructor(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("role") val role: String = "CUSTOMER",
    @SerializedName("identification_hash") val hash: String
)
