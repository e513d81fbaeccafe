/*
 * Body of signUp and resetPassword, with each field mapped by @SerializedName to its JSON key.
 * dummyCustomerId is nullable, and the secondary constructor passes null for it. toString is
 * overridden, which replaces the one the data class would generate.
 */
package com.symelor.data.auth.model

import app.extensions.getEmptyString
import com.google.gson.annotations.SerializedName

data class SetPinRequest constructor(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("password") val password: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("dummy_customerId") val dummyCustomerId: String?
) {
    // Only the device id is set; phone number and password stay empty
    constructor(deviceId: String) : this(
        getEmptyString(),
        getEmptyString(),
        deviceId,
        null
    )
    override fun toString(): String {
        return "SetPinRequest(phoneNumber=$phoneNumber, password=$password, deviceId=$deviceId, dummyId=$dummyCustomerId)"
    }
}
