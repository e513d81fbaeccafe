/*
 * Body of login, carrying the phone number, the OTP and a nullable dummy_customer_id, with role
 * defaulting to CUSTOMER. The toString override replaces the data-class one and labels
 * dummyCustomerId as dummyUserId.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class SubmitOtpRequestBody constructor(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("role") val role: String = "CUSTOMER",
    @SerializedName("otp") val otp: String,
    @SerializedName("dummy_customer_id") val dummyCustomerId: String?
) {
    override fun toString(): String {
        return "SubmitOtpRequestBody(phoneNumber=$phoneNumber, role=$role, otp=$otp, dummyUserId=$dummyCustomerId)"
    }
}
